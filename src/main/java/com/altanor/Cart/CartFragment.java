/*
 * Shows the shopping cart. On view creation it reads every row of the local cart table into
 * CartInfo objects and hands them to a CartAdapter in a vertical RecyclerView. It fills the
 * delivery-charge and free-delivery labels from Singleton values and wires the continue-shopping
 * button to the category screen. The label and button fields are public static, so any class can
 * reach them without a fragment reference; each onCreateView reassigns them. GetDb depends on the
 * database and views that onCreateView creates, so it must run after it. Logout opens the login
 * screen, and Share offers the store link through a chooser.
 */
package com.altanor.Cart;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altanor.Authantication.LoginActivity;
import com.altanor.Cart.Adapter.CartAdapter;
import com.altanor.Cart.Model.CartInfo;
import com.altanor.Database.AddToCartDataBase;
import com.altanor.MainActivity;
import com.altanor.R;
import com.altanor.singleton.Singleton;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CartFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CartFragment extends Fragment {
    /**
     * These keys are shared by newInstance and onCreate; changing one side alone would leave the
     * parameter null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * These static references outlive the view they came from, and each onCreateView overwrites
     * them with the newest inflated views.
     */
    public static  TextView empty,totalPrice,deliverycharge,totalPoints,deliveryText;
    public static Button next,countinuShoping;


    View view;
    RecyclerView mRecyclerViewofCart;
    List<CartInfo> cartInfoList = new ArrayList<>();
    AddToCartDataBase db;
    Cursor cursor;
    private String mParam1;
    private String mParam2;

    public CartFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CartFragment.
     */
    public static CartFragment newInstance(String param1, String param2) {
        CartFragment fragment = new CartFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments set here are kept by the framework when it recreates the fragment, which is
        // why onCreate reads them back from getArguments().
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

        view = inflater.inflate(R.layout.fragment_cart, container, false);
        view.setBackgroundColor(Color.WHITE);
        db = new AddToCartDataBase(getContext());
        //empty text for cart when no item in the cart
        empty = view.findViewById(R.id.textEmpty);

        //recyclerView list of items
        mRecyclerViewofCart = view.findViewById(R.id.cartRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerViewofCart.setLayoutManager(layoutManager);

        totalPrice = view.findViewById(R.id.totalPrice);
        totalPoints = view.findViewById(R.id.totalPoints);
        deliverycharge = view.findViewById(R.id.deliveryCharge);
        // The "" + concatenation turns the value into a String, so setText(CharSequence) is
        // called; passing an int directly would be treated as a string resource id.
        deliverycharge.setText(""+ Singleton.Delivery_Charges);
        deliveryText = view.findViewById(R.id.deliveryText);
        deliveryText.setText("Free Delivery on shopping of Rs " + Singleton.Free_Delivery_Limit);
        next = view.findViewById(R.id.next);
        countinuShoping = view.findViewById(R.id.continueShoping);
        countinuShoping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Navigates through the controller held statically on MainActivity, so it only
                // works once that activity has set it.
                MainActivity.navController.navigate(R.id.nav_category);
            }
        });

        // Called last because GetDb writes to the empty label and the RecyclerView, which must
        // already be found above.
        GetDb();

        return view;
    }

    //get all the items from local database
    public void GetDb() {
        // Clearing first keeps repeated calls from adding the same rows twice.
        cartInfoList.clear();
        cursor = db.GetAllItems("altanor");
        while (cursor.moveToNext()) {

            CartInfo cartInfo = new CartInfo();
            // getColumnIndex returns -1 for an unknown column name, and getString(-1) throws, so
            // these names must match the table's columns.
            cartInfo.setmName(cursor.getString(cursor.getColumnIndex("name")));
            cartInfo.setmPrice(cursor.getString(cursor.getColumnIndex("price")));
            cartInfo.setmOrginal_Price(cursor.getString(cursor.getColumnIndex("orginal_price")));
            cartInfo.setmQuantity(cursor.getString(cursor.getColumnIndex("quantity")));
            cartInfo.setmProduct_id(cursor.getString(cursor.getColumnIndex("product_id")));
            // Points are set to "0" for every item rather than read from the table.
            cartInfo.setmPoints("0");
            cartInfo.setmOrginal_Points("0");

            cartInfoList.add(cartInfo);
        }
        // Closed once every row has been read, so the cursor no longer holds database resources.
        cursor.close();
        // Only the empty case changes the label's visibility; a non-empty cart leaves it as the
        // layout set it.
        if (cartInfoList.isEmpty()) {
            empty.setVisibility(View.VISIBLE);
        }
        // A new adapter is built on each call, so the list shows the rows just read.
        CartAdapter cartAdapter = new CartAdapter(getContext(), cartInfoList);
        mRecyclerViewofCart.setAdapter(cartAdapter);
    }

    public void Logout(MenuItem item)
    {
        Intent login = new Intent(getContext(), LoginActivity.class);
        startActivity(login);
        // Finishing the host activity after starting login takes it off the back stack, so Back
        // does not return to the cart; getActivity() is null if the fragment is detached.
        getActivity().finish();
    }
    public void Share(MenuItem item)
    {
        // Sends the store link as plain text through a system chooser, so the user picks which app
        // receives it.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String link = "https://play.google.com/store/apps/details?id=com.altanor";
        sendIntent.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(sendIntent, "Share"));
    }




}
