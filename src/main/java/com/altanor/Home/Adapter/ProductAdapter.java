/*
 * Binds products to rows showing name, rating, image and price, with a struck-through old price
 * when the product is on sale. Each row lets the user add, increase, decrease or remove the
 * product in a local cart database. Every bind reads the cart state back from the database, so the
 * quantity controls show the stored quantity, not leftover holder state. Each change that adds or
 * deletes a cart row also refreshes the shared cart counter view on MainActivity. A text filter
 * narrows the shown list, searching a full copy taken at construction.
 */
package com.altanor.Home.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.altanor.Cart.Model.CartInfo;
import com.altanor.Constant;
import com.altanor.Database.AddToCartDataBase;
import com.altanor.MainActivity;
import com.altanor.ModelCommen.Product;
import com.altanor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductItem> {

    Context context;
    /**
     * This is the shown list, and it is the caller's own list object, so filter() clears and
     * refills that same list.
     */
    List<Product> productList = new ArrayList<>();

    /**
     * Full copy taken in the constructor. filter() always searches this copy, so filtering twice
     * in a row does not narrow on top of the earlier result.
     */
    List<Product> list = new ArrayList<>();

    List<CartInfo> cartInfoList;
    /**
     * Adapter-wide connection used by the plus and minus buttons. The add and lookup helpers each
     * open their own connection.
     */
    AddToCartDataBase db;


    public ProductAdapter(Context context, List<Product> productList, List<CartInfo> cartInfoListcart) {
        this.context = context;
        this.productList = productList;
        list.addAll(productList);
        this.cartInfoList = cartInfoListcart;
        db = new AddToCartDataBase(context);

    }

    @NonNull
    @Override
    public ProductItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shop_product_item, parent, false);

        return new ProductItem(view);
    }

    @Override
    public void onBindViewHolder(final ProductItem holder, final int position) {

        // The image path is the image base, the ProductsImages folder and the trimmed product id
        // with .png.
        final String imageUrl = Constant.Image_Url + "ProductsImages" + "/" + productList.get(position).getProductId().trim() + ".png";
        holder.productTitle.setText(productList.get(position).getProductName());


        // Only the exact string "Y" counts as on sale; any other value, including lowercase "y",
        // takes the regular-price branch. Both branches set or clear the strike flag because rows
        // are recycled and would otherwise keep the previous product's flag.
        if (productList.get(position).getProductOnsale().equals("Y")) {
            /* For Onsale*/
            holder.nowSalePrice.setVisibility(View.VISIBLE);
            holder.OldPriceText.setVisibility(View.VISIBLE);
            holder.oldProductPrice.setPaintFlags(holder.oldProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.nowSalePrice.setText(productList.get(position).getOnsalePrice() + "");
            holder.oldProductPrice.setText(String.valueOf(productList.get(position).getProductPrice()));
        } else {
            holder.nowSalePrice.setVisibility(View.GONE);
            holder.OldPriceText.setVisibility(View.GONE);
            holder.oldProductPrice.setPaintFlags(holder.oldProductPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.oldProductPrice.setText(String.valueOf(productList.get(position).getProductPrice()));
           }








        holder.productRatingBar.setRating(productList.get(position).getProductRating().floatValue());
        Glide.with(context)
                .load(imageUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().placeholder(R.drawable.no_image)
                .into(holder.productImage);

        holder.productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                // The listener captures position at bind time, so it parcels the product this row
                // showed when bound. The detail screen reads it under the "product" key.
                bundle.putParcelable("product", productList.get(position));
                MainActivity.navController.navigate(R.id.itemDetailFragment, bundle);
            }
        });


        holder.AddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Adding always starts at quantity 1, replacing whatever value the recycled holder
                // held.
                holder.productQuenty = 1;

                AddProductToDatabase(productList.get(position), holder);

                holder.mQuantity.setText(holder.productQuenty + "");
            }
        });



        holder.mPlusByOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The new value comes from the row's in-memory quantity, which ProductAlreadyAdd
                // loaded from the cart during bind. UpdateItem stores it as a string.
                holder.productQuenty++;
                db.UpdateItem(context, productList.get(position).getProductId(), "" + holder.productQuenty);
                holder.mQuantity.setText(holder.productQuenty + "");

            }
        });


        holder.mMinusByOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When the quantity reaches zero the cart row is deleted rather than stored as
                // zero. The shared connection is closed and reopened before the delete, the
                // controls swap back to Add, and the displayed quantity stays at 0 behind the
                // hidden controls.
                holder.productQuenty--;

                //Check the Quantity, if the Quantity is Zero then Delete item from Cart;
                if (holder.productQuenty <= 0) {

                   db.close();
                   db = new AddToCartDataBase(context);

                    db.DeleteItem(context, productList.get(position).getProductId());
                    holder.addSub.setVisibility(View.GONE);
                    holder.AddToCart.setVisibility(View.VISIBLE);

                    // The counter shows the number of cart rows, not the sum of quantities; for
                    // example, two rows with quantities 3 and 1 show 2.
                    Cursor cursor = db.GetAllItems("altanor");
                    int item = cursor.getCount();
                    cursor.close();
                    MainActivity.mcartcounter.setText(String.valueOf(item));
                    holder.mQuantity.setText(holder.productQuenty + "");
                } else {

                    db.UpdateItem(context, productList.get(position).getProductId(), "" + holder.productQuenty);
                    holder.mQuantity.setText(holder.productQuenty + "");
                }
            }
        });




        // Runs last so that an item already in the cart shows the plus and minus controls with its
        // cart quantity, and any other item shows Add.
        ProductAlreadyAdd(productList.get(position), holder);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Both sides are lowercased with the default locale, so matching is a case-insensitive
     * substring test; for example, "App" matches "Green apple". An empty query restores the full
     * copy. The method always ends with notifyDataSetChanged because the whole list may have
     * changed.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        productList.clear();
        if (charText.length() == 0) {
            productList.addAll(list);
        } else {
            for (Product newModel : list) {
                if (newModel.getProductName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    productList.add(newModel);
                }
            }
        }
        notifyDataSetChanged();
    }

    public class ProductItem extends RecyclerView.ViewHolder {

        ImageView productImage, cartImage;
        TextView mPlusByOne, mMinusByOne, AddToCart, mQuantity, productTitle, nowSalePrice, oldProductPrice, NowPriceText, OldPriceText;
        RatingBar productRatingBar;
        /**
         * Per-row quantity that survives recycling. ProductAlreadyAdd resets it only when the
         * product is in the cart; otherwise it keeps its old value until the Add button sets it to
         * 1.
         */
        int productQuenty = 0;
        LinearLayout addSub;

        public ProductItem(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.productImage);
            productTitle = itemView.findViewById(R.id.productTitle);
            productRatingBar = itemView.findViewById(R.id.pRating);

            NowPriceText = itemView.findViewById(R.id.nowPriceText);
            nowSalePrice = itemView.findViewById(R.id.nowPriceTv);
            OldPriceText = itemView.findViewById(R.id.oldPriceText);
            oldProductPrice = itemView.findViewById(R.id.onSalePrice);
            AddToCart = itemView.findViewById(R.id.AddToCart);

            mQuantity = itemView.findViewById(R.id.itemQuantityFromCart);
            mPlusByOne = itemView.findViewById(R.id.PlusOne);
            mMinusByOne = itemView.findViewById(R.id.MinusOne);
            addSub = itemView.findViewById(R.id.add_sub);

        }
    }

    private void AddProductToDatabase(Product product, ProductItem holder) {

        // Opens its own database connection and closes it at the end whether or not anything was
        // inserted.
        AddToCartDataBase addToCartDataBase = new AddToCartDataBase(context);
        String product_title = product.getProductName();
        String product_id = product.getProductId();
        String product_price = "";
        String product_old_price = "";
        // The sale price is multiplied by quantity, while the regular price is stored as is. For
        // example, quantity 1 at a sale price of 2.5 gives "2.5". The unit price is the sale
        // price on sale, as item detail stores it.
        if(product.getProductOnsale().equals("Y")) {
            product_price = holder.productQuenty * product.getOnsalePrice().doubleValue() + "";
            product_old_price = product.getOnsalePrice() + "";
        }else {
            product_price = product.getProductPrice() + "";
            product_old_price = product.getProductPrice() + "";
        }
        String product_quantity = holder.productQuenty + "";
        String product_points = product.getProductPoints() + "";


        List<String> arrayList = new ArrayList<>();

        // Collects every stored product id so that an insert happens only when this product has no
        // cart row yet. For a product already in the cart nothing is written and the Add and
        // quantity views are left as they are.
        Cursor allCartItemCursor = addToCartDataBase.GetAllItems("altanor");
        while (allCartItemCursor.moveToNext()) {

            String previousId = allCartItemCursor.getString(allCartItemCursor.getColumnIndex("product_id"));
            arrayList.add(previousId);
        }
        allCartItemCursor.close();


        boolean productNotAddedBefore = true;
        for (String productId : arrayList) {

            if (product.getProductId().equals(productId)) {

                productNotAddedBefore = false;
            }
        }

        if (productNotAddedBefore) {

            // Points are scaled by quantity; for example, quantity 1 at 3.0 points per unit stores
            // "3.0" as the total and "3.0" as the per-unit value.
            Double totalPoints = holder.productQuenty * product.getProductPoints();
            boolean isInserted = addToCartDataBase.InsetData(product_title,
                    product_id, product_price, product_old_price,
                    product_quantity, totalPoints + "", product_points, "altanor", product.getSupplierId());

            // Only a successful insert swaps Add for the quantity controls and refreshes the
            // counter with the new row count.
            if (isInserted) {

                Cursor cursor = addToCartDataBase.GetAllItems("altanor");
                int item = cursor.getCount();
                cursor.close();
                MainActivity.mcartcounter.setText(String.valueOf(item));
                   holder.AddToCart.setVisibility(View.GONE);
                holder.addSub.setVisibility(View.VISIBLE);

            }

        }
        addToCartDataBase.close();

    }

    /**
     * Shows the quantity controls with the cart row's quantity when the product is in the cart,
     * and Add otherwise.
     */
    public void ProductAlreadyAdd(Product product, ProductItem holder) {

        // Reads every cart row on each bind, so the cost of a bind grows with the size of the
        // cart.
        AddToCartDataBase addToCartDataBase = new AddToCartDataBase(context);
        List<String> arrayList = new ArrayList<>();
        List<String> quantities = new ArrayList<>();
        Cursor allCartItemCursor = addToCartDataBase.GetAllItems("altanor");
        while (allCartItemCursor.moveToNext()) {

            String previousId = allCartItemCursor.getString(allCartItemCursor.getColumnIndex("product_id"));
            arrayList.add(previousId);
            // Quantities are read alongside ids, so index i in both lists refers to the same cart
            // row.
            quantities.add(allCartItemCursor.getString(allCartItemCursor.getColumnIndex("quantity")));
        }
        allCartItemCursor.close();

        // Starts from the Add state because the holder may be recycled from a product that was in
        // the cart.
        holder.AddToCart.setVisibility(View.VISIBLE);
        holder.addSub.setVisibility(View.GONE);
        for (int i = 0; i < arrayList.size(); i++) {
            if (product.getProductId().equals(arrayList.get(i))) {
                holder.AddToCart.setVisibility(View.GONE);
                holder.addSub.setVisibility(View.VISIBLE);
                // The stored quantity is a string, and Integer.parseInt throws if it is not a
                // whole number. The loop stops at the first matching row.
                holder.productQuenty = Integer.parseInt(quantities.get(i));
                holder.mQuantity.setText(holder.productQuenty + "");
                break;
            }
        }
    }
}
