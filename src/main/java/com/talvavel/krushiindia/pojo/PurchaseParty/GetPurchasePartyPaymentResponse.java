/*
 * Models a reply listing payments made to purchase parties: a return code, message and value as
 * strings, plus a list of payment rows. Each row holds the transaction, admin and party IDs, the
 * customer and admin names, the pay mode, amount, receipt and entry dates, cheque details, remark
 * and the entering user's ID. Gson fills the private fields by their JSON keys, and the accessors
 * only read or replace them.
 */
package com.talvavel.krushiindia.pojo.PurchaseParty;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPurchasePartyPaymentResponse {


    @SerializedName("ReturnCode")
    private String ReturnCode;
    @SerializedName("ReturnMsg")
    private String ReturnMsg;
    @SerializedName("ReturnValue")
    private String ReturnValue;
    /**
     * Null when the reply omits Data, since no list is created here; the getter returns this same
     * list, not a copy.
     */
    @SerializedName("Data")
    private List<Data> Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public String getReturnMsg() {
        return ReturnMsg;
    }

    public void setReturnMsg(String ReturnMsg) {
        this.ReturnMsg = ReturnMsg;
    }

    public String getReturnValue() {
        return ReturnValue;
    }

    public void setReturnValue(String ReturnValue) {
        this.ReturnValue = ReturnValue;
    }

    public List<Data> getData() {
        return Data;
    }

    public void setData(List<Data> Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so rows are built without any enclosing response instance.
     */
    public static class Data {
        /**
         * Several keys differ from AddPartyPaymentRequest: this reply reads ReceiptDate, ChequeNo
         * and ChequeDate without underscores, while that request writes Receipt_Date, Cheque_No
         * and Cheque_Date. Copying values between the two must therefore go field by field through
         * the accessors.
         */
        @SerializedName("Admin_Trans_ID")
        private int AdminTransID;
        @SerializedName("Admin_ID")
        private int AdminID;
        @SerializedName("PurchaseParty_ID")
        private int PurchasePartyID;
        /**
         * The field is named payMode in lower camel case, unlike its neighbours; its accessors are
         * still getPayMode and setPayMode, and the JSON key is Pay_Mode.
         */
        @SerializedName("Pay_Mode")
        private String payMode;
        @SerializedName("CustomerName")
        private String CustomerName;
        @SerializedName("AdminName")
        private String AdminName;
        /**
         * Whole-number amount: a missing key yields 0, and a fractional value fails Gson parsing.
         */
        @SerializedName("Receipt_Amt")
        private int ReceiptAmt;
        @SerializedName("ReceiptDate")
        private String ReceiptDate;
        @SerializedName("ChequeNo")
        private String ChequeNo;
        @SerializedName("ChequeDate")
        private String ChequeDate;
        @SerializedName("Receipt_Remark")
        private String ReceiptRemark;
        /**
         * The entry date is kept as a raw string under the lower-case key entrydate, separate from
         * ReceiptDate.
         */
        @SerializedName("entrydate")
        private String entrydate;
        @SerializedName("Entry_By")
        private int EntryBy;

        public int getAdminTransID() {
            return AdminTransID;
        }

        public void setAdminTransID(int AdminTransID) {
            this.AdminTransID = AdminTransID;
        }

        public int getAdminID() {
            return AdminID;
        }

        public void setAdminID(int AdminID) {
            this.AdminID = AdminID;
        }

        public String getAdminName() {
            return AdminName;
        }

        public void setAdminName(String AdminName) {
            this.AdminName = AdminName;
        }

        public int getPurchasePartyID() {
            return PurchasePartyID;
        }

        public void setPurchasePartyID(int PurchasePartyID) {
            this.PurchasePartyID = PurchasePartyID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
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

        public String getEntrydate() {
            return entrydate;
        }

        public void setEntrydate(String entrydate) {
            this.entrydate = entrydate;
        }

        public String getPayMode() {
            return payMode;
        }

        public void setPayMode(String payMode) {
            this.payMode = payMode;
        }
    }
}
