/*
 * Shows each cart row as a card with its name, quantity, image, line price and points, and keeps
 * the cart totals on the cart screen in step as rows change. onBindViewHolder sums price and
 * points over the whole list. It then compares the price total with the free-delivery limit,
 * either adding the delivery charge or showing "Free", and writes the result into static views
 * owned by CartFragment. The plus, minus and delete buttons update the local database row, the
 * shared list and the totals, and the next button hands the list and totals to the payment screen.
 * FillOrder turns the list into order models and posts them through RestClient; on success the
 * local cart is cleared and MainActivity is started.
 */
package com.altanor.Cart.Adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.altanor.Authantication.LoginActivity;
import com.altanor.Cart.CartFragment;
import com.altanor.Cart.Model.CartInfo;
import com.altanor.Cart.Model.OrderModel;
import com.altanor.Cart.Model.SubmitModel;
import com.altanor.Cart.ModelResponse.SubmitOrderResponse;
import com.altanor.Constant;
import com.altanor.Database.AddToCartDataBase;
import com.altanor.MainActivity;
import com.altanor.Network.RestClient;
import com.altanor.R;
import com.altanor.singleton.Singleton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's own list, so removals made by the
     * delete and minus handlers also shrink the caller's list.
     */
    List<CartInfo> cartInfoList = new ArrayList<>();
    /**
     * Static and empty by default; FillOrder copies whatever value it holds at that moment into
     * every order model as the delivery address.
     */
    public static String mAddress = "";
    /**
     * Rewritten from the list on every bind and nudged by one unit on each plus or minus tap; the
     * next button forwards both, and FillOrder truncates totalPrice to an int.
     */
    public double totalPoints = 0, totalPrice = 0;
    Context context;
    /**
     * Copied from Singleton once, in the constructor, so the charge added to totals is this copy,
     * while the label shown uses Singleton's value read at display time.
     */
    double diliveryCharge = 0, diliveryLimit = 0;
    OrderModel orderModel;
    SubmitModel submitModel;
    List<OrderModel> orderList;
    AddToCartDataBase db;

    public CartAdapter(Context context, List<CartInfo> cartInfoList) {
        this.context = context;
        this.cartInfoList = cartInfoList;
        // Each adapter opens its own AddToCartDataBase on the given context, and all of its
        // handlers share it.
        this.db = new AddToCartDataBase(context);
        diliveryCharge = Singleton.Delivery_Charges;
        diliveryLimit = Singleton.Free_Delivery_Limit;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_item_cart2, parent, false);
        // Sets each row's minimum height to a quarter of the parent's measured height, so about
        // four rows fill the list; before the parent is measured this is 0 and adds no minimum.
        v.setMinimumHeight(parent.getMeasuredHeight() / 4);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.mName.setText(cartInfoList.get(position).getmName());
        holder.mQuantity.setText(cartInfoList.get(position).getmQuantity());
        // Every numeric field is stored as a string and parsed here; a value that is not a number
        // throws NumberFormatException during binding.
        holder.productPrice = Double.parseDouble(cartInfoList.get(position).getmPrice());
        holder.productOrginalPrice = Double.parseDouble(cartInfoList.get(position).getmOrginal_Price());
        holder.productQuenty = Integer.parseInt(cartInfoList.get(position).getmQuantity());
        holder.productPoints = Double.parseDouble(cartInfoList.get(position).getmPoints());
        holder.productOrginalPoints = Double.parseDouble(cartInfoList.get(position).getmOrginal_Points());

        // The image path is the trimmed product id plus ".png" under the ProductsImages folder of
        // Constant.Image_Url.
        String url = Constant.Image_Url+"ProductsImages/" +
                cartInfoList.get(position).getmProduct_id().trim() + ".png";
        // Both disk and memory caching are off, so each bind fetches the image again; no_image is
        // shown until it loads.
        Glide.with(context).
                load(url).
                diskCacheStrategy(DiskCacheStrategy.NONE).
                skipMemoryCache(true).
                centerCrop().
                placeholder(R.drawable.no_image).
                into(holder.imageView);
        // The line shows unit original price times quantity, e.g. 12.5 × 3 gives 37.5, rather than
        // the stored mPrice, which the plus and minus handlers keep equal to this product.
        double itemPrice = (holder.productOrginalPrice) * (holder.productQuenty);
        double itemPoints = (holder.productOrginalPoints) * (holder.productQuenty);
        holder.mPrice.setText("" + itemPrice);
        holder.mPoint.setText("" + itemPoints);
        // The totals are summed over every cart row, whichever rows are bound.
        totalPrice = 0;
        totalPoints = 0;
        for (CartInfo cartInfo : cartInfoList) {
            totalPrice = totalPrice + Double.parseDouble(cartInfo.getmOrginal_Price()) * Integer.parseInt(cartInfo.getmQuantity());
            totalPoints = totalPoints + Double.parseDouble(cartInfo.getmOrginal_Points()) * Integer.parseInt(cartInfo.getmQuantity());
        }
        // With a limit of 500 and a charge of 50, a total of 420 shows 470 plus the charge label,
        // while a total of 500 or more shows the bare total, "Free", and hides deliveryText.
        if (totalPrice < diliveryLimit) {
            double totalAmount = totalPrice + diliveryCharge;
            CartFragment.totalPrice.setText("" + totalAmount);
            CartFragment.totalPoints.setText("" + totalPoints);
            CartFragment.deliverycharge.setText("" + Singleton.Delivery_Charges);
            CartFragment.deliveryText.setVisibility(View.VISIBLE);
        } else {

            CartFragment.totalPrice.setText("" + totalPrice);
            CartFragment.totalPoints.setText("" + totalPoints);
            CartFragment.deliverycharge.setText("Free");
            CartFragment.deliveryText.setVisibility(View.GONE);
        }

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception from DeleteItem is swallowed, so the row is still removed from the
                // list and screen even when the database delete threw.
                try {
                    db.DeleteItem(context, cartInfoList.get(position).getmProduct_id());
                } catch (Exception ex) {
                }

                // The badge is set from the number of rows that GetAllItems returns for "altanor",
                // read after the delete so it already excludes this item.
                Cursor cursor = db.GetAllItems("altanor");
                MainActivity.mcartcounter.setText(String.valueOf(cursor.getCount()));
                cursor.close();
                holder.productPrice = (holder.productQuenty) * (holder.productOrginalPrice);
                holder.productPoints = (holder.productQuenty) * (holder.productOrginalPoints);
                // Totals are rebuilt by the rebinding that notifyDataSetChanged triggers
                totalPrice = 0.0;
                totalPoints = 0.0;
                if (totalPrice < diliveryLimit) {
                    double totalAmount = totalPrice + diliveryCharge;
                    CartFragment.totalPrice.setText("" + totalAmount);
                    CartFragment.totalPoints.setText("" + totalPoints);
                    CartFragment.deliverycharge.setText("" + Singleton.Delivery_Charges);
                    CartFragment.deliveryText.setVisibility(View.VISIBLE);
                } else {
                    CartFragment.totalPrice.setText("" + totalPrice);
                    CartFragment.totalPoints.setText("" + totalPoints);
                    CartFragment.deliverycharge.setText("Free");
                    CartFragment.deliveryText.setVisibility(View.GONE);
                }
                // The list must shrink before notifying so the adapter's count already reflects
                // the removal when RecyclerView asks for it; notifyDataSetChanged then rebinds
                // every remaining row.
                cartInfoList.remove(position);
                notifyItemRemoved(position);
                notifyDataSetChanged();
            }
        });
        holder.mPlusByOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.productQuenty = holder.productQuenty + 1;

                // The new quantity is written to the database first, then mirrored into the row
                // model so a later rebind or the next button sees the same value.
                db.UpdateItem(context, cartInfoList.get(position).getmProduct_id(), "" + holder.productQuenty);

                holder.productPoints = (holder.productQuenty) * (holder.productOrginalPoints);
                holder.productPrice = holder.productOrginalPrice * (holder.productQuenty);
                cartInfoList.get(position).setmQuantity("" + holder.productQuenty);
                cartInfoList.get(position).setmPrice("" + holder.productPrice);
                cartInfoList.get(position).setmPoints("" + holder.productPoints);

                holder.mPrice.setText(cartInfoList.get(position).getmPrice());
                holder.mQuantity.setText(holder.productQuenty + "");
                holder.mPoint.setText(holder.productPoints + "");

                // Totals move by one unit's original price and points instead of being summed
                // again, e.g. 420 + 12.5 = 432.5, and the delivery choice is made again on that
                // figure.
                totalPrice = totalPrice + (holder.productOrginalPrice);
                totalPoints = totalPoints + (holder.productOrginalPoints);
                if (totalPrice < diliveryLimit) {
                    double totalAmount = totalPrice + diliveryCharge;
                    CartFragment.totalPrice.setText("" + totalAmount);
                    CartFragment.totalPoints.setText("" + totalPoints);
                    CartFragment.deliverycharge.setText("" + Singleton.Delivery_Charges);
                    CartFragment.deliveryText.setVisibility(View.VISIBLE);
                } else {
                    CartFragment.totalPrice.setText("" + totalPrice);
                    CartFragment.totalPoints.setText("" + totalPoints);
                    CartFragment.deliverycharge.setText("Free");
                    CartFragment.deliveryText.setVisibility(View.GONE);
                }
            }
        });

        holder.mMinusByOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A quantity of 0 or below removes the row from both database and list; any higher
                // value is persisted, and the totals step down by one unit.
                holder.productQuenty = holder.productQuenty - 1;
                if (holder.productQuenty <= 0) {

                    // A new AddToCartDataBase replaces the shared db field before the delete, so
                    // the other handlers use this instance from then on.
                    db = new AddToCartDataBase(context);
                    db.DeleteItem(context, cartInfoList.get(position).getmProduct_id());
                    MainActivity.mcartcounter.setText("" + holder.productQuenty);
                    cartInfoList.remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();

                    // Only exactly 0 adjusts the totals here; the row is already gone from the
                    // list, and the rebind that notifyDataSetChanged schedules sums the totals
                    // again from the remaining rows.
                    if (holder.productQuenty == 0) {
                        holder.productPoints = (holder.productQuenty) * (holder.productOrginalPoints);
                        holder.productPrice = holder.productOrginalPrice * (holder.productQuenty);

                        totalPrice = totalPrice - (holder.productOrginalPrice);
                        totalPoints = totalPoints - (holder.productOrginalPoints);

                        if (totalPrice < diliveryLimit) {
                            double totalAmount = totalPrice + diliveryCharge;
                            CartFragment.totalPrice.setText("" + totalAmount);
                            CartFragment.totalPoints.setText("" + totalPoints);
                            CartFragment.deliverycharge.setText("" + Singleton.Delivery_Charges);
                            CartFragment.deliveryText.setVisibility(View.VISIBLE);
                        } else {
                            CartFragment.totalPrice.setText("" + totalPrice);
                            CartFragment.totalPoints.setText("" + totalPoints);
                            CartFragment.deliverycharge.setText("Free");
                            CartFragment.deliveryText.setVisibility(View.GONE);
                        }
                    }

                } else {

                    db.UpdateItem(context, cartInfoList.get(position).getmProduct_id(), "" +
                            holder.productQuenty);

                    holder.productPoints = (holder.productQuenty) * (holder.productOrginalPoints);
                    holder.productPrice = holder.productOrginalPrice * (holder.productQuenty);

                    cartInfoList.get(position).setmQuantity("" + holder.productQuenty);
                    cartInfoList.get(position).setmPrice("" + holder.productPrice);
                    cartInfoList.get(position).setmPoints("" + holder.productPoints);

                    // Mirrors the plus handler: 432.5 − 12.5 returns the total to 420, and
                    // crossing back under the limit brings the delivery charge back.
                    totalPrice = totalPrice - (holder.productOrginalPrice);
                    totalPoints = totalPoints - (holder.productOrginalPoints);

                    if (totalPrice < diliveryLimit) {
                        double totalAmount = totalPrice + diliveryCharge;
                        CartFragment.totalPrice.setText("" + totalAmount);
                        CartFragment.totalPoints.setText("" + totalPoints);
                        CartFragment.deliverycharge.setText("" + Singleton.Delivery_Charges);
                        CartFragment.deliveryText.setVisibility(View.VISIBLE);
                    } else {
                        CartFragment.totalPrice.setText("" + totalPrice);
                        CartFragment.totalPoints.setText("" + totalPoints);
                        CartFragment.deliverycharge.setText("Free");
                        CartFragment.deliveryText.setVisibility(View.GONE);
                    }

                    holder.mPrice.setText(cartInfoList.get(position).getmPrice());
                    holder.mQuantity.setText(holder.productQuenty + "");
                    holder.mPoint.setText(holder.productPoints + "");
                }
            }
        });

        // The next button is a static view owned by CartFragment, and every bind sets it again;
        // each listener reads this adapter's list and totals at click time, not at bind time.
        CartFragment.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cartInfoList.isEmpty())
                    Toast.makeText(context, "Your Cart is Empty", Toast.LENGTH_SHORT).show();
                else {
                    // A null member means nobody is logged in, so the user is sent to
                    // LoginActivity instead of checkout.
                    if (Singleton.getInstance(context).getMember() == null) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        final Bundle b = new Bundle();
                        // The cast requires the list to be an ArrayList whose CartInfo items are
                        // Parcelable; any other List type throws ClassCastException here.
                        b.putParcelableArrayList("cartList", (ArrayList<? extends Parcelable>) cartInfoList);
                        b.putDouble("totalPrice", totalPrice);
                        b.putDouble("totalPoints", totalPoints);
                        MainActivity.navController.navigate(R.id.paymentSelectFragment, b);
                        // The main cart counter is reset to "0" on the way to checkout.
                        MainActivity.mcartcounter.setText("0");
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Besides returning the count, this updates the cart badge each time RecyclerView asks, so
        // the badge follows the list size after removals.
        MainActivity.mcartcounter.setText("" + cartInfoList.size());
        return cartInfoList.size();
    }

    /**
     * This builds one OrderModel per cart row, all tagged with member id "altanor" and payment
     * type 1.
     */
    private void FillOrder() {
        orderList = new ArrayList<>();
        submitModel = new SubmitModel();
        orderModel = new OrderModel();

        for (int i = 0; i < cartInfoList.size(); i++) {

            orderModel = new OrderModel();
            orderModel.setMemberId("altanor");
            orderModel.setProductId(cartInfoList.get(i).getmProduct_id());
            // The int casts truncate toward zero, so a rate of 12.9 is sent as 12; amount and
            // points are truncated the same way.
            int price = (int) Double.parseDouble(cartInfoList.get(i).getmOrginal_Price());
            orderModel.setProductRate(price);
            orderModel.setProductQty(Integer.parseInt(cartInfoList.get(i).getmQuantity()));
            int amount = (int) Double.parseDouble(cartInfoList.get(i).getmPrice());
            orderModel.setProductAmount(amount);
            double points = Double.parseDouble(cartInfoList.get(i).getmPoints());
            orderModel.setProductPoints((int) points);
            orderModel.setPaymentType(1);
            // Every order model carries the same whole-cart total, truncated to int, rather than
            // its own line amount.
            int ordertotalAmount = (int) totalPrice;
            orderModel.setOrderTotalAmount(ordertotalAmount);
            orderModel.setOrderAddress(mAddress);
            orderList.add(orderModel);

        }

        submitModel.setOrderModel(orderList);
        // The request goes out as soon as the list is built, without first checking whether the
        // cart is empty.
        HitapiforOrderPlacement(submitModel);
    }

    private void HitapiforOrderPlacement(SubmitModel model) {


        // Retrofit's enqueue runs the call in the background and delivers the callbacks later, so
        // this method returns before any result is known.
        RestClient.getInstance().getApiService().placeOrderResponse(model).enqueue(new Callback<SubmitOrderResponse>() {
            @Override
            public void onResponse(Call<SubmitOrderResponse> call, Response<SubmitOrderResponse> response) {

                // Only an HTTP success reads the body's status: 1 means placed, 2 and 3 show the
                // server's message, and any other status does nothing.
                if (response.isSuccessful()) {

                    int status = response.body().getStatus();
                    switch (status) {
                        case 1:
                            Toast.makeText(context, " Order placed! ", Toast.LENGTH_SHORT).show();
                            // After success the whole local cart is cleared and MainActivity is
                            // started from this adapter's context.
                            db.DeleteAllItems(context);
                            Intent i = new Intent(context, MainActivity.class);
                            context.startActivity(i);
                            break;
                        case 2:
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }

                } else {

                    // A non-success HTTP status gets a generic toast, and the local cart is left
                    // as it was.
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();


                }

            }

            @Override
            public void onFailure(Call<SubmitOrderResponse> call, Throwable t) {

                // Network or conversion failures end here with a toast only; nothing is retried
                // and the local cart stays intact.
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
            }



        });

    }

    /**
     * Holds the row's views and the per-row numbers that the button handlers read and change;
     * every bind reloads the numbers from the list, so they only last until the next bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName, mPrice, mQuantity, mPlusByOne, mMinusByOne, mPoint;
        ImageView imageView, delete;
        double productPoints = 0, productOrginalPoints = 0;
        int productQuenty = 0;
        double productPrice = 0, productOrginalPrice = 0;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.ItemNameFromCart);
            mPrice = itemView.findViewById(R.id.ItemPriceFromCart);
            mQuantity = itemView.findViewById(R.id.itemQuantityFromCart);
            mPlusByOne = itemView.findViewById(R.id.PlusOne);
            mMinusByOne = itemView.findViewById(R.id.MinusOne);
            mPoint = itemView.findViewById(R.id.ItemPoints);
            imageView = itemView.findViewById(R.id.itemImage);
            delete = itemView.findViewById(R.id.deleteItem);
        }
    }
}
