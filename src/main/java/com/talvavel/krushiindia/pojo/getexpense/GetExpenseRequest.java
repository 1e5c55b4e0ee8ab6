/*
 * Filter and paging parameters for the expense list; Gson sends them as JSON under each field's
 * @SerializedName key, and GetExpenseResponse parses the reply. The keys follow
 * GetDealerPaymentListRequest, with Exp_By and Category_ID taking the place of the admin and
 * dealer filters.
 */
package com.talvavel.krushiindia.pojo.getexpense;

import com.google.gson.annotations.SerializedName;

public class GetExpenseRequest {

    @SerializedName("APIKey")
    private String APIKey;

    @SerializedName("U_ID")
    private int UID;

    /**
     * Exp_By and Category_ID are ints, so an unset filter still appears in the JSON as 0.
     */
    @SerializedName("Exp_By")
    private int ExpBy;

    @SerializedName("Category_ID")
    private int CategoryID;

    /**
     * Dates travel as given; this class does no parsing or range check.
     */
    @SerializedName("FromDate")
    private String FromDate;

    @SerializedName("ToDate")
    private String ToDate;

    /**
     * The page number starts at 0 unless setPageNo is called, and the value is forwarded without
     * any bounds check.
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

    public int getExpBy() {
        return ExpBy;
    }

    public void setExpBy(int expBy) {
        ExpBy = expBy;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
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
