/*
 * Holds one sub-category record that Gson reads from JSON: its own id, title and sort order, plus
 * a Main_Type_Id value. That key is the same one AllCategory uses for its id, so records of the
 * two types can be paired by comparing those strings.
 */
package com.altanor.Home.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubCategory {
    @SerializedName("Sub_Type_Id")
    @Expose
    private String subTypeId;
    @SerializedName("Sub_Type_Title")
    @Expose
    private String subTypeTitle;
    /**
     * Boxed Integer: when Sort_Order is absent from the JSON it stays null, so a caller that
     * unboxes it must check for null first.
     */
    @SerializedName("Sort_Order")
    @Expose
    private Integer sortOrder;
    /**
     * Kept as a String, so matching it against AllCategory.getMainTypeId() needs equals(), not ==.
     */
    @SerializedName("Main_Type_Id")
    @Expose
    private String mainTypeId;

    /**
     * @return The subTypeId
     */
    public String getSubTypeId() {
        return subTypeId;
    }
    public void setSubTypeId(String subTypeId) {
        this.subTypeId = subTypeId;
    }
    /**
     * @return The subTypeTitle
     */
    public String getSubTypeTitle() {
        return subTypeTitle;
    }
    public void setSubTypeTitle(String subTypeTitle) {
        this.subTypeTitle = subTypeTitle;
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
    /**
     * @return The mainTypeId
     */
    public String getMainTypeId() {
        return mainTypeId;
    }
    public void setMainTypeId(String mainTypeId) {
        this.mainTypeId = mainTypeId;
    }
}
