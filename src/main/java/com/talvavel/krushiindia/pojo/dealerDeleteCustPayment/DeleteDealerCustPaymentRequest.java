/*
 * Holds the request body that Gson turns into JSON to delete the receipt given by
 * Payment_Receipt_ID. Each field is written under its @SerializedName key, so the Java names and
 * accessors can change freely, but the annotation strings must match the server exactly.
 */
package com.talvavel.krushiindia.pojo.dealerDeleteCustPayment;

import com.google.gson.annotations.SerializedName;

public class DeleteDealerCustPaymentRequest {

    @SerializedName("APIKey")
    private String APIKey;
    @SerializedName("U_ID")
    private int UID;
    /**
     * An int has no null state and starts at 0, so if setPaymentReceiptID is never called the
     * receipt ID is sent as 0.
     */
    @SerializedName("Payment_Receipt_ID")
    private int PaymentReceiptID;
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

    public int getPaymentReceiptID() {
        return PaymentReceiptID;
    }

    public void setPaymentReceiptID(int paymentReceiptID) {
        PaymentReceiptID = paymentReceiptID;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }
}
