/*
 * Gson target for the main category answer: the Status code and the AllCategory entries under
 * CategoryList. CategoryFragment walks these entries to request subcategories.
 */
package com.altanor.Home.ModelResponse;

import com.altanor.Home.Model.AllCategory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("CategoryList")
    @Expose
    private List<AllCategory> categoryList;

    public Integer getStatus() {
        return status;
    }

    public List<AllCategory> getCategoryList() {
        return categoryList;
    }
}
