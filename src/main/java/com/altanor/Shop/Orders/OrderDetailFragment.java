/*
 * Shows one order. The header text views are filled directly from the fragment's argument Bundle.
 * The order's lines are fetched over Retrofit with the same "orderID" and passed to an
 * OrderDetailAdapter in a vertical list. The header never waits for the network, while the list
 * stays without an adapter until a good answer arrives.
 */
package com.altanor.Shop.Orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altanor.Network.RestClient;
import com.altanor.R;
import com.altanor.Shop.Orders.Adapter.OrderDetailAdapter;
import com.altanor.Shop.Orders.OrderHistoryResponse.OrderDetailResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One order: its id and totals from the bundle that OrderHistoryAdapter hands on, and its lines.
 */
public class OrderDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_detail, container, false);
        // The fragment needs its arguments set: the four string keys read below fill the header,
        // and "orderID" also keys the detail request.
        Bundle bundle = getArguments();
        ((TextView) view.findViewById(R.id.orderNumber)).setText(bundle.getString("orderID"));
        ((TextView) view.findViewById(R.id.totalPoints)).setText(bundle.getString("orderTotalPoints"));
        ((TextView) view.findViewById(R.id.deliveryCharge)).setText(bundle.getString("deliveryCharge"));
        ((TextView) view.findViewById(R.id.totalPrice)).setText(bundle.getString("orderTotalAmount"));
        RecyclerView recyclerView = view.findViewById(R.id.orderDetailRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // enqueue runs the request asynchronously, and the callback captures recyclerView, so the
        // adapter lands on the view inflated here whenever the answer comes back.
        RestClient.getInstance().getApiService().orderDetailResponse(bundle.getString("orderID")).enqueue(new Callback<OrderDetailResponse>() {
            @Override
            public void onResponse(Call<OrderDetailResponse> call, Response<OrderDetailResponse> response) {
                // Both an HTTP success and a body Status of 1 are required; any other status, like
                // a failed call, leaves the list without an adapter.
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    recyclerView.setAdapter(new OrderDetailAdapter(getContext(), response.body().getOrderDetailList()));
                }
            }

            @Override
            public void onFailure(Call<OrderDetailResponse> call, Throwable t) {
            }
        });
        return view;
    }
}
