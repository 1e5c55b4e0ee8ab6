/*
 * Models the JSON reply to a dealer payment list request: Gson fills the three status strings and
 * turns the Data array into a list of nested Data rows, one per array element. Any key missing
 * from the reply leaves its field at the Java default, which is null for the strings and the list
 * and 0 for the ints. Each row reuses most of the keys sent by AddDealerPaymentRequest and adds
 * the admin name, the dealer name and an entry date.
 */
package com.talvavel.krushiindia.pojo.getDealerPayment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDealerPaymentListResponse {

    /**
     * All three status fields are strings, including ReturnCode, so any check on them compares
     * text rather than numbers.
     */
    @SerializedName("ReturnCode")
    private String ReturnCode;

    @SerializedName("ReturnMsg")
    private String ReturnMsg;

    @SerializedName("ReturnValue")
    private String ReturnValue;

    /**
     * The field and the nested type share the name Data. Java keeps type names and variable names
     * apart, and the accessors spell the type as GetDealerPaymentListResponse.Data to make that
     * plain. The field is null when the reply has no Data key, so check it before iterating.
     */
    @SerializedName("Data")
    private List<Data> Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
    }

    public String getReturnMsg() {
        return ReturnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        ReturnMsg = returnMsg;
    }

    public String getReturnValue() {
        return ReturnValue;
    }

    public void setReturnValue(String returnValue) {
        ReturnValue = returnValue;
    }

    public List<GetDealerPaymentListResponse.Data> getData() {
        return Data;
    }

    public void setData(List<GetDealerPaymentListResponse.Data> data) {
        Data = data;
    }

    /**
     * One payment row. Gson builds it through the implicit no-argument constructor and sets the
     * fields directly, so the setters matter only for code that builds rows by hand.
     */
    public static class Data {

        @SerializedName("Admin_Trans_ID")
        private int AdminTransID;

        @SerializedName("Admin_ID")
        private int AdminID;

        /**
         * The lowercase keys adminname, dealername and entrydate must be matched exactly, because
         * Gson's key lookup is case-sensitive.
         */
        @SerializedName("adminname")
        private String adminname;

        @SerializedName("Dealer_ID")
        private int DealerID;

        @SerializedName("dealername")
        private String dealername;

        @SerializedName("Receipt_Amt")
        private int ReceiptAmt;

        /**
         * This row reads ReceiptDate with no underscore, while AddDealerPaymentRequest writes
         * Receipt_Date. The two keys differ, so this annotation cannot be copied from the add
         * request.
         */
        @SerializedName("ReceiptDate")
        private String ReceiptDate;

        @SerializedName("Receipt_Remark")
        private String ReceiptRemark;

        @SerializedName("Entry_By")
        private int EntryBy;

        @SerializedName("entrydate")
        private String entrydate;

        @SerializedName("Pay_Mode")
        private String PayMode;

        @SerializedName("Cheque_No")
        private String ChequeNo;
        /**
         * Cheque number and date stay null in rows whose JSON lacks them.
         */
        @SerializedName("Cheque_Date")
        private String ChequeDate;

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

        public String getAdminname() {
            return adminname;
        }

        public void setAdminname(String adminname) {
            this.adminname = adminname;
        }

        public int getDealerID() {
            return DealerID;
        }

        public void setDealerID(int dealerID) {
            DealerID = dealerID;
        }

        public String getDealername() {
            return dealername;
        }

        public void setDealername(String dealername) {
            this.dealername = dealername;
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

        public String getEntrydate() {
            return entrydate;
        }

        public void setEntrydate(String entrydate) {
            this.entrydate = entrydate;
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
    }
}
