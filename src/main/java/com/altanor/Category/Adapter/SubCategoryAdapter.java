/*
 * Shows products in a RecyclerView list. Each row gets a title, a rating, an image loaded with
 * Glide, and either the sale price with the regular price struck through or the regular price
 * alone. The constructor keeps a second copy of the items in list. filter rebuilds the shown
 * productList from that copy and redraws the rows. Tapping a row sends its Product as a Parcelable
 * to the item detail destination through the activity's static navController.
 */
package com.altanor.Category.Adapter;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.altanor.Constant;
import com.altanor.MainActivity;
import com.altanor.ModelCommen.Product;
import com.altanor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubProduct> {

        /**
         * productList is what rows are bound from and counted; list keeps the full set that filter
         * searches.
         */
        List<Product> productList = new ArrayList<>();
        List<Product> list = new ArrayList<>();

    Context context;


    /**
     * productList keeps the caller's own list object, while list gets its own copy of the
     * elements, so filtering always starts again from the original items.
     */
    public SubCategoryAdapter(Context context,  List<Product> productList ) {
        this.context = context;
       this.productList = productList;
       list.addAll(productList);

    }

    @Override
    public SubProduct onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_product_item, parent, false);
        return new SubProduct(view);
    }

    @Override
    public void onBindViewHolder(SubProduct holder, final int position) {

        // The image path is the base URL, the ProductsImages folder, the trimmed product id and
        // ".png", so an id of " 42 " gives ProductsImages/42.png.
        String image_url = Constant.Image_Url + "ProductsImages/" + productList.get((position)).getProductId().trim()+".png";
        holder.productTitle.setText(productList.get(position).getProductName());

        // Only the exact string "Y" counts as on sale; "y" or any other value takes the else
        // branch.
        if(productList.get(position).getProductOnsale().equals("Y")) {
            holder.nowSalePrice.setVisibility(View.VISIBLE);
            holder.OldPriceText.setVisibility(View.VISIBLE);
            // OR adds the strike-through flag and keeps the other paint flags.
            holder.oldProductPrice.setPaintFlags(holder.oldProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Adding an empty string turns the sale price into text for setText.
            holder.nowSalePrice.setText(productList.get(position).getOnsalePrice()+"");
            holder.oldProductPrice.setText(String.valueOf(productList.get(position).getProductPrice()));
        }else {
            holder.nowSalePrice.setVisibility(View.GONE);
            holder.OldPriceText.setVisibility(View.GONE);
            // AND-NOT clears a strike-through left behind by a sale row that used this holder.
            holder.oldProductPrice.setPaintFlags(holder.oldProductPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.oldProductPrice.setText(String.valueOf(productList.get(position).getProductPrice()));
        }
        // floatValue converts the boxed rating to the float that RatingBar takes.
        holder.productRatingBar.setRating(productList.get(position).getProductRating().floatValue());

        // Both the disk and memory caches are skipped, so each bind loads the image again and
        // shows no_image until it arrives.
        Glide.with(context).load(image_url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop()
                .placeholder(R.drawable.no_image)
                .into(holder.productImage);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("product", productList.get(position));
                // The product travels under the key "product" in the bundle for
                // itemDetailFragment.
                MainActivity.navController.navigate(R.id.itemDetailFragment, bundle);
            }
        });

    }

    @Override
    public int getItemCount() {

        return productList.size();
    }


    public class SubProduct extends RecyclerView.ViewHolder {

        ImageView productImage, cartImage;
        TextView productTitle,NowPriceText,nowSalePrice,OldPriceText,oldProductPrice;
        RatingBar productRatingBar;

        /**
         * Each view is looked up once per inflated row, so binding reuses these fields instead of
         * calling findViewById.
         */
        public SubProduct(@NonNull View itemView) {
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

    /**
     * The query and the names are lowercased with the default locale and matched by substring. For
     * example, "App" matches "Green apple", and an empty query restores every item.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        productList.clear();
        if (charText.length() == 0) {
            productList.addAll(list);
        } else {
            for (Product item : list) {
                if (item.getProductName().toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    productList.add(item);
                }
            }
        }
        // Any number of rows may appear or vanish, so the whole list is redrawn.
        notifyDataSetChanged();
    }

}
