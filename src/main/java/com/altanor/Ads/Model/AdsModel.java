/*
 * Holds one ad and app-settings record decoded by Gson. Each field is bound to a server JSON key
 * through @SerializedName, and @Expose marks it for Gson setups that only handle exposed fields.
 * The accessors are plain reads and writes with no checks. LoginActivity reads appVersion to
 * decide whether login is allowed, and copies the two delivery values into Singleton.
 */
package com.altanor.Ads.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsModel {
    @SerializedName("Ad_Title")
    @Expose
    private String adTitle;
    /**
     * Boxed, so it stays null when the key is missing. LoginActivity turns it into a string and
     * compares that with "1.1": JSON 1.1 and 1.10 both give "1.1", while a missing value gives
     * "null".
     */
    @SerializedName("App_version")
    @Expose
    private Double appVersion;

    @SerializedName("Ad_Description")
    @Expose
    private String adDescription;
    @SerializedName("Ad_Active")
    @Expose
    private String adActive;
    @SerializedName("Ad_Image")
    @Expose
    private String adImage;
    @SerializedName("Images_Link")
    @Expose
    private String imagesLink;
    @SerializedName("Live_Chanal_Link")
    @Expose
    private String liveChanalLink;
    /**
     * Boxed Integer, so it is null when Ad_Type is absent, and any caller that unboxes it to an
     * int must check for that first.
     */
    @SerializedName("Ad_Type")
    @Expose
    private Integer adType;
    @SerializedName("Web_Link")
    @Expose
    private String webLink;
    @SerializedName("Product_Id")
    @Expose
    private String productId;
    @SerializedName("Brand_Id")
    @Expose
    private String brandId;


    /**
     * Primitive int, unlike the boxed fields above, so an absent key leaves it at 0 rather than
     * null. The same holds for deliveryCharges below.
     */
    @SerializedName("Free_Delivery_Limit")
    @Expose
    private int freeDeliveryLimit;

    @SerializedName("Delivery_Charges")
    @Expose
    private int deliveryCharges;

    public Double getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(Double appVersion) {
        this.appVersion = appVersion;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public void setAdDescription(String adDescription) {
        this.adDescription = adDescription;
    }

    public String getAdActive() {
        return adActive;
    }

    public void setAdActive(String adActive) {
        this.adActive = adActive;
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getImagesLink() {
        return imagesLink;
    }

    public void setImagesLink(String imagesLink) {
        this.imagesLink = imagesLink;
    }

    public String getLiveChanalLink() {
        return liveChanalLink;
    }

    public void setLiveChanalLink(String liveChanalLink) {
        this.liveChanalLink = liveChanalLink;
    }

    public Integer getAdType() {
        return adType;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public String getWebLink() {
        return webLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public int getFreeDeliveryLimit() {
        return freeDeliveryLimit;
    }

    public void setFreeDeliveryLimit(int freeDeliveryLimit) {
        this.freeDeliveryLimit = freeDeliveryLimit;
    }

    public int getDeliveryCharges() {
        return deliveryCharges;
    }

    public void setDeliveryCharges(int deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }
}
