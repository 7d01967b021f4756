/*
 * Gson data model for one slider entry, mapping a serial number, link text, image text and a flag
 * from the JSON keys in the annotations, with getters and setters that only read or replace those
 * fields.
 */
package com.altanor.Authantication.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sliderlist {

    @SerializedName("Slider_Serial")
    @Expose
    private Integer sliderSerial;
    @SerializedName("Slider_Link")
    @Expose
    private String sliderLink;
    @SerializedName("Slider_Image")
    @Expose
    private String sliderImage;
    /**
     * Gson matches this key spelling exactly, so changing it here alone would leave the field
     * null. As an Integer, it is also null when the key is absent.
     */
    @SerializedName("Acivity_Flag")
    @Expose
    private Integer acivityFlag;

    public Integer getSliderSerial() {
        return sliderSerial;
    }

    public void setSliderSerial(Integer sliderSerial) {
        this.sliderSerial = sliderSerial;
    }

    public String getSliderLink() {
        return sliderLink;
    }

    public void setSliderLink(String sliderLink) {
        this.sliderLink = sliderLink;
    }

    public String getSliderImage() {
        return sliderImage;
    }

    public void setSliderImage(String sliderImage) {
        this.sliderImage = sliderImage;
    }

    public Integer getAcivityFlag() {
        return acivityFlag;
    }

    public void setAcivityFlag(Integer acivityFlag) {
        this.acivityFlag = acivityFlag;
    }

}
