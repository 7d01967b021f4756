/*
 * Holds the order-history reply from the server as a Gson-mapped object: each field is filled from
 * the JSON key named in its SerializedName annotation, and the accessors only read or replace
 * those values.
 */
package com.altanor.Shop.Orders.OrderHistoryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.altanor.Shop.Orders.Model.AllOrderModel;

import java.util.List;

public class OrderHistoryResponse {

    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("OrderList")
    @Expose
    private List<AllOrderModel> allOrderModelList = null;
    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("OrderHeader")
    @Expose
    private Object orderHeader;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Object getOrderHeader() {
        return orderHeader;
    }

    public void setOrderHeader(Object orderHeader) {
        this.orderHeader = orderHeader;
    }

    public List<AllOrderModel> getAllOrderModelList() {
        return allOrderModelList;
    }

    public void setAllOrderModelList(List<AllOrderModel> allOrderModelList) {
        this.allOrderModelList = allOrderModelList;
    }

}
