/*
 * Gson target for the ads call's answer: the server's Status code and, under the AppDetails key,
 * one AdsModel. Fields missing from the JSON stay null.
 */
package com.altanor.Ads.ModelResponse;

import com.altanor.Ads.Model.AdsModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsResponse {
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("AppDetails")
    @Expose
    private AdsModel adsModel;

    public Integer getStatus() {
        return status;
    }

    public AdsModel getAdsModel() {
        return adsModel;
    }
}
