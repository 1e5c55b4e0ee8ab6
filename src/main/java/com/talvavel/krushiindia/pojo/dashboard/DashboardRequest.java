/*
 * Holds the API key, user id and user type sent in the dashboard request body. It has setters
 * only, because Gson serializes the fields directly and ignores methods.
 */
package com.talvavel.krushiindia.pojo.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardRequest {

    @SerializedName("APIKey")
    @Expose
    private String aPIKey;
    @SerializedName("U_ID")
    @Expose
    private int uID;
    @SerializedName("User_Type")
    @Expose
    private String userType;

    public void setAPIKey(String aPIKey) {
        this.aPIKey = aPIKey;
    }

    public void setUID(int uID) {
        this.uID = uID;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
