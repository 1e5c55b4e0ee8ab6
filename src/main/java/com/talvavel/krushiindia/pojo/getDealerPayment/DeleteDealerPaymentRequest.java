/*
 * Request body for deleting one dealer payment, keyed by Admin_Trans_ID. AddDealerPaymentRequest
 * sends the same JSON key and GetDealerPaymentListResponse.Data reads it, so the ID from a listed
 * row can be passed straight to setAdminTransID.
 */
package com.talvavel.krushiindia.pojo.getDealerPayment;

import com.google.gson.annotations.SerializedName;

public class DeleteDealerPaymentRequest {

    @SerializedName("APIKey")
    private String APIKey;
    @SerializedName("U_ID")
    private int UID;
    @SerializedName("Admin_Trans_ID")
    private int AdminTransID;
    /**
     * This String may stay null if unset, unlike the int IDs above, which default to 0.
     */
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

    public void setAdminTransID(int adminTransID) {
        AdminTransID = adminTransID;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }
}
