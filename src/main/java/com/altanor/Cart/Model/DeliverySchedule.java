/*
 * Gson target for one delivery slot: its numeric id and its title. The id is a primitive int, so
 * an absent key reads as zero, not null.
 */
package com.altanor.Cart.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliverySchedule {
    @SerializedName("Delivery_Schedule_Id")
    @Expose
    private int deliveryScheduleId;
    @SerializedName("Delivery_Schedule_Titel")
    @Expose
    private String deliveryScheduleTitel;

    public int getDeliveryScheduleId() {
        return deliveryScheduleId;
    }

    public String getDeliveryScheduleTitel() {
        return deliveryScheduleTitel;
    }
}
