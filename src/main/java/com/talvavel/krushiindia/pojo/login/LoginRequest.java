/*
 * Holds the login request body: API key, device key, user name and password, sent under the JSON
 * keys in the annotations. Only setters exist because Gson writes the fields directly, and an
 * unset String field is left out of the JSON since Gson skips nulls unless serializeNulls is
 * enabled.
 */
package com.talvavel.krushiindia.pojo.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("APIKey")
    @Expose
    private String aPIKey;
    @SerializedName("DeviceKey")
    @Expose
    private String deviceKey;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("Password")
    @Expose
    private String password;

    public void setAPIKey(String aPIKey) {
        this.aPIKey = aPIKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
