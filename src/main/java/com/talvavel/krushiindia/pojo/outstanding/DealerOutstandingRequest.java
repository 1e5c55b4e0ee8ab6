/*
 * Gson request body for a paged dealer outstanding list. It uses the same four keys as the
 * commission and customer requests.
 */
package com.talvavel.krushiindia.pojo.outstanding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealerOutstandingRequest {

    @Expose
    @SerializedName("APIKey")
    private String aPIKey;
    @Expose
    @SerializedName("Dealer_ID")
    private Integer dealerID;
    /**
     * pageNo is a primitive int, so a request built without calling setPageNo still sends PageNo
     * as 0.
     */
    @Expose
    @SerializedName("PageNo")
    private int pageNo;
    @Expose
    @SerializedName("SearchParam")
    private String searchParam;

    /**
     * This no-argument constructor does no more than the implicit one would. Every field keeps its
     * default value until the setters run.
     */
    public DealerOutstandingRequest() {
    }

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

    public String getSearchParam() {
        return searchParam;
    }

    public void setSearchParam(String searchParam) {
        this.searchParam = searchParam;
    }
}
