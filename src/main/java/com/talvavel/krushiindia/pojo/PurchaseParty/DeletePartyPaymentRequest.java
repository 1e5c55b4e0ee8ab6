/*
 * Holds the four values sent to remove a party payment: an API key, a user ID, the payment's
 * transaction ID and the user type, each written by Gson under its @SerializedName key.
 */
package com.talvavel.krushiindia.pojo.PurchaseParty;

import com.google.gson.annotations.SerializedName;

public class DeletePartyPaymentRequest {


    @SerializedName("APIKey")
    private String APIKey;
    @SerializedName("U_ID")
    private int UID;
    /**
     * Zero unless set, since int fields default to 0 and are always serialised.
     */
    @SerializedName("Admin_Trans_ID")
    private int AdminTransID;
    @SerializedName("User_Type")
    private String UserType;

    public String getAPIKey() {
        return APIKey;
    }

    public void setAPIKey(String APIKey) {
        this.APIKey = APIKey;
    }

    public int getUID() {
        return UID;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }

    public int getAdminTransID() {
        return AdminTransID;
    }

    public void setAdminTransID(int AdminTransID) {
        this.AdminTransID = AdminTransID;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }
}
