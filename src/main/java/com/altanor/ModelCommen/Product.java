/*
 * Carries one product record that Gson parses from JSON and lets it pass between Android
 * components as a Parcelable. Gson fills the fields through their @SerializedName keys, and
 * writeToParcel flattens them into a Parcel. CREATOR rebuilds a Product through the protected
 * constructor, which must read values back in exactly the order writeToParcel wrote them. Each
 * nullable Double is written as a marker byte, followed by the value only when it is non-null, and
 * the constructor reads the same pattern.
 */
package com.altanor.ModelCommen;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelable requires describeContents, writeToParcel and a public static field named exactly
 * CREATOR, which Android looks up by name when unparcelling.
 */
public class Product implements Parcelable {
    @SerializedName("Product_Category_Id")
    @Expose
    private String productCategoryId;
    @SerializedName("Product_Id")
    @Expose
    private String productId;
    @SerializedName("Product_Name")
    @Expose
    private String productName;
    /**
     * Price and the other numeric fields are boxed Doubles, so an absent JSON value stays null;
     * that is why each one needs a null-marker byte when it is parcelled.
     */
    @SerializedName("Product_Price")
    @Expose
    private Double productPrice;
    @SerializedName("Supplier_Flag")
    @Expose
    private String supplierFlag;
    @SerializedName("Supplier_Id")
    @Expose
    private String supplierId;
    @SerializedName("Member_Id")
    @Expose
    private String memberId;
    @SerializedName("Product_Rating")
    @Expose
    private Double productRating;
    @SerializedName("Supplier_Product_Id")
    @Expose
    private String supplierProductId;
    @SerializedName("Brand_Id")
    @Expose
    private String brandId;
    @SerializedName("Product_Stock")
    @Expose
    private Double productStock;
    @SerializedName("Onsale_Price")
    @Expose
    private Double onsalePrice;
    @SerializedName("Per_Off")
    @Expose
    private Double perOff;
    /**
     * Product_Onsale and Product_Active arrive as strings and are kept that way; nothing in this
     * class turns them into booleans.
     */
    @SerializedName("Product_Onsale")
    @Expose
    private String productOnsale;
    @SerializedName("Product_Active")
    @Expose
    private String productActive;
    @SerializedName("Brand_Cat")
    @Expose
    private String brandCat;
    @SerializedName("Zasa_Brand")
    @Expose
    private String zasaBrand;
    @SerializedName("Zasa_Members")
    @Expose
    private String zasaMembers;
    @SerializedName("Zasa_Product_Category")
    @Expose
    private String zasaProductCategory;
    @SerializedName("Zasa_Supplier")
    @Expose
    private String zasaSupplier;

    /**
     * Product_Points is last in both the parcel write and the read, after all the string fields;
     * any new field must be added at the same position in both methods.
     */
    @SerializedName("Product_Points")
    @Expose
    private Double productPoints;

    /**
     * Reads fields in the order writeToParcel writes them. A Parcel has no field names, so
     * reordering either side makes every later read pick up the wrong value or type.
     */
    protected Product(Parcel in) {
        productCategoryId = in.readString();
        productId = in.readString();
        productName = in.readString();
        // A marker of 0 means the price was null and no double follows; any other value means a
        // double follows. For example, a null price takes only the marker, while a price of 9.5 is
        // marker 1 and then 9.5.
        if (in.readByte() == 0) {
            productPrice = null;
        } else {
            productPrice = in.readDouble();
        }
        supplierFlag = in.readString();
        supplierId = in.readString();
        memberId = in.readString();
        if (in.readByte() == 0) {
            productRating = null;
        } else {
            productRating = in.readDouble();
        }
        // Strings need no marker, because Parcel.writeString and readString carry null themselves.
        supplierProductId = in.readString();
        brandId = in.readString();
        if (in.readByte() == 0) {
            productStock = null;
        } else {
            productStock = in.readDouble();
        }
        // onsalePrice and perOff each have their own marker, so either can be null independently
        // of the other.
        if (in.readByte() == 0) {
            onsalePrice = null;
        } else {
            onsalePrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            perOff = null;
        } else {
            perOff = in.readDouble();
        }
        productOnsale = in.readString();
        productActive = in.readString();
        brandCat = in.readString();
        zasaBrand = in.readString();
        zasaMembers = in.readString();
        zasaProductCategory = in.readString();
        zasaSupplier = in.readString();
        if (in.readByte() == 0) {
            productPoints = null;
        } else {
            productPoints = in.readDouble();
        }
    }

    /**
     * Android uses this to rebuild Products from a Parcel; newArray only allocates a null-filled
     * array of the requested length.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * @return The productCategoryId
     */
    public String getProductCategoryId() {
        return productCategoryId;
    }
    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }
    /**
     * @return The productId
     */
    public String getProductId() {
        return productId;
    }
    public void setProductId(String productId) {
        this.productId = productId;
    }
    /**
     * @return The productName
     */
    public String getProductName() {
        return productName;
    }
    public void setProductName(String productName) {
        this.productName = productName;
    }
    /**
     * @return The productPrice
     */
    public Double getProductPrice() {
        // Returns the boxed value, which may be null; unboxing it into a double throws
        // NullPointerException when the JSON lacked Product_Price.
        return productPrice;
    }
    public void setProductPrice(Double productPrice) {
        this.productPrice = productPrice;
    }
    /**
     * @return The supplierFlag
     */
    public String getSupplierFlag() {
        return supplierFlag;
    }
    public void setSupplierFlag(String supplierFlag) {
        this.supplierFlag = supplierFlag;
    }
    /**
     * @return The supplierId
     */
    public String getSupplierId() {
        return supplierId;
    }
    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }
    /**
     * @return The memberId
     */
    public String getMemberId() {
        return memberId;
    }
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
    /**
     * @return The productRating
     */
    public Double getProductRating() {
        return productRating;
    }
    public void setProductRating(Double productRating) {
        this.productRating = productRating;
    }
    /**
     * @return The supplierProductId
     */
    public String getSupplierProductId() {
        return supplierProductId;
    }
    public void setSupplierProductId(String supplierProductId) {
        this.supplierProductId = supplierProductId;
    }
    /**
     * @return The brandId
     */
    public String getBrandId() {
        return brandId;
    }
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
    /**
     * @return The productStock
     */
    public Double getProductStock() {
        // Can return null, like every boxed field here, so comparing it with zero needs a null
        // check first to avoid an unboxing exception.
        return productStock;
    }
    public void setProductStock(Double productStock) {
        this.productStock = productStock;
    }
    /**
     * @return The onsalePrice
     */
    public Double getOnsalePrice() {
        return onsalePrice;
    }
    public void setOnsalePrice(Double onsalePrice) {
        this.onsalePrice = onsalePrice;
    }
    /**
     * @return The perOff
     */
    public Double getPerOff() {
        return perOff;
    }
    public void setPerOff(Double perOff) {
        this.perOff = perOff;
    }
    /**
     * @return The productOnsale
     */
    public String getProductOnsale() {
        return productOnsale;
    }
    public void setProductOnsale(String productOnsale) {
        this.productOnsale = productOnsale;
    }
    /**
     * @return The productActive
     */
    public String getProductActive() {
        return productActive;
    }
    public void setProductActive(String productActive) {
        this.productActive = productActive;
    }
    /**
     * @return The brandCat
     */
    public String getBrandCat() {
        return brandCat;
    }
    public void setBrandCat(String brandCat) {
        this.brandCat = brandCat;
    }
    /**
     * @return The zasaBrand
     */
    public String getZasaBrand() {
        return zasaBrand;
    }
    public void setZasaBrand(String zasaBrand) {
        this.zasaBrand = zasaBrand;
    }
    /**
     * @return The zasaMembers
     */
    public String getZasaMembers() {
        return zasaMembers;
    }
    public void setZasaMembers(String zasaMembers) {
        this.zasaMembers = zasaMembers;
    }
    /**
     * @return The zasaProductCategory
     */
    public String getZasaProductCategory() {
        return zasaProductCategory;
    }
    public void setZasaProductCategory(String zasaProductCategory) {
        this.zasaProductCategory = zasaProductCategory;
    }
    /**
     * @return The zasaSupplier
     */
    public String getZasaSupplier() {
        return zasaSupplier;
    }
    public void setZasaSupplier(String zasaSupplier) {
        this.zasaSupplier = zasaSupplier;
    }

    public Double getProductPoints() {
        // Returns the nullable Double as stored; after unparcelling it is set only when its marker
        // byte was non-zero.
        return productPoints;
    }

    public void setProductPoints(Double productPoints) {
        this.productPoints = productPoints;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, the only special content this value
        // reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not consulted; every field is written unconditionally, in a fixed order that
        // the Parcel constructor mirrors.
        dest.writeString(productCategoryId);
        dest.writeString(productId);
        dest.writeString(productName);
        // Writes 0 for null, or 1 followed by the double; writing the Double directly would throw
        // on null during unboxing.
        if (productPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(productPrice);
        }
        dest.writeString(supplierFlag);
        dest.writeString(supplierId);
        dest.writeString(memberId);
        if (productRating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(productRating);
        }
        dest.writeString(supplierProductId);
        dest.writeString(brandId);
        // Stock, on-sale price and percentage off use the same marker pattern in this order,
        // matching the three reads in the constructor.
        if (productStock == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(productStock);
        }
        if (onsalePrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(onsalePrice);
        }
        if (perOff == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(perOff);
        }
        // These seven strings go between perOff and productPoints, and their order here must equal
        // the order of the readString calls in the constructor.
        dest.writeString(productOnsale);
        dest.writeString(productActive);
        dest.writeString(brandCat);
        dest.writeString(zasaBrand);
        dest.writeString(zasaMembers);
        dest.writeString(zasaProductCategory);
        dest.writeString(zasaSupplier);
        // Last value in the parcel, and the constructor reads it last too, so nothing may be
        // written after it without a matching read.
        if (productPoints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(productPoints);
        }
    }
}
