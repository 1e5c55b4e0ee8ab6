/*
 * Carries one customer payment receipt as a Gson-serialized request, naming the customer, the
 * dealer, the total amount and how it was paid. Values are set one by one through setters and read
 * back by serialization or by the caller. No method checks fields against each other, so the
 * cheque number and date are sent whatever PayMode holds.
 */
package com.talvavel.krushiindia.pojo.customerreceipt;

import com.google.gson.annotations.SerializedName;

public class AddCustomerPaymentRequest {
    @SerializedName("APIKey")
    private String APIKey;
    /**
     * The cheque date and number are kept as raw strings. Left null, they are dropped from the
     * JSON under Gson's default null handling rather than sent empty.
     */
    @SerializedName("Cheque_Date")
    private String ChequeDate;
    @SerializedName("Cheque_No")
    private String ChequeNo;
    @SerializedName("Customer_ID")
    private int CustomerID;
    @SerializedName("Dealer_ID")
    private int DealerID;
    @SerializedName("Pay_Mode")
    private String PayMode;
    /**
     * Unset, this int is sent as 0, the same JSON an explicit 0 would produce, so the two cannot
     * be told apart.
     */
    @SerializedName("Payment_Receipt_ID")
    private int PaymentReceiptID;
    @SerializedName("Receipt_Date")
    private String ReceiptDate;
    @SerializedName("Receipt_Remark")
    private String ReceiptRemark;
    /**
     * This is a whole-number total, so a fractional receipt amount cannot be held and nothing
     * above Integer.MAX_VALUE can be set.
     */
    @SerializedName("Total_Receipt_Amt")
    private int TotalReceiptAmt;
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

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }

    public int getPaymentReceiptID() {
        return PaymentReceiptID;
    }

    public void setPaymentReceiptID(int PaymentReceiptID) {
        this.PaymentReceiptID = PaymentReceiptID;
    }

    public int getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(int CustomerID) {
        this.CustomerID = CustomerID;
    }

    public int getDealerID() {
        return DealerID;
    }

    public void setDealerID(int DealerID) {
        this.DealerID = DealerID;
    }

    public String getReceiptDate() {
        return ReceiptDate;
    }

    public void setReceiptDate(String ReceiptDate) {
        this.ReceiptDate = ReceiptDate;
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

    public int getTotalReceiptAmt() {
        return TotalReceiptAmt;
    }

    public void setTotalReceiptAmt(int TotalReceiptAmt) {
        this.TotalReceiptAmt = TotalReceiptAmt;
    }

    public String getReceiptRemark() {
        return ReceiptRemark;
    }

    public void setReceiptRemark(String ReceiptRemark) {
        this.ReceiptRemark = ReceiptRemark;
    }
}
