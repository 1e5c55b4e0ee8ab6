/*
 * Builds the JSON body for deleting one expense; Gson writes each field under its @SerializedName
 * key rather than under the field name.
 */
package com.talvavel.krushiindia.pojo.deleteExpense;

import com.google.gson.annotations.SerializedName;

public class DeleteExpenseRequest {

    @SerializedName("APIKey")
    private String APIKey;

    @SerializedName("U_ID")
    private int UID;

    /**
     * Because this is a primitive int, skipping setExpenseID puts 0 in the payload instead of
     * leaving the key out, so the caller must set it before sending.
     */
    @SerializedName("Expense_ID")
    private int ExpenseID;

    @SerializedName("User_Type")
    private String UserType;

    public String getAPIKey() {
        return APIKey;
    }

    public void setAPIKey(String APIKey) {
        this.APIKey = APIKey;
    }

    public int getUID() {
        return UID;
    }

    public void setUID(int UID) {
        this.UID = UID;
    }

    public int getExpenseID() {
        return ExpenseID;
    }

    public void setExpenseID(int expenseID) {
        ExpenseID = expenseID;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }
}
