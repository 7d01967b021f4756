/*
 * Lists AllOrderModel orders as order_history_layout rows showing the order id, total amount and a
 * status label. onBindViewHolder turns the numeric status into text. It also attaches a click
 * listener that opens the order detail destination through MainActivity.navController, passing the
 * order's id and totals as strings. The adapter reads the caller's list, which replaces the empty
 * default in the constructor.
 */
package com.altanor.Shop.Orders.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altanor.MainActivity;
import com.altanor.R;
import com.altanor.Shop.Orders.Model.AllOrderModel;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.ItemViewHolder> {

    Context context;
    List<AllOrderModel> allOrderList = new ArrayList<>();

    public OrderHistoryAdapter(Context context, List<AllOrderModel> allOrderList) {
        this.context = context;
        this.allOrderList = allOrderList;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_history_layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // getOrderId is already a String and goes to setText directly, whereas the Integer total
        // is concatenated with an empty string to become text.
        holder.number.setText(allOrderList.get(position).getOrderId());
        holder.amount.setText("" + allOrderList.get(position).getOrderTotalAmount());

        // Status codes map 0 to Pending, 1 to In Progress and 2 to Delivered; every other code,
        // including negatives or 3 and above, falls through to Canceled.
        if (allOrderList.get(position).getOrderStatus() == 0) {
            holder.status.setText("Pending");

        } else if (allOrderList.get(position).getOrderStatus() == 1) {
            holder.status.setText("In Progress");
        } else if (allOrderList.get(position).getOrderStatus() == 2) {
            holder.status.setText("Delivered");
        } else {
            holder.status.setText("Canceled");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four values go in as strings, numbers included, so a total of 40 points
                // arrives as "40". The receiver must read them with getString and parse any number
                // it needs.
                Bundle bundle = new Bundle();
                bundle.putString("orderID", allOrderList.get(position).getOrderId());
                bundle.putString("orderTotalPoints", "" + allOrderList.get(position).getOrderTotalPoints());
                bundle.putString("deliveryCharge", "" + allOrderList.get(position).getDelivery_Charges());
                bundle.putString("orderTotalAmount", "" + allOrderList.get(position).getOrderTotalAmount());
                MainActivity.navController.navigate(R.id.orderDetailFragment, bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        return allOrderList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView number, amount, status;
        TextView viewDetail;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            number = itemView.findViewById(R.id.orderNumber);
            amount = itemView.findViewById(R.id.orderAmount);
            status = itemView.findViewById(R.id.orderStatus);


        }
    }
}
