/*
 * Request body for fetching a dealer's outstanding detail over a date range, one page at a time,
 * sent through postDealerOutstandingDetailRequest in RequestAPI. Gson writes each field under the
 * JSON key named in its @SerializedName. The getters and setters only read and write the fields.
 */
package com.talvavel.krushiindia.pojo.outstandingdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealerOutstandingDetailRequest {

    /**
     * The JSON key comes from the annotation, not the field name, so renaming aPIKey leaves the
     * request unchanged.
     */
    @SerializedName("APIKey")
    @Expose
    private String aPIKey;
    @SerializedName("Dealer_ID")
    @Expose
    private Integer dealerID;
    @SerializedName("FromDate")
    @Expose
    private String fromDate;
    @SerializedName("ToDate")
    @Expose
    private String toDate;
    /**
     * pageNo is a primitive int, so it is 0 and still sent if never set. dealerID is an Integer
     * and can be null, and Gson leaves null fields out by default.
     */
    @SerializedName("PageNo")
    @Expose
    private int pageNo;
    @SerializedName("User_Type")
    @Expose
    private String userType;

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

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
