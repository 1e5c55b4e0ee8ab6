/*
 * Describes a filtered, paged query for customer receipts by customer, pay mode, date range and
 * page number, serialized by Gson under the keys in each @SerializedName. Every field also carries
 * @Expose, so the JSON stays the same when the Gson instance includes only exposed fields.
 */
package com.talvavel.krushiindia.pojo.customerreceipt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerReceiptRequest {
    @SerializedName("APIKey")
    @Expose
    private String aPIKey;
    @SerializedName("Customer_ID")
    @Expose
    private int customerID;
    /**
     * Both ends of the date range are unparsed strings, so nothing here checks their format or
     * that fromDate is not after toDate.
     */
    @SerializedName("FromDate")
    @Expose
    private String fromDate;
    /**
     * pageNo is 0 until setPageNo is called, and nothing here checks its range.
     */
    @SerializedName("PageNo")
    @Expose
    private int pageNo;
    @SerializedName("Pay_Mode")
    @Expose
    private String payMode;
    @SerializedName("ToDate")
    @Expose
    private String toDate;
    @SerializedName("U_ID")
    @Expose
    private int uID;
    @SerializedName("User_Type")
    @Expose
    private String userType;

    public String getAPIKey() {
        return aPIKey;
    }

    public void setAPIKey(String aPIKey) {
        this.aPIKey = aPIKey;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getUID() {
        return uID;
    }

    public void setUID(int uID) {
        this.uID = uID;
    }

    public int getCustomerID() {
        return customerID;
    }

    public void setCustomerID(int customerID) {
        this.customerID = customerID;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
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
}
