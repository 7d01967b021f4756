/*
 * Gson target for the password reset answer, which the app reads only for its Status code.
 */
package com.altanor.Authantication.ModelResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReSetPasswordResponse {
    @SerializedName("Status")
    @Expose
    private Integer status;

    public Integer getStatus() {
        return status;
    }
}
