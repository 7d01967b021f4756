/*
 * Gson target for member calls: the Status code and the Member object. A key absent from the JSON
 * leaves its field null.
 */
package com.altanor.Authantication.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberResponse {
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("Member")
    @Expose
    private Member member;

    public Integer getStatus() {
        return status;
    }

    public Member getMember() {
        return member;
    }
}
