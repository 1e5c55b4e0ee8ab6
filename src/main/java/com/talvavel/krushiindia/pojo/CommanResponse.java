/*
 * Maps a JSON reply holding a ReturnCode and a ReturnMsg string onto two read-only fields; either
 * one stays null when its key is absent.
 */
package com.talvavel.krushiindia.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of every add and delete endpoint.
 */
public class CommanResponse {

    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("ReturnMsg")
    @Expose
    private String returnMsg;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }
}
