/*
 * Gathers one dealer payment entry for Gson to serialise into a JSON body, each field under its
 * @SerializedName key. A caller fills it through the setters and passes the object on. Nothing
 * here validates or formats the values, so dates and cheque details go out exactly as the caller's
 * strings. It shares the Admin_Trans_ID, Admin_ID, Dealer_ID and Pay_Mode keys with the list and
 * delete classes of the same package.
 */
package com.talvavel.krushiindia.pojo.getDealerPayment;

import com.google.gson.annotations.SerializedName;

public class AddDealerPaymentRequest {

    @SerializedName("APIKey")
    private String APIKey;
    /**
     * Sent as 0 if never set, since an int field cannot be absent. The same key names the row in
     * DeleteDealerPaymentRequest and in the rows of GetDealerPaymentListResponse.
     */
    @SerializedName("Admin_Trans_ID")
    private int AdminTransID;
    @SerializedName("Admin_ID")
    private int AdminID;
    @SerializedName("Dealer_ID")
    private int DealerID;
    @SerializedName("Pay_Mode")
    private String PayMode;
    /**
     * Cheque number and date are plain strings. Under Gson's default settings a null one is left
     * out of the JSON rather than sent as null.
     */
    @SerializedName("Cheque_No")
    private String ChequeNo;
    @SerializedName("Cheque_Date")
    private String ChequeDate;
    /**
     * The amount is a whole number: an int cannot carry a fractional part.
     */
    @SerializedName("Receipt_Amt")
    private int ReceiptAmt;
    @SerializedName("Receipt_Date")
    private String ReceiptDate;
    @SerializedName("Receipt_Remark")
    private String ReceiptRemark;
    @SerializedName("Entry_By")
    private int EntryBy;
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

    public int getAdminTransID() {
        return AdminTransID;
    }

    public void setAdminTransID(int adminTransID) {
        AdminTransID = adminTransID;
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

    public String getPayMode() {
        return PayMode;
    }

    public void setPayMode(String payMode) {
        PayMode = payMode;
    }

    public String getChequeNo() {
        return ChequeNo;
    }

    public void setChequeNo(String chequeNo) {
        ChequeNo = chequeNo;
    }

    public String getChequeDate() {
        return ChequeDate;
    }

    public void setChequeDate(String chequeDate) {
        ChequeDate = chequeDate;
    }

    public int getReceiptAmt() {
        return ReceiptAmt;
    }

    public void setReceiptAmt(int receiptAmt) {
        ReceiptAmt = receiptAmt;
    }

    public String getReceiptDate() {
        return ReceiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        ReceiptDate = receiptDate;
    }

    public String getReceiptRemark() {
        return ReceiptRemark;
    }

    public void setReceiptRemark(String receiptRemark) {
        ReceiptRemark = receiptRemark;
    }

    public int getEntryBy() {
        return EntryBy;
    }

    public void setEntryBy(int entryBy) {
        EntryBy = entryBy;
    }
}
