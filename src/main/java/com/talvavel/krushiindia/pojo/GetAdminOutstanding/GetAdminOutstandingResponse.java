/*
 * Models a reply listing outstanding balances: a return code, message and value as strings, plus a
 * list of rows, each with a name and pay mode. Each row carries whole-number totals for sales,
 * receipts, expenses, transfers, purchases and party payments, alongside the opening, outstanding
 * and overall balances. Gson fills the private fields directly by their JSON keys. The getters and
 * setters only read and replace them, with no checks or derived values.
 */
package com.talvavel.krushiindia.pojo.GetAdminOutstanding;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAdminOutstandingResponse {


    /**
     * Kept as a String, so any code that tests for success has to compare text rather than
     * numbers.
     */
    @SerializedName("ReturnCode")
    private String ReturnCode;
    @SerializedName("ReturnMsg")
    private String ReturnMsg;
    @SerializedName("ReturnValue")
    private String ReturnValue;
    /**
     * Not initialised, so it stays null when the reply has no Data key, and callers iterating it
     * must allow for that.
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

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<Data> getData() {
        return Data;
    }

    public void setData(List<Data> Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so Gson can create rows without an enclosing response object.
     */
    public static class Data {
        @SerializedName("Name")
        private String Name;
        @SerializedName("PayMode")
        private String PayMode;
        /**
         * All amounts in a row are int: a missing key leaves 0, and Gson rejects a value with a
         * fractional part such as 12.5.
         */
        @SerializedName("OpeningBalance")
        private int OpeningBalance;
        @SerializedName("TotalSale")
        private int TotalSale;
        @SerializedName("TotalReceive")
        private int TotalReceive;
        @SerializedName("TotalExpence")
        private int TotalExpence;
        /**
         * Outstanding and TotalBalance are taken as sent; nothing here computes them from the
         * other totals.
         */
        @SerializedName("Outstanding")
        private int Outstanding;
        @SerializedName("KrushiTransfer")
        private int KrushiTransfer;
        @SerializedName("KrushiReceive")
        private int KrushiReceive;
        @SerializedName("TotalPurchase")
        private int TotalPurchase;
        @SerializedName("TotalPartyPayment")
        private int TotalPartyPayment;
        @SerializedName("PartyOutstanding")
        private int PartyOutstanding;
        @SerializedName("TotalBalance")
        private int TotalBalance;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPayMode() {
            return PayMode;
        }

        public void setPayMode(String PayMode) {
            this.PayMode = PayMode;
        }

        public int getOpeningBalance() {
            return OpeningBalance;
        }

        public void setOpeningBalance(int OpeningBalance) {
            this.OpeningBalance = OpeningBalance;
        }

        public int getTotalSale() {
            return TotalSale;
        }

        public void setTotalSale(int TotalSale) {
            this.TotalSale = TotalSale;
        }

        public int getTotalReceive() {
            return TotalReceive;
        }

        public void setTotalReceive(int TotalReceive) {
            this.TotalReceive = TotalReceive;
        }

        public int getTotalExpence() {
            return TotalExpence;
        }

        public void setTotalExpence(int TotalExpence) {
            this.TotalExpence = TotalExpence;
        }

        public int getOutstanding() {
            return Outstanding;
        }

        public void setOutstanding(int Outstanding) {
            this.Outstanding = Outstanding;
        }

        public int getKrushiTransfer() {
            return KrushiTransfer;
        }

        public void setKrushiTransfer(int KrushiTransfer) {
            this.KrushiTransfer = KrushiTransfer;
        }

        public int getKrushiReceive() {
            return KrushiReceive;
        }

        public void setKrushiReceive(int KrushiReceive) {
            this.KrushiReceive = KrushiReceive;
        }

        public int getTotalPurchase() {
            return TotalPurchase;
        }

        public void setTotalPurchase(int TotalPurchase) {
            this.TotalPurchase = TotalPurchase;
        }

        public int getTotalPartyPayment() {
            return TotalPartyPayment;
        }

        public void setTotalPartyPayment(int TotalPartyPayment) {
            this.TotalPartyPayment = TotalPartyPayment;
        }

        public int getPartyOutstanding() {
            return PartyOutstanding;
        }

        public void setPartyOutstanding(int PartyOutstanding) {
            this.PartyOutstanding = PartyOutstanding;
        }

        public int getTotalBalance() {
            return TotalBalance;
        }

        /**
         * Setters overwrite without validation, so negative or mutually inconsistent totals are
         * kept as given.
         */
        public void setTotalBalance(int TotalBalance) {
            this.TotalBalance = TotalBalance;
        }
    }
}
