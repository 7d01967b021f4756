/*
 * Loads the main categories, then fires one subcategory request per category. Each answer, success
 * or not, lands in subCategoryMap under its category id through AddSubCategories. AddSubCategories
 * attaches the expandable adapter once the map holds as many keys as there are categories.
 * allCategoryList and subCategoryMap are the state these steps share.
 */
package com.altanor.Category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.altanor.Home.Adapter.MYExpandableListAdapter;
import com.altanor.Home.Model.AllCategory;
import com.altanor.Home.Model.SubCategory;
import com.altanor.Home.ModelResponse.CategoryResponse;
import com.altanor.Home.ModelResponse.SubCategoryResponse;
import com.altanor.Network.RestClient;
import com.altanor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main categories, each expanding to its subcategories. The list shows once every category's
 * subcategories have arrived; a category without any gets an empty list.
 */
public class CategoryFragment extends Fragment {
    View view;
    ExpandableListView categoryList;
    List<AllCategory> allCategoryList = new ArrayList<>();
    /**
     * Keyed by main type id; its size is the count of categories answered so far.
     */
    HashMap<String, List<SubCategory>> subCategoryMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_category, container, false);
        categoryList = view.findViewById(R.id.categoryList);
        GetCategory();
        return view;
    }

    private void GetCategory() {
        RestClient.getInstance().getApiService().getCategory().enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    // Replaced before any subcategory call goes out, so AddSubCategories compares
                    // against the full server list. An empty list starts no calls, so no adapter
                    // is ever set.
                    allCategoryList = response.body().getCategoryList();
                    for (AllCategory category : allCategoryList) {
                        GetSubCategory(category.getMainTypeId());
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
            }
        });
    }

    private void GetSubCategory(String mainTypeId) {
        RestClient.getInstance().getApiService().getSubCategory(mainTypeId).enqueue(new Callback<SubCategoryResponse>() {
            @Override
            public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    AddSubCategories(mainTypeId, response.body().getSubCategoryList());
                } else {
                    // A non-successful or non-1 answer still records an empty list. Without a key
                    // here, the count in AddSubCategories would never reach the category total.
                    AddSubCategories(mainTypeId, new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<SubCategoryResponse> call, Throwable t) {
                AddSubCategories(mainTypeId, new ArrayList<>());
            }
        });
    }

    private void AddSubCategories(String mainTypeId, List<SubCategory> subCategories) {
        subCategoryMap.put(mainTypeId, subCategories);
        // Example: with three categories the answers may come back in any order. The first two
        // puts make the size 1 and 2, and the third makes it 3, equal to the list size, so the
        // adapter is set once. Retrofit delivers callbacks on the main thread, so these puts do
        // not race.
        if (subCategoryMap.size() == allCategoryList.size()) {
            categoryList.setAdapter(new MYExpandableListAdapter(getContext(), allCategoryList, subCategoryMap));
        }
    }
}
