/*
 * Gson target for one shop product category: its id and its title, both read as strings and left
 * null when absent from the JSON.
 */
package com.altanor.Shop.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductCatagery {
    @SerializedName("Product_Category_Id")
    @Expose
    private String productCategoryId;
    @SerializedName("Product_Category_Title")
    @Expose
    private String productCategoryTitle;

    public String getProductCategoryId() {
        return productCategoryId;
    }

    public String getProductCategoryTitle() {
        return productCategoryTitle;
    }
}
