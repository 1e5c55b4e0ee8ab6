/*
 * Carries the values sent to fetch payment details for a single party: API key, user type, user
 * ID, party ID, a from and to date, and a page number. Gson writes each one under its
 * @SerializedName key.
 */
package com.talvavel.krushiindia.pojo.PurchaseParty;

import com.google.gson.annotations.SerializedName;

public class PurchasePartyPaymentDetailRequest {


    @SerializedName("APIKey")
    private String APIKey;
    @SerializedName("User_Type")
    private String UserType;
    @SerializedName("U_ID")
    private int UID;
    /**
     * Sent under the key Party_ID, whereas GetPurchasePartyPaymentRequest filters by Customer_ID;
     * as an int it goes out as 0 if never set.
     */
    @SerializedName("Party_ID")
    private int PartyID;
    @SerializedName("FromDate")
    private String FromDate;
    @SerializedName("ToDate")
    private String ToDate;
    /**
     * Sent as given; nothing here checks that it is positive, and an unset value goes out as 0.
     */
    @SerializedName("PageNo")
    private int PageNo;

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

    public int getUID() {
        return UID;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }

    public int getPartyID() {
        return PartyID;
    }

    public void setPartyID(int PartyID) {
        this.PartyID = PartyID;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String FromDate) {
        this.FromDate = FromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String ToDate) {
        this.ToDate = ToDate;
    }

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int PageNo) {
        this.PageNo = PageNo;
    }
}
