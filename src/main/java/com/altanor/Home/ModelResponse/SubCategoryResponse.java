/*
 * Gson target for one category's subcategories: the Status code and the SubCategory entries under
 * SubCategoryList. Each stays null when its key is missing.
 */
package com.altanor.Home.ModelResponse;

import com.altanor.Home.Model.SubCategory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategoryResponse {
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("SubCategoryList")
    @Expose
    private List<SubCategory> subCategoryList;

    public Integer getStatus() {
        return status;
    }

    public List<SubCategory> getSubCategoryList() {
        return subCategoryList;
    }
}
