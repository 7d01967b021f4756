/*
 * Gson target for the delivery schedule answer: the Status code and the DeliverySchedule slots. A
 * missing key leaves its field null.
 */
package com.altanor.Cart.ModelResponse;

import com.altanor.Cart.Model.DeliverySchedule;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryScheduleResponse {
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("DeliverySchedule")
    @Expose
    private List<DeliverySchedule> deliverySchedule;

    public Integer getStatus() {
        return status;
    }

    public List<DeliverySchedule> getDeliverySchedule() {
        return deliverySchedule;
    }
}
