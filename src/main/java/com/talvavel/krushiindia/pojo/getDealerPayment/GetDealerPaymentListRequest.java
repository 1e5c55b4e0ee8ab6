/*
 * Filter and paging parameters for fetching dealer payments; Gson turns them into JSON under the
 * @SerializedName keys, and the matching rows come back as GetDealerPaymentListResponse. Here the
 * date, page and mode keys have no underscores (FromDate, ToDate, PageNo, PayMode). Those keys
 * cannot be copied from the Pay_Mode style used by the other classes.
 */
package com.talvavel.krushiindia.pojo.getDealerPayment;

import com.google.gson.annotations.SerializedName;

public class GetDealerPaymentListRequest {

    @SerializedName("APIKey")
    private String APIKey;

    @SerializedName("U_ID")
    private int UID;

    /**
     * Admin and dealer IDs are ints, so a filter left unset is sent as 0 rather than omitted.
     */
    @SerializedName("Admin_ID")
    private int AdminID;

    @SerializedName("Dealer_ID")
    private int DealerID;

    /**
     * Dates are free-form strings passed through unchanged; nothing here checks their format or
     * that FromDate comes before ToDate.
     */
    @SerializedName("FromDate")
    private String FromDate;

    @SerializedName("ToDate")
    private String ToDate;

    /**
     * The page number goes out as set and is 0 when setPageNo is never called.
     */
    @SerializedName("PageNo")
    private int PageNo;

    @SerializedName("PayMode")
    private String PayMode;

    @SerializedName("User_Type")
    private String UserType;

    public String getAPIKey() {
        return APIKey;
    }

    public void setAPIKey(String APIKey) {
        this.APIKey = APIKey;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public int getUID() {
        return UID;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }

    public int getAdminID() {
        return AdminID;
    }

    public void setAdminID(int adminID) {
        AdminID = adminID;
    }

    public int getDealerID() {
        return DealerID;
    }

    public void setDealerID(int dealerID) {
        DealerID = dealerID;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    public String getPayMode() {
        return PayMode;
    }

    public void setPayMode(String payMode) {
        PayMode = payMode;
    }
}
