/*
 * Gson data holder for a ledger detail reply: the status fields ReturnCode, ReturnMsg and
 * ReturnValue, plus a list of entry rows. Each row carries text fields and whole-number credit,
 * debit and balance amounts. Gson fills the private fields directly through the @SerializedName
 * keys, so the Java field names can change freely, but the key strings must match the JSON
 * exactly.
 */
package com.talvavel.krushiindia.pojo.ledger;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LedgerDetailResponse {

    @SerializedName("ReturnCode")
    private String ReturnCode;
    @SerializedName("ReturnMsg")
    private String ReturnMsg;
    @SerializedName("ReturnValue")
    private String ReturnValue;
    /**
     * Gson leaves this null when the JSON has no Data key or sends an explicit null, so check it
     * before iterating. An empty JSON array gives an empty list.
     */
    @SerializedName("Data")
    private List<Data> Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String value) {
        ReturnCode = value;
    }

    public String getReturnMsg() {
        return ReturnMsg;
    }

    public void setReturnMsg(String value) {
        ReturnMsg = value;
    }

    public String getReturnValue() {
        return ReturnValue;
    }

    public void setReturnValue(String value) {
        ReturnValue = value;
    }

    public List<Data> getData() {
        return Data;
    }

    public void setData(List<Data> value) {
        Data = value;
    }

    /**
     * This row type shares its name with the outer Data field. Java keeps type names and field
     * names apart, so List<Data> resolves to this class.
     */
    public static class Data {

        @SerializedName("Remarks")
        private String Remarks;
        /**
         * Kept as the raw string from the server, with no date parsing here, so its format is
         * whatever the reply contains.
         */
        @SerializedName("TransactionDate")
        private String TransactionDate;
        @SerializedName("VoucherType")
        private String VoucherType;
        @SerializedName("Name")
        private String Name;
        /**
         * The amounts are int, so a missing key reads as 0. A fractional JSON number such as 12.5
         * makes Gson fail the parse with a JsonSyntaxException rather than round it.
         */
        @SerializedName("CreditAmt")
        private int CreditAmt;
        @SerializedName("RefTransactionType")
        private String RefTransactionType;
        @SerializedName("DebitAmt")
        private int DebitAmt;
        @SerializedName("GroupName")
        private String GroupName;
        @SerializedName("Balance")
        private int Balance;

        public String getTransactionDate() {
            return TransactionDate;
        }

        public void setTransactionDate(String value) {
            TransactionDate = value;
        }

        public String getVoucherType() {
            return VoucherType;
        }

        public void setVoucherType(String value) {
            VoucherType = value;
        }

        public String getName() {
            return Name;
        }

        public void setName(String value) {
            Name = value;
        }

        public int getCreditAmt() {
            return CreditAmt;
        }

        public void setCreditAmt(int value) {
            CreditAmt = value;
        }

        public int getDebitAmt() {
            return DebitAmt;
        }

        public void setDebitAmt(int value) {
            DebitAmt = value;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String value) {
            Remarks = value;
        }

        public String getRefTransactionType() {
            return RefTransactionType;
        }

        public void setRefTransactionType(String value) {
            RefTransactionType = value;
        }

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String value) {
            GroupName = value;
        }

        public int getBalance() {
            return Balance;
        }

        public void setBalance(int value) {
            Balance = value;
        }
    }
}
