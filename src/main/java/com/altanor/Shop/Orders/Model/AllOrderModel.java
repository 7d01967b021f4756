/*
 * Holds one order summary as Gson deserializes it from JSON, with each field tied to a capitalised
 * server key through @SerializedName. OrderHistoryAdapter reads the id, status, total amount,
 * total points and delivery charge from it to build list rows and detail navigation arguments.
 * Getters and setters pass values through with no checks or conversions.
 */
package com.altanor.Shop.Orders.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllOrderModel {

    /**
     * The delivery fields are primitive ints, so an absent or null key leaves them at 0, while the
     * Integer fields below stay null in that case.
     */
    @SerializedName("Delivery_Schedule_Id")
    @Expose
    private int delivery_Schedule_Id;
    @SerializedName("Delivery_Charges")
    @Expose
    private int delivery_Charges;
    @SerializedName("Order_Id")
    @Expose
    private String orderId;
    @SerializedName("Member_Id")
    @Expose
    private String memberId;
    @SerializedName("Order_Date")
    @Expose
    private String orderDate;
    /**
     * Order_Status holds the numeric code that OrderHistoryAdapter turns into Pending, In
     * Progress, Delivered or Canceled.
     */
    @SerializedName("Order_Status")
    @Expose
    private Integer orderStatus;
    @SerializedName("Payment_Status")
    @Expose
    private Integer paymentStatus;
    @SerializedName("Payment_Type")
    @Expose
    private Integer paymentType;
    @SerializedName("Points_spend")
    @Expose
    private Integer pointsSpend;
    @SerializedName("Order_Address")
    @Expose
    private String orderAddress;
    /**
     * Object-typed fields take whatever JSON shape arrives: Gson maps a string to String, a number
     * to Double, an object to a map and null to null. Callers must check the runtime type before
     * casting.
     */
    @SerializedName("Recipient_Name")
    @Expose
    private Object recipientName;
    @SerializedName("Recipient_Mobile")
    @Expose
    private Object recipientMobile;
    /**
     * Order_Total_Amount is shown in the history row and is also passed on as a string. The
     * delivery charge stays in its own field rather than being added in here.
     */
    @SerializedName("Order_Total_Amount")
    @Expose
    private Integer orderTotalAmount;
    @SerializedName("Order_Total_Points")
    @Expose
    private Integer orderTotalPoints;
    @SerializedName("Brand_Type_Id")
    @Expose
    private Object brandTypeId;
    /**
     * This field starts null and stays null when the key is absent; when present, its elements are
     * read as plain Objects the same way as the Object fields above.
     */
    @SerializedName("Zasa_Order_Detail")
    @Expose
    private List<Object> zasaOrderDetail = null;

    public int getDelivery_Schedule_Id() {
        return delivery_Schedule_Id;
    }

    public void setDelivery_Schedule_Id(int delivery_Schedule_Id) {
        this.delivery_Schedule_Id = delivery_Schedule_Id;
    }

    /**
     * The value is returned as a primitive, so callers get 0 rather than null when the key was
     * missing.
     */
    public int getDelivery_Charges() {
        return delivery_Charges;
    }

    public void setDelivery_Charges(int delivery_Charges) {
        this.delivery_Charges = delivery_Charges;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public Integer getPointsSpend() {
        return pointsSpend;
    }

    public void setPointsSpend(Integer pointsSpend) {
        this.pointsSpend = pointsSpend;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(String orderAddress) {
        this.orderAddress = orderAddress;
    }

    public Object getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(Object recipientName) {
        this.recipientName = recipientName;
    }

    public Object getRecipientMobile() {
        return recipientMobile;
    }

    public void setRecipientMobile(Object recipientMobile) {
        this.recipientMobile = recipientMobile;
    }

    public Integer getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(Integer orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public Integer getOrderTotalPoints() {
        return orderTotalPoints;
    }

    public void setOrderTotalPoints(Integer orderTotalPoints) {
        this.orderTotalPoints = orderTotalPoints;
    }

    public Object getBrandTypeId() {
        return brandTypeId;
    }

    public void setBrandTypeId(Object brandTypeId) {
        this.brandTypeId = brandTypeId;
    }

    public List<Object> getZasaOrderDetail() {
        return zasaOrderDetail;
    }

    public void setZasaOrderDetail(List<Object> zasaOrderDetail) {
        this.zasaOrderDetail = zasaOrderDetail;
    }


}
