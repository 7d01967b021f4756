/*
 * Gson target for the slider call: the Status code, a Message text and the Sliderlist entries.
 * Status is an Integer, so an absent key leaves it null rather than zero.
 */
package com.altanor.Authantication.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SliderResponse {
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Sliderlist")
    @Expose
    private List<Sliderlist> sliderlist;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Sliderlist> getSliderlist() {
        return sliderlist;
    }
}
