/*
 * Requests the order history for the member id held by Singleton. On a status of 1 it fills the
 * list with an OrderHistoryAdapter; any other outcome reveals the empty text.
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
import com.altanor.Shop.Orders.Adapter.OrderHistoryAdapter;
import com.altanor.Shop.Orders.OrderHistoryResponse.OrderHistoryResponse;
import com.altanor.singleton.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The stored member's orders; a tap opens an order's detail.
 */
public class MyOrderFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.orderRecyclerView);
        // The layout manager is set before the request so the adapter can render as soon as it is
        // attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        TextView empty = view.findViewById(R.id.textEmpty);

        // A member must already be stored in Singleton when this screen opens. The id is read
        // once, at view creation.
        String memberId = Singleton.getInstance(getContext()).getMember().getMemberId();
        RestClient.getInstance().getApiService().orderHistoryResponse(memberId).enqueue(new Callback<OrderHistoryResponse>() {
            @Override
            public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    recyclerView.setAdapter(new OrderHistoryAdapter(getContext(), response.body().getAllOrderModelList()));
                } else {
                    // A non-successful HTTP answer or a status other than 1 leaves the list
                    // without an adapter, so only the empty text shows.
                    empty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {
                // Network and parsing failures end here and show the same empty text.
                empty.setVisibility(View.VISIBLE);
            }
        });
        return view;
    }
}
