/*
 * Sets up the slider from the slider list already held by Singleton, then starts three product
 * requests. Each request is answered by its own ProductList callback, which fills one
 * RecyclerView. Every callback that succeeds adds its ProductAdapter to adapters, and the search
 * watcher walks that list on each edit. The three requests run independently and may finish in any
 * order.
 */
package com.altanor.Home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altanor.Cart.Model.CartInfo;
import com.altanor.Home.Adapter.ProductAdapter;
import com.altanor.Home.Adapter.SliderAdaptor;
import com.altanor.Home.ModelResponse.ProductResponse;
import com.altanor.Home.controller.WrapHeightViewPager;
import com.altanor.Home.controller.ZoomOutPageTransformer;
import com.altanor.Network.RestClient;
import com.altanor.R;
import com.altanor.singleton.Singleton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Start screen: the banner slider, the most viewed, top trending and on-sale products, and one
 * search box over all three lists.
 */
public class HomeFragment extends Fragment {
    View view;
    /**
     * Filled in the order the answers arrive. A list whose request failed or returned another
     * status never gets an adapter here.
     */
    List<ProductAdapter> adapters = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        WrapHeightViewPager slider = view.findViewById(R.id.slider);
        slider.setPageTransformer(true, new ZoomOutPageTransformer(true));
        slider.setAdapter(new SliderAdaptor(getContext(), Singleton.getInstance(getContext()).getSliderlist()));

        // One generic callback class serves all three calls because each response type extends
        // ProductResponse; only the target RecyclerView id differs.
        RestClient.getInstance().getApiService().mostViewsResponse().enqueue(new ProductList<>(R.id.mostViewsRecyclerView));
        RestClient.getInstance().getApiService().topTrandingResponse().enqueue(new ProductList<>(R.id.topTrandingRecyclerView));
        RestClient.getInstance().getApiService().onSaleResponse().enqueue(new ProductList<>(R.id.onSaleRecyclerView));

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
                // Only lists that have already loaded are filtered. A list that arrives after text
                // was typed shows unfiltered until the next edit.
                for (ProductAdapter adapter : adapters) {
                    adapter.filter(s.toString());
                }
            }
        });
        return view;
    }

    /**
     * Shows one product list in the horizontal RecyclerView with the given id.
     */
    private class ProductList<T extends ProductResponse> implements Callback<T> {
        final int recyclerViewId;

        ProductList(int recyclerViewId) {
            this.recyclerViewId = recyclerViewId;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (response.isSuccessful() && response.body().getStatus() == 1) {
                // Looks the view up in the fragment's stored root view at answer time, which is
                // why view is a field rather than a local.
                RecyclerView recyclerView = view.findViewById(recyclerViewId);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                // Each adapter gets its own new, empty CartInfo list.
                ProductAdapter adapter = new ProductAdapter(getContext(), response.body().getProductList(), new ArrayList<CartInfo>());
                adapters.add(adapter);
                recyclerView.setAdapter(adapter);
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
        }
    }
}
