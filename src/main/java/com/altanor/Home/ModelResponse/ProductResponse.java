/*
 * Shared shape of the product list answers: the Status code and the products under ProductList.
 * The list subclasses reuse both fields as they are.
 */
package com.altanor.Home.ModelResponse;

import com.altanor.ModelCommen.Product;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductResponse {
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("ProductList")
    @Expose
    private List<Product> productList;

    public Integer getStatus() {
        return status;
    }

    public List<Product> getProductList() {
        return productList;
    }
}
