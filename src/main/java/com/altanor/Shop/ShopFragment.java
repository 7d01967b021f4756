/*
 * Builds the shop screen from two rounds of server calls: first the list of product categories,
 * then one product request per category. Each category whose product list comes back non-empty is
 * inflated as a titled horizontal RecyclerView row and appended to shopProductLinearLayout. Rows
 * therefore appear in the order the replies arrive, not in category order. The category list is
 * kept in a public static field, which the second round iterates. A My Orders button navigates to
 * the order history destination.
 */
package com.altanor.Shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altanor.Authantication.LoginActivity;
import com.altanor.ModelCommen.Product;
import com.altanor.Network.RestClient;
import com.altanor.R;
import com.altanor.Shop.Adapter.ProductAdapter;
import com.altanor.Shop.Model.ProductCatagery;
import com.altanor.Shop.ModelResponse.ProductCatagerResponse;
import com.altanor.Shop.ModelResponse.ProductCategoryWiseResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ShopFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ShopFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

   View view;
   List<Product>productList = new ArrayList<>();
   /**
    * Static, so it outlives this fragment and is replaced by each successful category load; it
    * stays null until the first load succeeds.
    */
   public static List<ProductCatagery>productCatageryList;
   LinearLayout shopProductLinearLayout;
   Button myOrder;
    private String mParam1;
    private String mParam2;

    public ShopFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ShopFragment.
     */
    public static ShopFragment newInstance(String param1, String param2) {
        ShopFragment fragment = new ShopFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_shop, container, false);
        view.setBackgroundColor(Color.WHITE);
        myOrder = view.findViewById(R.id.myOrderBtn);
        myOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(getActivity(),R.id.navHostFragment).navigate(R.id.nav_myOrder);
            }
        });
        shopProductLinearLayout = view.findViewById(R.id.shopProductLinearLayout);
        // Runs on every onCreateView, so each freshly inflated layout is filled by new requests
        // rather than by rows from an earlier view.
        GetAllProductCatagery();

        return view;
    }

    private void GetAllProductCatagery(){
        Call<ProductCatagerResponse> responseCall = RestClient.getInstance().getApiService().productCategeryResponse();
         responseCall.enqueue(new Callback<ProductCatagerResponse>() {
             @Override
             public void onResponse(Call<ProductCatagerResponse> call, Response<ProductCatagerResponse> response) {
                 // An answer that arrives after the screen has left its activity is dropped.
                 if (getActivity() == null) {
                     return;
                 }
                if (response.isSuccessful()){
                   // Status 1 carries the categories and starts the per-category requests; 0 and 2
                   // only show a toast, and any other value does nothing.
                   int status = response.body().getStatus();
                   switch (status){
                       case 0:
                           Toast.makeText(getContext(),"Server Error",Toast.LENGTH_SHORT).show();
                           break;
                       case 1:
                           productCatageryList = response.body().getProductCatageryList();
                           Log.e("ProductCatagory",""+productCatageryList.size());
                            // The second round starts only here, after the categories are known,
                            // because each product request needs a category ID.
                            GetProductCatageryWise();
                           break;
                       case 2:
                           Toast.makeText(getContext(),"No Found Data",Toast.LENGTH_SHORT).show();
                           break;
                   }
                }else {
                    Toast.makeText(getContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
                }
             }

             @Override
             public void onFailure(Call<ProductCatagerResponse> call, Throwable t) {
                 // Same guard as onResponse: with no activity there is no context to show the
                 // toast.
                 if (getActivity() == null) {
                     return;
                 }
                 Toast.makeText(getContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
             }
         });
    }

    /**
     * Sends one request per category at once, with no limit, and handles each reply on its own;
     * the loop variable item is captured so each row gets its own category title.
     */
    private void GetProductCatageryWise(){
        for (ProductCatagery item:productCatageryList){
            Call<ProductCategoryWiseResponse> call = RestClient.getInstance().getApiService().productCategoryWiseResponse(item.getProductCategoryId());
            call.enqueue(new Callback<ProductCategoryWiseResponse>() {
                @Override
                public void onResponse(Call<ProductCategoryWiseResponse> call, Response<ProductCategoryWiseResponse> response) {
                    // A failed reply, a detached fragment or an empty list adds no row, so that
                    // category is simply absent from the screen.
                    if (response.isSuccessful() && getActivity() != null){
                      productList = response.body().getProductsList();
                        if (!productList.isEmpty()){
                            Log.e("ProductList",""+productList.size());
                            // Retrofit on Android already delivers callbacks on the main thread,
                            // so runOnUiThread runs the block at once, and the block reads the
                            // productList that was just assigned.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Inflated with attachToRoot false so the row takes its layout
                                    // params from shopProductLinearLayout, then attached
                                    // explicitly by addView below.
                                    View view = LayoutInflater.from(getContext()).inflate(R.layout.shop_product_shop_danmicaly,shopProductLinearLayout,false);
                                    TextView title  = view.findViewById(R.id.productTitle);
                                    title.setText(item.getProductCategoryTitle());
                                    RecyclerView recyclerView = view.findViewById(R.id.productRecyclerView);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(),RecyclerView.HORIZONTAL,false);
                                    recyclerView.setLayoutManager(layoutManager);
                                    ProductAdapter adapter = new ProductAdapter(getContext(),productList);
                                    recyclerView.setAdapter(adapter);
                                    shopProductLinearLayout.addView(view);
                                }
                            });

                        }
                    }
                }

                @Override
                public void onFailure(Call<ProductCategoryWiseResponse> call, Throwable t) {

                }
            });

        }
    }


    /**
     * Builds the fragment with no arguments, so mParam1 and mParam2 stay null.
     */
    public static ShopFragment newInstance(){
        return  new ShopFragment();
    }

    /**
     * Opens the login screen and finishes the host activity, just as ItemDetailFragment.Logout
     * does.
     */
    public void Logout(MenuItem item){
        startActivity(new Intent(getContext(), LoginActivity.class));
        getActivity().finish();
    }

    /**
     * Shares the same fixed store link as plain text through a chooser.
     */
    public void Share(MenuItem item){
        String shareBody = "https://play.google.com/store/apps/details?id=com.altanor";
        Intent shareIntent= new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(shareIntent,"Share"));
    }
}
