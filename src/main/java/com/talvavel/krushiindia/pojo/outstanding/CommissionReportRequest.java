/*
 * Gson request body for a paged commission report, sent under the keys APIKey, Dealer_ID, PageNo
 * and SearchParam.
 */
package com.talvavel.krushiindia.pojo.outstanding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommissionReportRequest {

    @Expose
    @SerializedName("APIKey")
    private String aPIKey;
    @Expose
    @SerializedName("Dealer_ID")
    private Integer dealerID;
    /**
     * pageNo is primitive and defaults to 0. dealerID is an Integer and stays null, which Gson
     * omits unless nulls are serialized.
     */
    @Expose
    @SerializedName("PageNo")
    private int pageNo;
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

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * There is a setter but no getter, so the value is read only by Gson, through the field.
     */
    public void setSearchParam(String searchParam) {
        this.searchParam = searchParam;
    }
}
