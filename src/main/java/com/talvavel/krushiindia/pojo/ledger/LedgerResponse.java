/*
 * Gson reply holder for the ledger summary list. It has the same ReturnCode, ReturnMsg and
 * ReturnValue status fields as the detail reply, plus Data rows. Each row holds a ledger id, a
 * name, and whole-number opening balance, inward, outward and balance figures.
 */
package com.talvavel.krushiindia.pojo.ledger;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LedgerResponse {

    @SerializedName("ReturnCode")
    private String ReturnCode;
    @SerializedName("ReturnMsg")
    private String ReturnMsg;
    @SerializedName("ReturnValue")
    private String ReturnValue;
    /**
     * Gson leaves this null when the key is absent or null in the JSON. An empty array gives an
     * empty list.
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
     * Nothing here checks that OpeningBalance plus Inward minus Outward equals Balance. Each
     * figure is taken exactly as the server sends it.
     */
    public static class Data {
        /**
         * Every numeric field is int. A missing key reads as 0, and a fractional or out-of-range
         * JSON number makes Gson fail the whole parse.
         */
        @SerializedName("LedgerID")
        private int LedgerID;
        @SerializedName("Name")
        private String Name;
        @SerializedName("OpeningBalance")
        private int OpeningBalance;
        @SerializedName("Inward")
        private int Inward;
        @SerializedName("Outward")
        private int Outward;
        @SerializedName("Balance")
        private int Balance;

        public int getLedgerID() {
            return LedgerID;
        }

        public void setLedgerID(int value) {
            LedgerID = value;
        }

        public String getName() {
            return Name;
        }

        public void setName(String value) {
            Name = value;
        }

        public int getOpeningBalance() {
            return OpeningBalance;
        }

        public void setOpeningBalance(int value) {
            OpeningBalance = value;
        }

        public int getInward() {
            return Inward;
        }

        public void setInward(int value) {
            Inward = value;
        }

        public int getOutward() {
            return Outward;
        }

        public void setOutward(int value) {
            Outward = value;
        }

        public int getBalance() {
            return Balance;
        }

        public void setBalance(int value) {
            Balance = value;
        }
    }
}
