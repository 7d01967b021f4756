package com.altanor.Ads.ModelResponse;

/**
 * Answer of list/ProductDetails, which the app declares but does not call.
 */
public class ProductDetailResponse {
}
