/*
 * Request body for a paged detail query narrowed to one dealer and one customer: the caller sets
 * the fields, and Gson writes them under the keys APIKey, Dealer_ID, Customer_ID, FromDate, ToDate
 * and PageNo. The two IDs are Integer, so an unset one is null and default Gson omits it, while
 * PageNo always goes out, as 0 when never set.
 */
package com.talvavel.krushiindia.pojo.outstandingdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerOutstandingDetailRequest {

    @SerializedName("APIKey")
    @Expose
    private String aPIKey;
    @SerializedName("Dealer_ID")
    @Expose
    private Integer dealerID;
    @SerializedName("Customer_ID")
    @Expose
    private Integer customerID;
    @SerializedName("FromDate")
    @Expose
    private String fromDate;
    @SerializedName("ToDate")
    @Expose
    private String toDate;
    @SerializedName("PageNo")
    @Expose
    private int pageNo;

    public void setAPIKey(String aPIKey) {
        this.aPIKey = aPIKey;
    }

    public void setDealerID(Integer dealerID) {
        this.dealerID = dealerID;
    }

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
