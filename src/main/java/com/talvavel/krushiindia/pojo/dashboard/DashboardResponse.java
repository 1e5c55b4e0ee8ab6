/*
 * Receives the dashboard summary from the server. Gson fills a top-level envelope of return code,
 * message and value, and a nested Data object that holds the figures. The status strings and the
 * figures are independent fields, and nothing here ties a ReturnCode value to whether Data is
 * present. If the JSON has no Data key, getData returns null. Every figure is an int, so a key
 * missing from the JSON reads as 0, the same as a real zero.
 */
package com.talvavel.krushiindia.pojo.dashboard;

import com.google.gson.annotations.SerializedName;

public class DashboardResponse {
/**
 * The field and the nested type share the name Data. Java keeps type names and variable names
 * apart, so this compiles. Inside this class, a bare Data in an expression means the field.
 */
@SerializedName("Data")
private Data Data;
/**
 * ReturnCode is a String rather than a number, so any check against it must use string equality.
 */
@SerializedName("ReturnCode")
private String ReturnCode;
@SerializedName("ReturnMsg")
private String ReturnMsg;
@SerializedName("ReturnValue")
private String ReturnValue;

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

public Data getData() {
return Data;
}

public void setData(Data Data) {
this.Data = Data;
}

/**
 * The class is static, so it can be built without an enclosing DashboardResponse instance. All its
 * fields are ints that default to 0.
 */
public static class Data {

/**
 * Gson's int handling rejects a JSON number with a fractional part, such as 12.5, or one outside
 * the int range. It fails the whole parse with an exception rather than rounding.
 */
@SerializedName("CreditAmount")
private int CreditAmount;
@SerializedName("CreditLimit")
private int CreditLimit;
@SerializedName("CustCurMonthOut")
private int CustCurMonthOut;
@SerializedName("CustOutstanding")
private int CustOutstanding;
@SerializedName("DealerCurmonthOut")
private int DealerCurmonthOut;
/**
 * DealerOutstading and DealerOutstanding are bound to two different JSON keys. Each is filled only
 * when its own spelling appears in the response and otherwise stays 0.
 */
@SerializedName("DealerOutstading")
private int DealerOutstading;
@SerializedName("DealerOutstanding")
private int DealerOutstanding;
@SerializedName("DebitAmount")
private int DebitAmount;
@SerializedName("ExpenseCurMonth")
private int ExpenseCurMonth;
@SerializedName("ItemOutofstock")
private int ItemOutofstock;
@SerializedName("OutStanding")
private int OutStanding;
@SerializedName("TotalCustomer")
private int TotalCustomer;
@SerializedName("TotalDealerCommision")
private int TotalDealerCommision;
@SerializedName("TotalExpense")
private int TotalExpense;
@SerializedName("TotalOutstanding")
private int TotalOutstanding;
@SerializedName("TotalRecieved")
private int TotalRecieved;
/**
 * The lower-case keys totalCommision, totalbankbalance and totalcashbalance must match the
 * server's casing exactly, because Gson matches keys case-sensitively.
 */
@SerializedName("totalCommision")
private int totalCommision;
@SerializedName("totalbankbalance")
private int totalbankbalance;
@SerializedName("totalcashbalance")
private int totalcashbalance;

/**
 * This returns the value bound to the DealerOutstading key; getDealerOutstanding reads the other
 * spelling.
 */
public int getDealerOutstading() {
return DealerOutstading;
}

public void setDealerOutstading(int DealerOutstading) {
this.DealerOutstading = DealerOutstading;
}

public int getDealerCurmonthOut() {
return DealerCurmonthOut;
}

public void setDealerCurmonthOut(int DealerCurmonthOut) {
this.DealerCurmonthOut = DealerCurmonthOut;
}

public int getCustCurMonthOut() {
return CustCurMonthOut;
}

public void setCustCurMonthOut(int CustCurMonthOut) {
this.CustCurMonthOut = CustCurMonthOut;
}

public int getCustOutstanding() {
return CustOutstanding;
}

public void setCustOutstanding(int CustOutstanding) {
this.CustOutstanding = CustOutstanding;
}

public int getTotalExpense() {
return TotalExpense;
}

public void setTotalExpense(int TotalExpense) {
this.TotalExpense = TotalExpense;
}

public int getExpenseCurMonth() {
return ExpenseCurMonth;
}

public void setExpenseCurMonth(int ExpenseCurMonth) {
this.ExpenseCurMonth = ExpenseCurMonth;
}

public int getItemOutofstock() {
return ItemOutofstock;
}

public void setItemOutofstock(int ItemOutofstock) {
this.ItemOutofstock = ItemOutofstock;
}

public int getTotalcashbalance() {
return totalcashbalance;
}

public void setTotalcashbalance(int totalcashbalance) {
this.totalcashbalance = totalcashbalance;
}

public int getTotalbankbalance() {
return totalbankbalance;
}

public void setTotalbankbalance(int totalbankbalance) {
this.totalbankbalance = totalbankbalance;
}

public int getTotalCommision() {
return totalCommision;
}

public void setTotalCommision(int totalCommision) {
this.totalCommision = totalCommision;
}

public int getTotalCustomer() {
return TotalCustomer;
}

public void setTotalCustomer(int TotalCustomer) {
this.TotalCustomer = TotalCustomer;
}

public int getCreditAmount() {
return CreditAmount;
}

public void setCreditAmount(int CreditAmount) {
this.CreditAmount = CreditAmount;
}

public int getDebitAmount() {
return DebitAmount;
}

public void setDebitAmount(int DebitAmount) {
this.DebitAmount = DebitAmount;
}

public int getCreditLimit() {
return CreditLimit;
}

public void setCreditLimit(int CreditLimit) {
this.CreditLimit = CreditLimit;
}

public int getTotalOutstanding() {
return TotalOutstanding;
}

public void setTotalOutstanding(int TotalOutstanding) {
this.TotalOutstanding = TotalOutstanding;
}

public int getTotalRecieved() {
return TotalRecieved;
}

public void setTotalRecieved(int TotalRecieved) {
this.TotalRecieved = TotalRecieved;
}

public int getOutStanding() {
return OutStanding;
}

public void setOutStanding(int OutStanding) {
this.OutStanding = OutStanding;
}

public int getTotalDealerCommision() {
return TotalDealerCommision;
}

public void setTotalDealerCommision(int TotalDealerCommision) {
this.TotalDealerCommision = TotalDealerCommision;
}

/**
 * This reads only the DealerOutstanding key, so a response that uses the DealerOutstading spelling
 * leaves it at 0.
 */
public int getDealerOutstanding() {
return DealerOutstanding;
}

public void setDealerOutstanding(int DealerOutstanding) {
this.DealerOutstanding = DealerOutstanding;
}

}

}
