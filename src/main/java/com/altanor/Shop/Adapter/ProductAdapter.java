/*
 * Binds a list of Product records into shop_product_item cards in a RecyclerView. Each card shows
 * the product name, rating, a remote image, and either a plain price or a struck-through regular
 * price beside a sale price. onCreateViewHolder inflates the card and ProductItem looks up its
 * views once. onBindViewHolder then refills those cached views for whatever position is on screen,
 * so every visual setting one price branch changes must be undone by the other. Tapping a card
 * hands the bound Product to the item detail destination through the static
 * MainActivity.navController.
 */
package com.altanor.Shop.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.altanor.Constant;
import com.altanor.MainActivity;
import com.altanor.ModelCommen.Product;
import com.altanor.R;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductItem> {

    Context context;
    /**
     * The constructor replaces this empty list with the caller's list reference, so getItemCount
     * and binding follow that list's current contents.
     */
    List<Product> productList = new ArrayList<>();

    public ProductAdapter(Context context, List<Product> productList) {
        this.context = context;
        this.productList = productList;
    }

    @NonNull
    @Override
    public ProductItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_product_item, parent, false);
        return new ProductItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductItem holder, @SuppressLint("RecyclerView") final int position) {

        // The image path depends only on the product id; for example, id 17 gives
        // Constant.Image_Url followed by ProductsImages/17.png.
        String imageUrl = Constant.Image_Url + "ProductsImages/" + productList.get(position).getProductId() + ".png";

        holder.productTitle.setText(productList.get(position).getProductName());

        // Only the exact, case-sensitive string Y marks a sale; any other value, such as y or N,
        // takes the plain-price branch.
        if (productList.get(position).getProductOnsale().equals("Y")) {
            // recycled holders may have been hidden by a non-sale item
            holder.nowSalePrice.setVisibility(View.VISIBLE);
            holder.OldPriceText.setVisibility(View.VISIBLE);
            // OR-ing in STRIKE_THRU_TEXT_FLAG keeps any paint flags already set and adds the line
            // through the regular price.
            holder.oldProductPrice.setPaintFlags(holder.oldProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.nowSalePrice.setText("" + productList.get(position).getOnsalePrice());
            holder.oldProductPrice.setText(String.valueOf(productList.get(position).getProductPrice()));

        } else {
            holder.nowSalePrice.setVisibility(View.GONE);
            holder.OldPriceText.setVisibility(View.GONE);
            // AND with the inverted flag clears only the strike-through bit, removing a line a
            // recycled holder may still carry from a sale item while leaving other flags intact.
            holder.oldProductPrice.setPaintFlags(holder.oldProductPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

            holder.oldProductPrice.setText(String.valueOf(productList.get(position).getProductPrice()));


        }

        holder.productRatingBar.setRating(productList.get(position).getProductRating().floatValue());

        // no_image is shown until Glide finishes loading, and centerCrop scales the picture to
        // fill the view bounds.
        Glide.with(context).load(imageUrl).centerCrop().placeholder(R.drawable.no_image).into(holder.productImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // putParcelable needs Product to be Parcelable, and the receiving destination must
                // read it under the key product.
                bundle.putParcelable("product", productList.get(position));
                MainActivity.navController.navigate(R.id.itemDetailFragment, bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public class ProductItem extends RecyclerView.ViewHolder {


        ImageView productImage, cartImage;
        TextView  productTitle;
        TextView NowPriceText;
        TextView OldPriceText;
        RatingBar productRatingBar;


        /**
         * oldProductPrice is bound to the onSalePrice view and carries the regular price in both
         * branches, while nowSalePrice carries the sale price.
         */
        TextView  oldProductPrice, nowSalePrice;
        public ProductItem(@NonNull View itemView) {
            super(itemView);

            productImage = itemView.findViewById(R.id.productImage);
            productTitle = itemView.findViewById(R.id.productTitle);
            productRatingBar = itemView.findViewById(R.id.pRating);

            NowPriceText = itemView.findViewById(R.id.nowPriceText);
            nowSalePrice = itemView.findViewById(R.id.nowPriceTv);

            OldPriceText = itemView.findViewById(R.id.oldPriceText);
            oldProductPrice = itemView.findViewById(R.id.onSalePrice);



        }
    }
}
