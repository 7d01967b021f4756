/*
 * Gson target for the city list: the Status code and the cities under CityList. Each field stays
 * null when its key is missing from the answer.
 */
package com.altanor.Authantication.ModelResponse;

import com.altanor.Authantication.Model.City;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityListResponse {
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("CityList")
    @Expose
    private List<City> cityLists;

    public Integer getStatus() {
        return status;
    }

    public List<City> getCityLists() {
        return cityLists;
    }
}
