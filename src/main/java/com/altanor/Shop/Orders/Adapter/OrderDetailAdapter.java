/*
 * Shows the lines of one order in a RecyclerView, one show_order_detail_layout row per OrderDetail
 * entry. Each row holds the product name, rate, points, quantity, a line total and a product
 * image. onCreateViewHolder inflates the row and ItemOrderDetail caches its views;
 * onBindViewHolder fills them from the entry at that position. The list is the one passed to the
 * constructor, and getItemCount follows its size.
 */
package com.altanor.Shop.Orders.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.altanor.Constant;
import com.altanor.R;
import com.altanor.Shop.Orders.Model.OrderDetail;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.ItemOrderDetail> {

    Context context;
    List<OrderDetail> orderDetailList;

    public OrderDetailAdapter(Context context, List<OrderDetail> orderDetailList) {
        this.context = context;
        this.orderDetailList = orderDetailList;
    }

    @NonNull
    @Override
    public ItemOrderDetail onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_order_detail_layout, parent, false);
        return new ItemOrderDetail(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemOrderDetail holder, int position) {

        holder.itemName.setText(orderDetailList.get(position).getProductName());
        // Concatenating with an empty string turns the Integer into text, so a null value displays
        // as the word null.
        holder.itemPrice.setText("" + orderDetailList.get(position).getProductRate());
        holder.itemPoints.setText("" + orderDetailList.get(position).getProductPoints());
        holder.itemQuenty.setText("" + orderDetailList.get(position).getProductQty());

        int orderDetailAmount = orderDetailList.get(position).getProductAmount();
        int deliveryCharges = orderDetailList.get(position).getDelivery_Charges();
        // The line total adds the line's delivery charge to the product amount; for example,
        // amount 250 and charge 30 display 280. getProductAmount is unboxed into an int here, so
        // it must be non-null, while Delivery_Charges is a primitive that defaults to 0.
        int totalValue = orderDetailAmount + deliveryCharges;

        holder.itemTotalAmount.setText("" + totalValue);

        // This uses the same ProductsImages/<productId>.png path as ProductAdapter, so an order
        // line shows the same picture as its product card.
        String imageUrl = Constant.Image_Url + "ProductsImages/" + orderDetailList.get(position).getProductId() + ".png";
        Glide.with(context)
                .load(imageUrl)
                .into(holder.itemImage);

    }

    @Override
    public int getItemCount() {
        return orderDetailList.size();
    }

    public class ItemOrderDetail extends RecyclerView.ViewHolder{

        TextView itemPrice;
        TextView itemTotalAmount;
        TextView itemName;
        TextView itemPoints;
        TextView itemQuenty;
        ImageView itemImage;

        public ItemOrderDetail(@NonNull View itemView) {
            super(itemView);

            itemImage = itemView.findViewById(R.id.orderDetailItemImage2);
            itemName = itemView.findViewById(R.id.orderDetailItemName);
            itemPrice = itemView.findViewById(R.id.orderDetailItemPrice);
            itemPoints = itemView.findViewById(R.id.orderDetailItemPoints);
            itemQuenty = itemView.findViewById(R.id.orderDetailItemQuenty);
            itemTotalAmount = itemView.findViewById(R.id.orderDetailItemTotalAmount);

        }
    }
}
