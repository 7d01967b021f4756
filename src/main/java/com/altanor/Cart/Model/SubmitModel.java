/*
 * Gson writes the list under the single key OrderModel, one JSON object per OrderModel, in list
 * order.
 */
package com.altanor.Cart.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of Order/SubmitOrder: the order's lines.
 */
public class SubmitModel {
    @SerializedName("OrderModel")
    @Expose
    private List<OrderModel> orderModel;

    public void setOrderModel(List<OrderModel> orderModel) {
        this.orderModel = orderModel;
    }
}
