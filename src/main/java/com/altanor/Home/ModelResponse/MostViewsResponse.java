package com.altanor.Home.ModelResponse;

/**
 * list/GetMVProducts: products by most views.
 */
public class MostViewsResponse extends ProductResponse {
}
