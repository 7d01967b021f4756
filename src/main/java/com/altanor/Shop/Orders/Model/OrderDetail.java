/*
 * Holds one product line of an order as Gson deserializes it from JSON, with each field tied to a
 * server key by @SerializedName. OrderDetailAdapter reads the name, rate, points, quantity,
 * amount, delivery charge and product id from it to fill a row and build the image path. It shares
 * the Delivery_Schedule_Id, Delivery_Charges, Order_Id, Order_Date and Member_Id keys with
 * AllOrderModel, so the same JSON names map into both classes. Accessors pass values through
 * unchanged.
 */
package com.altanor.Shop.Orders.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetail {

    /**
     * The delivery fields are primitive ints that default to 0 when the key is absent or null;
     * every other numeric field is an Integer that stays null in that case.
     */
    @SerializedName("Delivery_Schedule_Id")
    @Expose
    private int delivery_Schedule_Id;
    /**
     * OrderDetailAdapter adds this charge to Product_Amount for each line, so a line with amount
     * 120 and charge 20 shows 140.
     */
    @SerializedName("Delivery_Charges")
    @Expose
    private int delivery_Charges;
    @SerializedName("Order_Id")
    @Expose
    private String orderId;
    @SerializedName("Order_Serial")
    @Expose
    private Integer orderSerial;
    @SerializedName("Order_Date")
    @Expose
    private String orderDate;
    @SerializedName("Supplier_Id")
    @Expose
    private String supplierId;
    @SerializedName("Member_Id")
    @Expose
    private String memberId;
    /**
     * Product_Id is a String and becomes the file name in the ProductsImages path, so its exact
     * text, including case, picks the image.
     */
    @SerializedName("Product_Id")
    @Expose
    private String productId;
    @SerializedName("Product_Name")
    @Expose
    private String productName;
    @SerializedName("Product_Qty")
    @Expose
    private Integer productQty;
    @SerializedName("Product_Rate")
    @Expose
    private Integer productRate;
    /**
     * Product_Amount is unboxed into an int when a row is bound, so each line shown in the list
     * needs a value here.
     */
    @SerializedName("Product_Amount")
    @Expose
    private Integer productAmount;
    @SerializedName("Product_Points")
    @Expose
    private Integer productPoints;
    /**
     * Zasa_Order_Header is read as a single String, unlike Zasa_Order_Detail in AllOrderModel,
     * which is a List of Object.
     */
    @SerializedName("Zasa_Order_Header")
    @Expose
    private String zasaOrderHeader;


    public int getDelivery_Schedule_Id() {
        return delivery_Schedule_Id;
    }

    public void setDelivery_Schedule_Id(int delivery_Schedule_Id) {
        this.delivery_Schedule_Id = delivery_Schedule_Id;
    }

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

    public Integer getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(Integer orderSerial) {
        this.orderSerial = orderSerial;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getMemberId() {
        return memberId;
    }

    /**
     * The product name accessors sit between the Member_Id getter and setter; the order has no
     * effect on Gson, which maps fields rather than methods.
     */
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Integer getProductQty() {
        return productQty;
    }

    public void setProductQty(Integer productQty) {
        this.productQty = productQty;
    }

    public Integer getProductRate() {
        return productRate;
    }

    public void setProductRate(Integer productRate) {
        this.productRate = productRate;
    }

    public Integer getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Integer productAmount) {
        this.productAmount = productAmount;
    }

    public Integer getProductPoints() {
        return productPoints;
    }

    public void setProductPoints(Integer productPoints) {
        this.productPoints = productPoints;
    }

    public String getZasaOrderHeader() {
        return zasaOrderHeader;
    }

    public void setZasaOrderHeader(String zasaOrderHeader) {
        this.zasaOrderHeader = zasaOrderHeader;
    }

}
