/*
 * Gson model of the order-detail answer: the "Status" code, which callers compare with 1, and the
 * "OrderDetail" array mapped to a list of OrderDetail lines.
 */
package com.altanor.Shop.Orders.OrderHistoryResponse;

import com.altanor.Shop.Orders.Model.OrderDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetailResponse {
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("OrderDetail")
    @Expose
    private List<OrderDetail> orderDetailList;

    public Integer getStatus() {
        return status;
    }

    public List<OrderDetail> getOrderDetailList() {
        return orderDetailList;
    }
}
