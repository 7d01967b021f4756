/*
 * A plain holder with paired getters and setters over seven strings, plus the Parcelable plumbing.
 * writeToParcel writes the seven values, and the Parcel constructor reads them back in the same
 * order.
 */
package com.altanor.Cart.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cart row as the cart screens hold it, every value as text. Parcelable so that the cart
 * can go to checkout in a Bundle.
 */
public class CartInfo implements Parcelable {
    private String mName;
    private String mPrice;
    private String mOrginal_Price;
    private String mQuantity;
    private String mProduct_id;
    private String mPoints;
    private String mOrginal_Points;

    public CartInfo() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Parcel has no keys, so
     * reordering or adding a field on one side only would shift every later value into the wrong
     * field.
     */
    protected CartInfo(Parcel in) {
        mName = in.readString();
        mPrice = in.readString();
        mOrginal_Price = in.readString();
        mQuantity = in.readString();
        mProduct_id = in.readString();
        mPoints = in.readString();
        mOrginal_Points = in.readString();
    }

    /**
     * Android looks this static field up by name to rebuild CartInfo objects, singly or as arrays,
     * when a Bundle holding them is unparcelled.
     */
    public static final Creator<CartInfo> CREATOR = new Creator<CartInfo>() {
        @Override
        public CartInfo createFromParcel(Parcel in) {
            return new CartInfo(in);
        }

        @Override
        public CartInfo[] newArray(int size) {
            return new CartInfo[size];
        }
    };

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmPrice() {
        return mPrice;
    }

    public void setmPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public String getmOrginal_Price() {
        return mOrginal_Price;
    }

    public void setmOrginal_Price(String mOrginal_Price) {
        this.mOrginal_Price = mOrginal_Price;
    }

    public String getmQuantity() {
        return mQuantity;
    }

    public void setmQuantity(String mQuantity) {
        this.mQuantity = mQuantity;
    }

    public String getmProduct_id() {
        return mProduct_id;
    }

    public void setmProduct_id(String mProduct_id) {
        this.mProduct_id = mProduct_id;
    }

    public String getmPoints() {
        return mPoints;
    }

    public void setmPoints(String mPoints) {
        this.mPoints = mPoints;
    }

    public String getmOrginal_Points() {
        return mOrginal_Points;
    }

    public void setmOrginal_Points(String mOrginal_Points) {
        this.mOrginal_Points = mOrginal_Points;
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors, only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and read back as null, so an unset value
        // survives the round trip unchanged.
        dest.writeString(mName);
        dest.writeString(mPrice);
        dest.writeString(mOrginal_Price);
        dest.writeString(mQuantity);
        dest.writeString(mProduct_id);
        dest.writeString(mPoints);
        dest.writeString(mOrginal_Points);
    }
}
