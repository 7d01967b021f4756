package com.altanor.Home.ModelResponse;

/**
 * list/GetOnSale: products on sale.
 */
public class OnSaleResponse extends ProductResponse {
}
