/*
 * Holds one main-category record that Gson reads from JSON: an id, a title and a sort order, each
 * behind a plain getter and setter.
 */
package com.altanor.Home.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllCategory {
    @SerializedName("Main_Type_Id")
    @Expose
    private String mainTypeId;
    @SerializedName("Main_Type_Title")
    @Expose
    private String mainTypeTitle;
    /**
     * Boxed Integer, so a missing Sort_Order stays null instead of becoming 0.
     */
    @SerializedName("Sort_Order")
    @Expose
    private Integer sortOrder;

    /**
     * @return The mainTypeId
     */
    public String getMainTypeId() {
        return mainTypeId;
    }
    public void setMainTypeId(String mainTypeId) {
        this.mainTypeId = mainTypeId;
    }
    /**
     * @return The mainTypeTitle
     */
    public String getMainTypeTitle() {
        return mainTypeTitle;
    }
    public void setMainTypeTitle(String mainTypeTitle) {
        this.mainTypeTitle = mainTypeTitle;
    }
    /**
     * @return The sortOrder
     */
    public Integer getSortOrder() {
        return sortOrder;
    }
    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

}
