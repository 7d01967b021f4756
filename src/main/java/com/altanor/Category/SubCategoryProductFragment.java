/*
 * Reads the product list from the fragment's arguments and shows it in a two-column grid through
 * SubCategoryAdapter. Every edit of the search box goes to that adapter's filter.
 */
package com.altanor.Category;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altanor.Category.Adapter.SubCategoryAdapter;
import com.altanor.ModelCommen.Product;
import com.altanor.R;

import java.util.List;

/**
 * The products of one subcategory, handed in as "SubTypeList", with a search box by name.
 */
public class SubCategoryProductFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_category_product, container, false);
        // The fragment must be created with arguments carrying this parcelable list. Otherwise
        // getArguments() returns null and this line throws.
        List<Product> productList = getArguments().getParcelableArrayList("SubTypeList");
        // The watcher below keeps this same adapter instance, so filtering acts on the list on
        // screen.
        SubCategoryAdapter adapter = new SubCategoryAdapter(getContext(), productList);
        RecyclerView recyclerView = view.findViewById(R.id.subCategoryRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        EditText search = view.findViewById(R.id.searchProduct);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the whole current text on each edit, so clearing the box passes an empty
                // string to the filter.
                adapter.filter(s.toString());
            }
        });
        return view;
    }
}
