/*
 * Gson request body for an item stock query. It carries item, pack size and stock filter
 * selections along with a key, user id, user type and search text.
 */
package com.talvavel.krushiindia.pojo.outstanding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemStockRequest {

    /**
     * All numeric fields are Integer, so any left unset is null. Under Gson's default of not
     * writing nulls, such a field is left out of the JSON rather than sent as 0.
     */
    @Expose
    @SerializedName("Item_ID")
    private Integer itemID;
    @Expose
    @SerializedName("PackSizeID")
    private Integer packSizeID;
    /**
     * stockFilter is passed through as a plain number, with no check here on which values are
     * allowed.
     */
    @Expose
    @SerializedName("StockFilter")
    private Integer stockFilter;
    @Expose
    @SerializedName("APIKey")
    private String aPIKey;
    @Expose
    @SerializedName("U_ID")
    private Integer uID;
    @Expose
    @SerializedName("User_Type")
    private String userType;
    @Expose
    @SerializedName("SearchParam")
    private String searchParam;

    public String getAPIKey() {
        return aPIKey;
    }

    public void setAPIKey(String aPIKey) {
        this.aPIKey = aPIKey;
    }

    public Integer getUID() {
        return uID;
    }

    public void setUID(Integer uID) {
        this.uID = uID;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Integer getItemID() {
        return itemID;
    }

    public void setItemID(Integer itemID) {
        this.itemID = itemID;
    }

    public Integer getPackSizeID() {
        return packSizeID;
    }

    public void setPackSizeID(Integer packSizeID) {
        this.packSizeID = packSizeID;
    }

    public Integer getStockFilter() {
        return stockFilter;
    }

    public void setStockFilter(Integer stockFilter) {
        this.stockFilter = stockFilter;
    }

    /**
     * searchParam has a setter but no getter, so only Gson reads it, through the field.
     */
    public void setSearchParam(String searchParam) {
        this.searchParam = searchParam;
    }
}
