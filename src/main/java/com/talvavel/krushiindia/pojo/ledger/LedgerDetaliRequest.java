/*
 * Gson request body for the ledger detail query, sending a key, user type, date range, ledger id
 * and page number under the @SerializedName keys.
 */
package com.talvavel.krushiindia.pojo.ledger;

import com.google.gson.annotations.SerializedName;

public class LedgerDetaliRequest {

    @SerializedName("APIKey")
    private String APIKey;
    @SerializedName("ToDate")
    private String ToDate;
    @SerializedName("User_Type")
    private String UserType;
    @SerializedName("FromDate")
    private String FromDate;
    /**
     * PageNo and LedgerID are primitives, so an unset value goes out as 0 rather than being left
     * out. An unset String field is null, and Gson drops it from the JSON by default.
     */
    @SerializedName("PageNo")
    private int PageNo;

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

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String value) {
        FromDate = value;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String value) {
        ToDate = value;
    }
    public int getLedgerID() {
        return LedgerID;
    }

    public void setLedgerID(int value) {
        LedgerID = value;
    }

    /**
     * Declaring this field after its accessors makes no difference to Gson, which still writes it
     * under the LedgerID key.
     */
    @SerializedName("LedgerID")
    private int LedgerID;

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }
}
