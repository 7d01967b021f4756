package com.altanor.Shop.ModelResponse;

import com.altanor.Home.ModelResponse.ProductResponse;
import com.altanor.ModelCommen.Product;

import java.util.List;

/**
 * list/CatProducts: the products of one product category.
 */
public class ProductCategoryWiseResponse extends ProductResponse {

    public List<Product> getProductsList() {
        return getProductList();
    }
}
