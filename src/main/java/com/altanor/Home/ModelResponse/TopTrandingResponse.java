package com.altanor.Home.ModelResponse;

/**
 * list/GetTTProducts: products by most units ordered.
 */
public class TopTrandingResponse extends ProductResponse {
}
