/*
 * Models a payment detail reply: a ReturnCode and a list of ledger entries, each with a narration,
 * date text, integer credit and debit, and an outstanding figure kept as text.
 */
package com.talvavel.krushiindia.pojo.PurchaseParty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PurchasePartyPaymentDetailResponse {

    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("Data")
    @Expose
    private List<Data> data;

    public String getReturnCode() {
        return returnCode;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        @SerializedName("Narration")
        @Expose
        private String narration;
        @SerializedName("Date")
        @Expose
        private String date;
        /**
         * Integer rather than int, so a missing Credit or Debit stays null instead of becoming 0;
         * check for null before doing arithmetic.
         */
        @SerializedName("Credit")
        @Expose
        private Integer credit;
        @SerializedName("Debit")
        @Expose
        private Integer debit;
        /**
         * Kept as a String, so it displays exactly as sent and must be parsed before any sum.
         */
        @SerializedName("Outstanding")
        @Expose
        private String outstanding;

        public String getNarration() {
            return narration;
        }

        public String getDate() {
            return date;
        }

        public Integer getCredit() {
            return credit;
        }

        public Integer getDebit() {
            return debit;
        }

        public String getOutstanding() {
            return outstanding;
        }
    }
}
