/*
 * Gson request body for a paged customer outstanding list, filtered by dealer and search text.
 */
package com.talvavel.krushiindia.pojo.outstanding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerOutstandingRequest {

    @Expose
    @SerializedName("APIKey")
    private String aPIKey;
    @Expose
    @SerializedName("Dealer_ID")
    private Integer dealerID;
    /**
     * Unlike the dealer and commission requests, PageNo is an Integer here. Leaving it unset
     * therefore sends no PageNo key under Gson defaults, instead of sending 0.
     */
    @Expose
    @SerializedName("PageNo")
    private Integer pageNo;
    /**
     * A null searchParam is likewise left out of the JSON.
     */
    @Expose
    @SerializedName("SearchParam")
    private String searchParam;

    public String getAPIKey() {
        return aPIKey;
    }

    public void setAPIKey(String aPIKey) {
        this.aPIKey = aPIKey;
    }

    public Integer getDealerID() {
        return dealerID;
    }

    public void setDealerID(Integer dealerID) {
        this.dealerID = dealerID;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public String getSearchParam() {
        return searchParam;
    }

    public void setSearchParam(String searchParam) {
        this.searchParam = searchParam;
    }

}
