/*
 * Models the commission report reply: a return code, a ReturnValue string and a list giving each
 * user's id, full name and commission amount.
 */
package com.talvavel.krushiindia.pojo.outstanding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ReturnValue holds the report totals as "total,pay,remain".
 */
public class CommissionReportResponse {

    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    /**
     * Kept as one string; splitting it on commas into its three parts is left to the caller.
     */
    @SerializedName("ReturnValue")
    @Expose
    private String returnValue;
    @SerializedName("Data")
    @Expose
    private List<Data> data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnValue() {
        return returnValue;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        @SerializedName("U_ID")
        @Expose
        private int uID;
        @SerializedName("User_FullName")
        @Expose
        private String userFullName;
        /**
         * Integer, so a missing CommisonAmt stays null, and unboxing it into an int without a
         * check throws NullPointerException.
         */
        @SerializedName("CommisonAmt")
        @Expose
        private Integer commisonAmt;

        public int getUID() {
            return uID;
        }

        public String getUserFullName() {
            return userFullName;
        }

        public Integer getCommisonAmt() {
            return commisonAmt;
        }
    }
}
