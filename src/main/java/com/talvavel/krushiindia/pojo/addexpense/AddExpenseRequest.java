/*
 * Holds one expense or income entry that Gson turns into a JSON request body. Each @SerializedName
 * fixes the key that is sent, so Java field names can change freely but the annotation strings
 * cannot. The class is a plain mutable bean: callers fill it through setters before serialization.
 * Nothing here validates a field or checks fields against each other.
 */
package com.talvavel.krushiindia.pojo.addexpense;

import com.google.gson.annotations.SerializedName;

public class AddExpenseRequest {
    @SerializedName("APIKey")
    private String APIKey;
    @SerializedName("Category_ID")
    private int CategoryID;
    @SerializedName("Cheque_Date")
    private String ChequeDate;
    @SerializedName("Cheque_No")
    private String ChequeNo;
    @SerializedName("Entry_By")
    private int EntryBy;
    /**
     * The amount is an int, so only whole units fit, and anything fractional has to be rounded by
     * the caller before setExpAmt.
     */
    @SerializedName("Exp_Amt")
    private int ExpAmt;
    @SerializedName("Exp_By")
    private int ExpBy;
    /**
     * Dates are plain strings that are never parsed here, so whatever format the caller sets is
     * sent unchanged.
     */
    @SerializedName("Exp_Date")
    private String ExpDate;
    /**
     * Like every int here, this is 0 until set and is then sent as 0. An unset String stays null,
     * and Gson's default settings leave null fields out of the JSON.
     */
    @SerializedName("Expense_ID")
    private int ExpenseID;
    @SerializedName("Pay_Mode")
    private String PayMode;
    @SerializedName("Remark")
    private String Remark;
    @SerializedName("User_Type")
    private String UserType;
    /**
     * Gson reads the field, not the accessor, so the getter name isIsIncome has no effect on the
     * is_Income key.
     */
    @SerializedName("is_Income")
    private boolean isIncome;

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

    public int getExpenseID() {
        return ExpenseID;
    }

    public void setExpenseID(int ExpenseID) {
        this.ExpenseID = ExpenseID;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int CategoryID) {
        this.CategoryID = CategoryID;
    }

    public boolean isIsIncome() {
        return isIncome;
    }

    public void setIsIncome(boolean isIncome) {
        this.isIncome = isIncome;
    }

    public String getExpDate() {
        return ExpDate;
    }

    public void setExpDate(String ExpDate) {
        this.ExpDate = ExpDate;
    }

    public int getExpAmt() {
        return ExpAmt;
    }

    public void setExpAmt(int ExpAmt) {
        this.ExpAmt = ExpAmt;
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

    public int getExpBy() {
        return ExpBy;
    }

    public void setExpBy(int ExpBy) {
        this.ExpBy = ExpBy;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getEntryBy() {
        return EntryBy;
    }

    public void setEntryBy(int EntryBy) {
        this.EntryBy = EntryBy;
    }
}
