/*
 * Carries the fields sent to record a payment to a purchase party: an API key and user type, the
 * transaction, admin and party IDs, the pay mode with cheque number and date, and the receipt
 * amount, date and remark, plus the ID of whoever entered it. A caller fills it through the
 * setters, and Gson turns it into JSON, writing each field under its @SerializedName key.
 */
package com.talvavel.krushiindia.pojo.PurchaseParty;

import com.google.gson.annotations.SerializedName;

public class AddPartyPaymentRequest {


    /**
     * String fields left unset stay null, and with Gson's default settings they are omitted from
     * the JSON.
     */
    @SerializedName("APIKey")
    private String APIKey;
    @SerializedName("User_Type")
    private String UserType;
    /**
     * Primitive int with no initialiser, so if the setter is never called Gson still sends 0
     * rather than leaving the key out.
     */
    @SerializedName("Admin_Trans_ID")
    private int AdminTransID;
    @SerializedName("Admin_ID")
    private int AdminID;
    @SerializedName("PurchaseParty_ID")
    private int PurchasePartyID;
    @SerializedName("Pay_Mode")
    private String PayMode;
    @SerializedName("Cheque_No")
    private String ChequeNo;
    /**
     * Cheque and receipt dates are plain strings sent as set; no format is parsed or checked here.
     */
    @SerializedName("Cheque_Date")
    private String ChequeDate;
    /**
     * Whole-number amount only; a fractional sum cannot be held.
     */
    @SerializedName("Receipt_Amt")
    private int ReceiptAmt;
    @SerializedName("Receipt_Date")
    private String ReceiptDate;
    @SerializedName("Receipt_Remark")
    private String ReceiptRemark;
    @SerializedName("Entry_By")
    private int EntryBy;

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

    public int getAdminID() {
        return AdminID;
    }

    public void setAdminID(int AdminID) {
        this.AdminID = AdminID;
    }

    public int getAdminTransID() {
        return AdminTransID;
    }

    public void setAdminTransID(int AdminTransID) {
        this.AdminTransID = AdminTransID;
    }

    public int getPurchasePartyID() {
        return PurchasePartyID;
    }

    public void setPurchasePartyID(int PurchasePartyID) {
        this.PurchasePartyID = PurchasePartyID;
    }

    public String getPayMode() {
        return PayMode;
    }

    public void setPayMode(String PayMode) {
        this.PayMode = PayMode;
    }

    public String getChequeNo() {
        return ChequeNo;
    }

    public void setChequeNo(String ChequeNo) {
        this.ChequeNo = ChequeNo;
    }

    public String getChequeDate() {
        return ChequeDate;
    }

    public void setChequeDate(String ChequeDate) {
        this.ChequeDate = ChequeDate;
    }

    public int getReceiptAmt() {
        return ReceiptAmt;
    }

    public void setReceiptAmt(int ReceiptAmt) {
        this.ReceiptAmt = ReceiptAmt;
    }

    public String getReceiptDate() {
        return ReceiptDate;
    }

    public void setReceiptDate(String ReceiptDate) {
        this.ReceiptDate = ReceiptDate;
    }

    public String getReceiptRemark() {
        return ReceiptRemark;
    }

    public void setReceiptRemark(String ReceiptRemark) {
        this.ReceiptRemark = ReceiptRemark;
    }

    public int getEntryBy() {
        return EntryBy;
    }

    public void setEntryBy(int EntryBy) {
        this.EntryBy = EntryBy;
    }
}
