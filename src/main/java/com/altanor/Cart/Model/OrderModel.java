/*
 * A write-only Gson body: every field has a setter and none has a getter, so Java code only fills
 * it and Gson reads it when the request is sent. The numbers are boxed Integers, so any left null
 * drop out of the JSON instead of being sent as zero. Member, product and supplier ids are kept as
 * strings.
 */
package com.altanor.Cart.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of an order as Order/SubmitOrder takes it. Keys left unset are not sent.
 */
public class OrderModel {
    /**
     * Order-wide keys such as the member, address, status and totals sit beside the product keys,
     * so each line object carries them itself.
     */
    @SerializedName("Member_Id")
    @Expose
    private String memberId;
    @SerializedName("Order_Status")
    @Expose
    private Integer orderStatus;
    @SerializedName("Payment_Type")
    @Expose
    private Integer paymentType;
    @SerializedName("Points_spend")
    @Expose
    private Integer pointsSpend;
    @SerializedName("Order_Address")
    @Expose
    private String orderAddress;
    @SerializedName("Order_Total_Points")
    @Expose
    private Integer orderTotalPoints;
    @SerializedName("Product_Id")
    @Expose
    private String productId;
    @SerializedName("Product_Name")
    @Expose
    private String productName;
    /**
     * Quantity, rate and amount are whole numbers here, so a value kept as text in CartInfo must
     * be parsed to an integer before it is set.
     */
    @SerializedName("Product_Qty")
    @Expose
    private Integer productQty;
    @SerializedName("Product_Rate")
    @Expose
    private Integer productRate;
    @SerializedName("Product_Amount")
    @Expose
    private Integer productAmount;
    @SerializedName("Product_Points")
    @Expose
    private Integer productPoints;
    @SerializedName("Supplier_Id")
    @Expose
    private String supplierId;
    /**
     * Uses the same Delivery_Schedule_Id key that DeliverySchedule reads, so a slot id from the
     * schedule list can be passed back unchanged. Here it is boxed, so an unset slot is omitted
     * rather than sent as zero.
     */
    @SerializedName("Delivery_Schedule_Id")
    @Expose
    private Integer delivery_Schedule_Id;
    @SerializedName("Order_Total_Amount")
    @Expose
    private Integer orderTotalAmount;
    @SerializedName("Delivery_Charges")
    @Expose
    private Integer delivery_Charges;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setPointsSpend(Integer pointsSpend) {
        this.pointsSpend = pointsSpend;
    }

    public void setOrderAddress(String orderAddress) {
        this.orderAddress = orderAddress;
    }

    public void setOrderTotalPoints(Integer orderTotalPoints) {
        this.orderTotalPoints = orderTotalPoints;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductQty(Integer productQty) {
        this.productQty = productQty;
    }

    public void setProductRate(Integer productRate) {
        this.productRate = productRate;
    }

    public void setProductAmount(Integer productAmount) {
        this.productAmount = productAmount;
    }

    public void setProductPoints(Integer productPoints) {
        this.productPoints = productPoints;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setDelivery_Schedule_Id(Integer delivery_Schedule_Id) {
        this.delivery_Schedule_Id = delivery_Schedule_Id;
    }

    public void setOrderTotalAmount(Integer orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public void setDelivery_Charges(Integer delivery_Charges) {
        this.delivery_Charges = delivery_Charges;
    }
}
