/*
 * Gson target for the shop category answer: the Status code and the ProductCatagery entries under
 * ProductCategoryList. Either field stays null when its key is missing.
 */
package com.altanor.Shop.ModelResponse;

import com.altanor.Shop.Model.ProductCatagery;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductCatagerResponse {
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("ProductCategoryList")
    @Expose
    private List<ProductCatagery> productCatageryList;

    public Integer getStatus() {
        return status;
    }

    public List<ProductCatagery> getProductCatageryList() {
        return productCatageryList;
    }
}
