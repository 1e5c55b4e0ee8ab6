/*
 * Gson request body for the ledger list, sending a user id under U_ID together with a key and user
 * type. The Java field UID differs from its JSON key, so renaming the field leaves the wire format
 * unchanged, while editing the annotation string changes it.
 */
package com.talvavel.krushiindia.pojo.ledger;

import com.google.gson.annotations.SerializedName;

public class LedgerRequest {

    @SerializedName("U_ID")
    private int UID;
    @SerializedName("APIKey")
    private String APIKey;
    @SerializedName("User_Type")
    private String UserType;

    public String getAPIKey() {
        return APIKey;
    }

    public void setAPIKey(String value) {
        APIKey = value;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String value) {
        UserType = value;
    }

    public int getUID() {
        return UID;
    }

    public void setUID(int value) {
        UID = value;
    }

}
