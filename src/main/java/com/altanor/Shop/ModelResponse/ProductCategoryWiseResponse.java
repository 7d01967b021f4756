package com.altanor.Shop.ModelResponse;

import com.altanor.ModelCommen.Product;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductCategoryWiseResponse {
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("ProductList")
    @Expose
    private List<Product> productsList;

    public Integer getStatus() {
        return status;
    }

    public List<Product> getProductsList() {
        return productsList;
    }
}
