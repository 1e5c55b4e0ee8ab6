/*
 * Holds the four values sent for a purchase party report (API key, user type, admin ID and
 * customer ID), each written by Gson under its @SerializedName key.
 */
package com.talvavel.krushiindia.pojo.PurchaseParty;

import com.google.gson.annotations.SerializedName;

public class PurchsePartyReportRequest {


    @SerializedName("APIKey")
    private String APIKey;
    @SerializedName("User_Type")
    private String UserType;
    /**
     * Both IDs are ints, so an unset one is sent as 0 rather than being omitted.
     */
    @SerializedName("Admin_ID")
    private int AdminID;
    @SerializedName("Customer_ID")
    private int CustomerID;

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

    public int getAdminID() {
        return AdminID;
    }

    public void setAdminID(int AdminID) {
        this.AdminID = AdminID;
    }

    public int getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(int CustomerID) {
        this.CustomerID = CustomerID;
    }
}
