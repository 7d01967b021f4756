/*
 * The single client exposes one APIServices proxy, created with a Gson converter and shared by all
 * screens.
 */
package com.altanor.Network;

import com.altanor.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit instance of the app, built on first use against Constant.Base_Url.
 */
public class RestClient {
    private static RestClient instance;
    private final APIServices apiService;

    private RestClient() {
        // Retrofit rejects a base URL that does not end in a slash.
        apiService = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIServices.class);
    }

    /**
     * synchronized, so two threads calling first at the same time still create only one client.
     */
    public static synchronized RestClient getInstance() {
        if (instance == null) {
            instance = new RestClient();
        }
        return instance;
    }

    public APIServices getApiService() {
        return apiService;
    }
}
