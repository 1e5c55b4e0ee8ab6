/*
 * Carries the filters sent when fetching purchase party payments: API key, user type, user ID,
 * customer ID, pay mode, a from and to date, and a page number. Callers set the fields, and Gson
 * writes each one under its @SerializedName key.
 */
package com.talvavel.krushiindia.pojo.PurchaseParty;

import com.google.gson.annotations.SerializedName;

public class GetPurchasePartyPaymentRequest {


    @SerializedName("APIKey")
    private String APIKey;
    @SerializedName("User_Type")
    private String UserType;
    @SerializedName("U_ID")
    private int UID;
    /**
     * CustomerID and PageNo are ints, so an unset value goes out as 0 rather than being left out
     * of the JSON.
     */
    @SerializedName("Customer_ID")
    private int CustomerID;
    @SerializedName("Pay_Mode")
    private String PayMode;
    /**
     * Dates pass through as strings; nothing here parses them or checks that FromDate comes before
     * ToDate.
     */
    @SerializedName("FromDate")
    private String FromDate;
    @SerializedName("ToDate")
    private String ToDate;
    @SerializedName("PageNo")
    private int PageNo;

    public String getAPIKey() {
        return APIKey;
    }

    public void setAPIKey(String APIKey) {
        this.APIKey = APIKey;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }

    public int getUID() {
        return UID;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }

    public int getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(int CustomerID) {
        this.CustomerID = CustomerID;
    }

    public String getPayMode() {
        return PayMode;
    }

    public void setPayMode(String PayMode) {
        this.PayMode = PayMode;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String FromDate) {
        this.FromDate = FromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String ToDate) {
        this.ToDate = ToDate;
    }

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int PageNo) {
        this.PageNo = PageNo;
    }
}
