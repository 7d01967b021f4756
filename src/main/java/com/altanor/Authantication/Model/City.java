/*
 * Gson data model for a city record; each field is filled from, or written to, the JSON key named
 * in its annotation, and the getters and setters only read or replace the field.
 */
package com.altanor.Authantication.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class City {

    @SerializedName("City_Code")
    @Expose
    private String cityCode;
    @SerializedName("City_Title")
    @Expose
    private String cityTitle;
    @SerializedName("Country_Code")
    @Expose
    private String countryCode;
    @SerializedName("Zasa_Property")
    @Expose
    private List<Object> zasaProperty = null;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityTitle() {
        return cityTitle;
    }

    public void setCityTitle(String cityTitle) {
        this.cityTitle = cityTitle;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public List<Object> getZasaProperty() {
        return zasaProperty;
    }

    public void setZasaProperty(List<Object> zasaProperty) {
        this.zasaProperty = zasaProperty;
    }

}
