/*
 * Models the JSON reply to an expense list request. Gson fills the status strings and a single
 * Data object, which holds the _list array of List_data rows plus overall Income and Outcome
 * values. The totals on Data are strings while the per-row Income and Outcome are ints, so summing
 * rows and showing totals use different types. Missing keys leave fields at Java defaults: null
 * for strings, objects and lists, 0 for ints and false for booleans.
 */
package com.talvavel.krushiindia.pojo.getexpense;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetExpenseResponse {

    @SerializedName("ReturnCode")
    private String ReturnCode;

    @SerializedName("ReturnMsg")
    private String ReturnMsg;

    @SerializedName("ReturnValue")
    private String ReturnValue;

    /**
     * Unlike in GetDealerPaymentListResponse, Data here is one object rather than an array, and a
     * reply carrying an array under Data would not parse into this field. It is null if the key is
     * absent, so check it before reading the list.
     */
    @SerializedName("Data")
    private Data Data;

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

    public GetExpenseResponse.Data getData() {
        return Data;
    }

    public void setData(GetExpenseResponse.Data data) {
        Data = data;
    }

    /**
     * Wrapper around the rows and the totals. The field and the type share the name Data, which
     * Java allows because types and variables live in separate namespaces.
     */
    public static class Data {
        /**
         * The JSON key starts with an underscore while the Java field is list. The field is null
         * when _list is missing, and getList hands that null straight to the caller.
         */
        @SerializedName("_list")
        private List<List_data> list;

        /**
         * Totals come back as strings, so any arithmetic on them needs parsing first, and a null
         * means the key was absent.
         */
        @SerializedName("Outcome")
        private String Outcome;

        @SerializedName("Income")
        private String Income;

        public String getIncome() {
            return Income;
        }

        public void setIncome(String income) {
            Income = income;
        }

        public String getOutcome() {
            return Outcome;
        }

        public void setOutcome(String outcome) {
            Outcome = outcome;
        }

        public List<List_data> getList() {
            return list;
        }

        public void setList(List<List_data> list) {
            this.list = list;
        }

        /**
         * One expense line. The Income and Outcome keys appear again at row level but as ints, so
         * the same key name maps to different Java types in the two classes.
         */
        public static class List_data {

            /**
             * The serial number is taken from the reply as is; nothing here computes or renumbers
             * it.
             */
            @SerializedName("SrNo")
            private int SrNo;

            @SerializedName("Expense_ID")
            private int ExpenseID;

            @SerializedName("Category_ID")
            private int CategoryID;

            @SerializedName("Category_Name")
            private String CategoryName;

            @SerializedName("expdate")
            private String expdate;

            /**
             * Amounts are ints, so a fractional value in the JSON cannot be read into them.
             */
            @SerializedName("Exp_Amt")
            private int ExpAmt;

            @SerializedName("Exp_By")
            private int ExpBy;

            @SerializedName("User_FullName")
            private String UserFullName;

            @SerializedName("Remark")
            private String Remark;

            @SerializedName("Entry_By")
            private int EntryBy;

            @SerializedName("EntryDate")
            private String EntryDate;

            /**
             * Gson sets this field from the is_Income key directly, so the accessor names
             * isIsIncome and setIsIncome play no part in parsing. It is false when the key is
             * missing.
             */
            @SerializedName("is_Income")
            private boolean isIncome;

            /**
             * Per-row income and outcome are 0 when absent, so a row without them looks like a
             * zero amount.
             */
            @SerializedName("Income")
            private int Income;
            @SerializedName("Outcome")
            private int Outcome;

            @SerializedName("Pay_Mode")
            private String PayMode;

            /**
             * Cheque fields are null on rows whose JSON does not include them.
             */
            @SerializedName("Cheque_No")
            private String ChequeNo;
            @SerializedName("Cheque_Date")
            private String ChequeDate;

            public int getSrNo() {
                return SrNo;
            }

            public void setSrNo(int srNo) {
                SrNo = srNo;
            }

            public int getExpenseID() {
                return ExpenseID;
            }

            public void setExpenseID(int expenseID) {
                ExpenseID = expenseID;
            }

            public int getCategoryID() {
                return CategoryID;
            }

            public void setCategoryID(int categoryID) {
                CategoryID = categoryID;
            }

            public String getCategoryName() {
                return CategoryName;
            }

            public void setCategoryName(String categoryName) {
                CategoryName = categoryName;
            }

            public int getIncome() {
                return Income;
            }

            public void setIncome(int income) {
                Income = income;
            }

            public int getOutcome() {
                return Outcome;
            }

            public void setOutcome(int outcome) {
                Outcome = outcome;
            }

            public String getExpdate() {
                return expdate;
            }

            public void setExpdate(String expdate) {
                this.expdate = expdate;
            }

            public int getExpAmt() {
                return ExpAmt;
            }

            public void setExpAmt(int expAmt) {
                ExpAmt = expAmt;
            }

            public int getExpBy() {
                return ExpBy;
            }

            public void setExpBy(int expBy) {
                ExpBy = expBy;
            }

            public String getUserFullName() {
                return UserFullName;
            }

            public void setUserFullName(String userFullName) {
                UserFullName = userFullName;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String remark) {
                Remark = remark;
            }

            public int getEntryBy() {
                return EntryBy;
            }

            public void setEntryBy(int entryBy) {
                EntryBy = entryBy;
            }

            public String getEntryDate() {
                return EntryDate;
            }

            public void setEntryDate(String entryDate) {
                EntryDate = entryDate;
            }

            public boolean isIsIncome() {
                return isIncome;
            }

            public void setIsIncome(boolean income) {
                isIncome = income;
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
}
