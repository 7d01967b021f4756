/*
 * Shows one product handed in through the "product" parcelable argument, reports a view of it to
 * the server, and lets the user pick a quantity before storing it as a cart row in the local
 * AddToCartDataBase. onCreateView binds the views and click handlers, and onViewCreated then loads
 * productModel, so the plus, minus and add handlers depend on that later step having run before
 * any click. The quantity in mQuantity drives both the points label and the stored line total.
 * Adding checks the product ID against every row saved under a fixed supplier label and inserts
 * only when the ID is absent, then opens the cart through MainActivity's static navController;
 * when the ID is present, a dialog offers the cart instead.
 */
package com.altanor.Shop;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.altanor.Authantication.LoginActivity;
import com.altanor.Constant;
import com.altanor.Database.AddToCartDataBase;
import com.altanor.MainActivity;
import com.altanor.ModelCommen.Product;
import com.altanor.Network.RestClient;
import com.altanor.R;
import com.altanor.singleton.Singleton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ItemDetailFragment#newInstance} factory method to
 * create an instance of this fragment.

 */
public class ItemDetailFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

     private String mParam1;
    private String mParam2;
    View view;
    TextView productname,productprice,productDeserpition,AddToCart,Quantity,minus,plus,mTyreWeight,mSecWidth,mTyreMaxPressure,mTyreLoad,mTyrePressure,mcartcounter,points,onSalePrice;
    String SupplierId="",ProductId="";
    String saleProduct,orginalPrice;
    ImageView imageView;
    /**
     * Selected quantity; it starts at 1 and the minus handler never lowers it below 1.
     */
    int  mQuantity=1;
    /**
     * Static, so one value is shared by every instance and survives across screens;
     * AddProductToDatabase raises it on each add press, before the duplicate check runs.
     */
    public static int NumberofIemInCart;
    /**
     * Built once per view and reused by the duplicate dialog; each setMessage and button call
     * overwrites what an earlier press set.
     */
    AlertDialog.Builder builder;
    Product productModel;
    String url="";
    Cursor cursor;
    public static int Position;
    AddToCartDataBase db;
     public ItemDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Only stores the two strings for onCreate to read back; the product itself has to be put into
     * the arguments under "product" separately.
     */
    public static ItemDetailFragment newInstance(String param1, String param2) {
        ItemDetailFragment fragment = new ItemDetailFragment();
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
        view = inflater.inflate(R.layout.fragment_item_detail, container, false);
        builder= new AlertDialog.Builder(getContext());
        imageView = view.findViewById(R.id.imgitem);
        productname = view.findViewById(R.id.productname);
        productprice = view.findViewById(R.id.productPrice);
        productDeserpition = view.findViewById(R.id.productDesc);
        AddToCart = view.findViewById(R.id.AddToCart);
        plus  = view.findViewById(R.id.plusTyres);
        minus = view.findViewById(R.id.minusTyres);
        Quantity = view.findViewById(R.id.ProductQuantityTyres);
        mcartcounter= view.findViewById(R.id.CartCounter);
        points = view.findViewById(R.id.points);


        AddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddProductToDatabase();
            }
        });

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mQuantity=mQuantity+1;
                Quantity.setText(String.valueOf(mQuantity));
                // Example: quantity 4 with 2.5 points per unit shows "10.0".
                points.setText(mQuantity* productModel.getProductPoints()+"");

            }
        });

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quantity stops at 1, so no cart row is added with quantity 0.
                if (mQuantity==1){
                    return;
                }
                mQuantity=mQuantity-1;
                Quantity.setText(String.valueOf(mQuantity));
                points.setText(mQuantity* productModel.getProductPoints()+"");

            }
        });



        return  view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle= this.getArguments();
         // The arguments must hold a "product" parcelable at this point; every field set below is
         // read from it and reused later by the add handler.
         productModel = bundle.getParcelable("product");
        productDeserpition.setText(productModel.getProductName());
        SupplierId= productModel.getSupplierId();
        ProductId = productModel.getProductId();
         saleProduct = productModel.getProductOnsale();
        // Fire-and-forget view report: it runs each time the view is created, so returning to this
        // screen reports the product again.
        Counter(ProductId);
        points.setText(""+productModel.getProductPoints());
        // Only the exact flag "Y" selects the sale price, and any other non-null value shows the
        // regular price; orginalPrice keeps that unit price as text for the cart row.
        if (productModel.getProductOnsale().equals("Y")) {
            productprice.setText(""+productModel.getOnsalePrice());
            orginalPrice = ""+productModel.getOnsalePrice();

        }else {
            productprice.setText(""+productModel.getProductPrice());
             orginalPrice = ""+productModel.getProductPrice();
        }

        // Example: ID " 42 " gives Image_Url + "ProductsImages/42.png", because the trim keeps
        // padding out of the file name. Both Glide caches are skipped, so the image is fetched
        // again each time the screen opens.
        url= Constant.Image_Url+"ProductsImages/";
        url= url+productModel.getProductId().trim()+".png";
        Glide.with(getActivity()).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
    }

    private void AddProductToDatabase(){

        NumberofIemInCart=NumberofIemInCart+1;
        AddToCartDataBase dataBase = new AddToCartDataBase(getContext());
        String product_name = productModel.getProductName();
        String product_id= productModel.getProductId();
        String productPrice = "";
        // The stored price is the line total, sale or regular unit price times the quantity
        // (3 × 2.5 → "7.5").
        if (saleProduct.equals("Y")){
            productPrice = ""+mQuantity* productModel.getOnsalePrice();
        }else {
            productPrice = ""+mQuantity* productModel.getProductPrice();
        }
        String supplier = "altanor";
        // Reads every row under the supplier label and collects its product_id column, then scans
        // that list for the current ProductId; any match counts as already in the cart, whatever
        // quantity that row holds.
        cursor = dataBase.GetAllItems(supplier);
        List<String>allProductIdCart = new ArrayList<>();
        while (cursor.moveToNext()){
            allProductIdCart.add(cursor.getString(cursor.getColumnIndex("product_id")));
        }
        cursor.close();
        boolean notInCart = true;
        for (String productId:allProductIdCart){
            if (ProductId.equals(productId)){
                notInCart = false;
                break;
            }
        }
        if (notInCart){
            // The points are a double, so they are stored as text like "15.0".
            double points = mQuantity * productModel.getProductPoints();
            // Arguments follow the order the database method takes: name, ID, line total, unit
            // price, quantity, points total, points per unit, supplier label and supplier ID, all
            // as text.
            boolean inserted = dataBase.InsetData(product_name,product_id,productPrice,orginalPrice,""+mQuantity,""+points,""+productModel.getProductPoints(),supplier,SupplierId);
            if (inserted){
                cursor = dataBase.GetAllItems(supplier);
                int NoofProductInCart = cursor.getCount();
                cursor.close();
                mcartcounter.setText(String.valueOf(NoofProductInCart));
                mcartcounter.setText(String.valueOf(Singleton.getInstance(getContext()).getCartInfoList().size()));
                dataBase.close();
                MainActivity.navController.navigate(R.id.nav_cart);

            }
            // Resets the quantity to 1 whether or not the insert succeeded.
            mQuantity=1;
        }else {
            // The No button's empty handler still closes the dialog because AlertDialog buttons
            // dismiss it by default; Yes also opens the cart.
            builder.setMessage("This Product already add in your cart do you want to go Cart").setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            MainActivity.navController.navigate(R.id.nav_cart);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
            AlertDialog alertDialog = builder.create();
            alertDialog.create();
            alertDialog.show();
        }
        dataBase.close();

    }

    public void Counter(String productId){
        // Both callbacks are empty, so the result and any network failure are ignored and nothing
        // on screen depends on this call.
        Call<ResponseBody> call = RestClient.getInstance().getApiService().counter(productId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {}
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {}
        });
    }

    /**
     * Opens the login screen and finishes the host activity so that Back does not return here;
     * this method does not touch any stored session.
     */
    public void Logout(MenuItem item){
        startActivity(new Intent(getContext(), LoginActivity.class));
        getActivity().finish();
    }

    public void Share(MenuItem item){
        // Shares a fixed store link as plain text through the system chooser titled "Share".
        String shareBody = "https://play.google.com/store/apps/details?id=com.altanor";
        Intent shareIntent= new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(shareIntent,"Share"));
    }

}
