/*
 * Stand-in back end: the data model of the distributor's books held in memory, loaded from one
 * seed file, and the app's endpoints computed from it. Nothing is cached, so every write shows
 * in every figure on the next read.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

public class Backend {

    public static final int PAGE_SIZE = 10;
    public static final String API_KEY = System.getProperty("standin.apiKey", "YOUR_API_KEY");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/uuuu").withResolverStyle(ResolverStyle.STRICT);

    // Records of the seed file. Dates are dd/MM/yyyy strings.
    public static class User {
        public int id, adminId, openingDue, creditLimit;
        public String name, userName, password, type;
    }

    public static class Ledger {
        public int id, adminId, opening;
        public String name, mode;
    }

    public static class Category {
        public int id;
        public String name;
    }

    public static class Customer {
        public int id, dealerId, opening;
        public String name, type, village = "", mobileNo = "";
    }

    public static class Item {
        public int id;
        public String name;
    }

    public static class Pack {
        public int id, itemId, openingStock, commissionPerUnit;
        public String text;
    }

    public static class Sale {
        public int id, customerId, packId, qty, amount;
        public String date, billNo = "", billPath = "";
    }

    public static class Purchase {
        public int id, partyId, adminId, packId, qty, amount;
        public String date, billNo = "";
    }

    public static class CommissionPayment {
        public int id, dealerId, amount;
        public String date, remark = "";
    }

    /**
     * What receipts, payments and expenses share.
     */
    public static class Record {
        public int id, amount;
        public String date, payMode, chequeNo = "", chequeDate = "", remark = "", entryDate;
    }

    public static class Receipt extends Record {
        public int customerId, dealerId;
    }

    /**
     * A dealer payment (dealerId set) or a purchase-party payment (partyId set); both take their
     * id from one sequence.
     */
    public static class Payment extends Record {
        public int adminId, dealerId, partyId, entryBy;
    }

    public static class Expense extends Record {
        public int categoryId, expBy, entryBy;
        public boolean isIncome;
    }

    public String today;
    public List<User> users = new ArrayList<>();
    public List<Ledger> ledgers = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Customer> customers = new ArrayList<>();
    public List<Item> items = new ArrayList<>();
    public List<Pack> packs = new ArrayList<>();
    public List<Sale> sales = new ArrayList<>();
    public List<Purchase> purchases = new ArrayList<>();
    public List<CommissionPayment> commissionPayments = new ArrayList<>();
    public List<Receipt> receipts = new ArrayList<>();
    public List<Payment> dealerPayments = new ArrayList<>();
    public List<Payment> partyPayments = new ArrayList<>();
    public List<Expense> expenses = new ArrayList<>();

    public static Backend load(String seedPath) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(seedPath), StandardCharsets.UTF_8)) {
            Backend backend = new Gson().fromJson(reader, Backend.class);
            if (backend.today == null || backend.today.isEmpty()) {
                backend.today = LocalDate.now().format(DATE);
            }
            return backend;
        }
    }

    // ---------------------------------------------------------------- request dispatch

    public Map<String, Object> answer(String path, JsonObject req) {
        if (!API_KEY.equals(str(req, "APIKey"))) {
            return fail("Invalid API key");
        }
        switch (path) {
            case "/Login": return login(req);
            case "/DashBoard": return dashboard(req);
            case "/GetExpence": return getExpense(req);
            case "/AddExpence": return addExpense(req);
            case "/DeleteExpence": return deleteExpense(req);
            case "/GetDealerPayment": return getDealerPayment(req);
            case "/AddPayment": return addDealerPayment(req);
            case "/DeletePayment": return deletePayment(req, dealerPayments);
            case "/GetCustomerPayment": return getCustomerPayment(req);
            case "/AddCustomerPayment": return addCustomerPayment(req);
            case "/DeleteCustomerPayment": return deleteCustomerPayment(req);
            case "/GetLedger": return getLedger(req);
            case "/GetLedgerDetail": return getLedgerDetail(req);
            case "/GetPurchasePartyPayment": return getPartyPayment(req);
            case "/AddPurchasePartyPayment": return addPartyPayment(req);
            case "/DeletePurchasePartyPayment": return deletePayment(req, partyPayments);
            case "/ReportGetPurchasePartyPayment": return partyReport(req);
            case "/ReportGetPurchasePartyPaymentDetail": return partyDetail(req);
            case "/GetAdminOutstanding": return adminOutstanding();
            case "/GetCustomerOutstanding": return customerOutstanding(req);
            case "/GetCustomerOutstandingDetail": return customerDetail(req);
            case "/GetDealerOutstanding": return dealerOutstanding(req);
            case "/GetDealerOutstandingDetail": return dealerDetail(req);
            case "/GetItemStock": return itemStock(req);
            case "/GetCommisionReport": return commissionReport(req);
            case "/GetCommisionDetailReport": return commissionDetail(req);
            default: return fail("Unknown endpoint " + path);
        }
    }

    // ---------------------------------------------------------------- login and dashboard

    private Map<String, Object> login(JsonObject req) {
        String userName = str(req, "UserName");
        User user = users.stream().filter(u -> u.userName.equalsIgnoreCase(userName)).findFirst()
                .orElse(users.stream().filter(u -> u.name.equalsIgnoreCase(userName)).findFirst().orElse(null));
        if (user == null || !user.password.equals(str(req, "Password"))) {
            return fail("Invalid user name or password");
        }
        boolean admin = isAdmin(user);
        List<Map<String, Object>> dealers = users.stream().filter(u -> admin || u == user)
                .map(u -> obj("ID", u.id, "Name", u.name, "User_Type", u.type)).collect(Collectors.toList());
        List<Map<String, Object>> customerList = customers.stream()
                .filter(c -> admin || (isSales(c) && c.dealerId == user.id))
                .map(c -> obj("ID", c.id, "Name", c.name, "User_Type", c.type)).collect(Collectors.toList());
        List<Map<String, Object>> categoryList = categories.stream()
                .map(c -> obj("ID", c.id, "Name", c.name)).collect(Collectors.toList());
        return ok("Login successful", "", obj("U_ID", user.id, "User_Type", user.type, "User_FullName", user.name,
                "Category", categoryList, "Dealer", dealers, "Customer", customerList));
    }

    private Map<String, Object> dashboard(JsonObject req) {
        User user = user(num(req, "U_ID"));
        if (user == null) {
            return fail("User not found");
        }
        Map<String, Object> data = obj("CustOutstanding", 0, "DealerOutstading", 0, "totalCommision", 0,
                "ItemOutofstock", 0, "TotalExpense", 0, "totalcashbalance", 0, "totalbankbalance", 0,
                "CustCurMonthOut", 0, "DealerCurmonthOut", 0, "ExpenseCurMonth", 0, "OutStanding", 0,
                "DealerOutstanding", 0, "TotalDealerCommision", 0, "TotalRecieved", 0, "TotalCustomer", 0,
                "CreditAmount", 0, "DebitAmount", 0, "CreditLimit", 0, "TotalOutstanding", 0);
        List<Expense> seen = expenses.stream().filter(e -> visible(e, user)).collect(Collectors.toList());
        if (isAdmin(user)) {
            data.put("CustOutstanding", sum(salesCustomers(), this::customerOut));
            data.put("CustCurMonthOut", sum(salesCustomers(), this::customerMonthOut));
            data.put("DealerOutstading", sum(distributors(), this::dealerOut));
            data.put("DealerCurmonthOut", sum(distributors(), this::dealerMonthOut));
            data.put("totalCommision", sum(distributors(), d -> commissionEarned(d) - commissionPaid(d)));
            data.put("ItemOutofstock", (int) packs.stream().filter(k -> currentStock(k) <= 0).count());
            data.put("TotalExpense", sum(seen, e -> outcome(e, user.id)));
            data.put("ExpenseCurMonth", sum(seen.stream().filter(e -> inMonth(e.date)), e -> outcome(e, user.id)));
            for (Ledger ledger : ledgersOf(user.id)) {
                data.put("Cash".equalsIgnoreCase(ledger.name) ? "totalcashbalance" : "totalbankbalance", ledgerBalance(ledger));
            }
        } else {
            int outstanding = sum(customersOf(user.id), this::customerOut);
            data.put("OutStanding", outstanding);
            data.put("TotalOutstanding", outstanding);
            data.put("DealerOutstanding", dealerOut(user));
            data.put("TotalDealerCommision", commissionEarned(user) - commissionPaid(user));
            data.put("TotalRecieved", collected(user.id));
            data.put("TotalCustomer", customersOf(user.id).size());
            data.put("CreditAmount", sum(seen, e -> income(e, user.id)));
            data.put("DebitAmount", sum(seen, e -> outcome(e, user.id)));
            data.put("CreditLimit", user.creditLimit);
        }
        return ok("Success", "", data);
    }

    // ---------------------------------------------------------------- expenses

    private Map<String, Object> getExpense(JsonObject req) {
        User viewer = user(num(req, "U_ID"));
        if (viewer == null) {
            return fail("User not found");
        }
        int categoryId = num(req, "Category_ID");
        int expBy = num(req, "Exp_By");
        String payMode = str(req, "PayMode");
        Range range = new Range(req);
        List<Expense> rows = newestFirst(expenses.stream()
                .filter(e -> visible(e, viewer))
                .filter(e -> categoryId == -1 || e.categoryId == categoryId)
                .filter(e -> expBy == 0 || e.expBy == expBy)
                .filter(e -> modeMatches(payMode, e.payMode))
                .filter(e -> range.contains(e.date)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            Expense e = rows.get(i);
            list.add(obj("SrNo", i + 1, "Expense_ID", e.id, "Category_ID", e.categoryId,
                    "Category_Name", category(e.categoryId).name, "expdate", e.date, "Exp_Amt", e.amount,
                    "Exp_By", e.expBy, "User_FullName", name(e.expBy), "Remark", e.remark, "Entry_By", e.entryBy,
                    "EntryDate", e.entryDate, "is_Income", e.isIncome, "Income", income(e, viewer.id),
                    "Outcome", outcome(e, viewer.id), "Pay_Mode", e.payMode, "Cheque_No", e.chequeNo,
                    "Cheque_Date", e.chequeDate));
        }
        return ok(list.isEmpty() ? "No Data Found" : "Success", "", obj("_list", page(list, req),
                "Income", String.valueOf(sum(rows, e -> income(e, viewer.id))),
                "Outcome", String.valueOf(sum(rows, e -> outcome(e, viewer.id)))));
    }

    private Map<String, Object> addExpense(JsonObject req) {
        User author = user(num(req, "Entry_By"));
        Category category = category(num(req, "Category_ID"));
        int id = num(req, "Expense_ID");
        Expense stored = expenses.stream().filter(e -> e.id == id).findFirst().orElse(null);
        // an update without Exp_By keeps the stored one: the app sends it only from the transfer's
        // distributor row
        User expBy = user(stored != null && num(req, "Exp_By") == 0 ? stored.expBy : num(req, "Exp_By"));
        String error = author == null ? "User not found"
                : category == null ? "Select a valid category"
                : expBy == null ? (transfer(category) ? "Select the distributor for a transfer" : "User not found")
                : !isAdmin(author) && expBy.id != author.id ? "Not allowed"
                : paymentError(req, "Exp_Amt", "Exp_Date");
        if (error != null) {
            return fail(error);
        }
        Expense expense = stored;
        if (id == 0) {
            expense = new Expense();
            expense.id = nextId(expenses.stream().mapToInt(e -> e.id));
            expense.entryBy = author.id;
            expense.entryDate = today;
            expenses.add(expense);
        } else {
            if (expense == null) {
                return fail("Record not found");
            }
            if (!isAdmin(author) && expense.entryBy != author.id) {
                return fail("Not allowed");
            }
        }
        expense.categoryId = category.id;
        expense.expBy = expBy.id;
        expense.amount = num(req, "Exp_Amt");
        expense.isIncome = req.has("is_Income") && req.get("is_Income").getAsBoolean();
        expense.date = str(req, "Exp_Date");
        setPayMode(req, expense);
        expense.remark = str(req, "Remark");
        return saved(id, expense.id);
    }

    private Map<String, Object> deleteExpense(JsonObject req) {
        User user = user(num(req, "U_ID"));
        Expense expense = expenses.stream().filter(e -> e.id == num(req, "Expense_ID")).findFirst().orElse(null);
        if (user == null || expense == null) {
            return fail("Record not found");
        }
        if (!isAdmin(user) && expense.entryBy != user.id) {
            return fail("Not allowed");
        }
        expenses.remove(expense);
        return ok("Deleted successfully", String.valueOf(expense.id), null);
    }

    // ---------------------------------------------------------------- dealer and party payments

    private Map<String, Object> getDealerPayment(JsonObject req) {
        User viewer = user(num(req, "U_ID"));
        if (viewer == null) {
            return fail("User not found");
        }
        int adminId = num(req, "Admin_ID");
        int dealerId = num(req, "Dealer_ID");
        String payMode = str(req, "PayMode");
        Range range = new Range(req);
        List<Payment> rows = newestFirst(dealerPayments.stream()
                .filter(p -> isAdmin(viewer) || p.dealerId == viewer.id)
                .filter(p -> adminId == 0 || p.adminId == adminId)
                .filter(p -> dealerId == 0 || p.dealerId == dealerId)
                .filter(p -> modeMatches(payMode, p.payMode))
                .filter(p -> range.contains(p.date)));
        List<Map<String, Object>> list = rows.stream().map(p -> obj("Admin_Trans_ID", p.id, "Admin_ID", p.adminId,
                "adminname", name(p.adminId), "Dealer_ID", p.dealerId, "dealername", name(p.dealerId),
                "Receipt_Amt", p.amount, "ReceiptDate", p.date, "Receipt_Remark", p.remark, "Entry_By", p.entryBy,
                "entrydate", p.entryDate, "Pay_Mode", p.payMode, "Cheque_No", p.chequeNo, "Cheque_Date", p.chequeDate))
                .collect(Collectors.toList());
        return ok(list.isEmpty() ? "No Data Found" : "Success", String.valueOf(sum(rows, p -> p.amount)), page(list, req));
    }

    private Map<String, Object> getPartyPayment(JsonObject req) {
        int adminId = num(req, "U_ID");
        int partyId = num(req, "Customer_ID");
        String payMode = str(req, "Pay_Mode");
        Range range = new Range(req);
        List<Payment> rows = newestFirst(partyPayments.stream()
                .filter(p -> adminId == 0 || p.adminId == adminId)
                .filter(p -> partyId == 0 || p.partyId == partyId)
                .filter(p -> modeMatches(payMode, p.payMode))
                .filter(p -> range.contains(p.date)));
        List<Map<String, Object>> list = rows.stream().map(p -> obj("Admin_Trans_ID", p.id, "Admin_ID", p.adminId,
                "PurchaseParty_ID", p.partyId, "Pay_Mode", p.payMode, "CustomerName", customer(p.partyId).name,
                "AdminName", name(p.adminId), "Receipt_Amt", p.amount, "ReceiptDate", p.date, "ChequeNo", p.chequeNo,
                "ChequeDate", p.chequeDate, "Receipt_Remark", p.remark, "entrydate", p.entryDate, "Entry_By", p.entryBy))
                .collect(Collectors.toList());
        return ok(list.isEmpty() ? "No Data Found" : "Success", String.valueOf(sum(rows, p -> p.amount)), page(list, req));
    }

    private Map<String, Object> addDealerPayment(JsonObject req) {
        User dealer = user(num(req, "Dealer_ID"));
        if (dealer == null || isAdmin(dealer)) {
            return fail("Select a valid distributor");
        }
        return savePayment(req, dealerPayments, p -> p.dealerId = dealer.id);
    }

    private Map<String, Object> addPartyPayment(JsonObject req) {
        Customer party = customer(num(req, "PurchaseParty_ID"));
        if (party == null || isSales(party)) {
            return fail("Select a valid purchase party");
        }
        return savePayment(req, partyPayments, p -> p.partyId = party.id);
    }

    private Map<String, Object> savePayment(JsonObject req, List<Payment> store, Consumer<Payment> counterpart) {
        User admin = user(num(req, "Admin_ID"));
        String error = admin == null || !isAdmin(admin) ? "Not allowed" : paymentError(req, "Receipt_Amt", "Receipt_Date");
        if (error != null) {
            return fail(error);
        }
        int id = num(req, "Admin_Trans_ID");
        Payment payment;
        if (id == 0) {
            payment = new Payment();
            payment.id = nextId(IntStream.concat(dealerPayments.stream().mapToInt(p -> p.id),
                    partyPayments.stream().mapToInt(p -> p.id)));
            payment.entryDate = today;
            store.add(payment);
        } else {
            payment = store.stream().filter(p -> p.id == id).findFirst().orElse(null);
            if (payment == null) {
                return fail("Record not found");
            }
        }
        counterpart.accept(payment);
        payment.adminId = admin.id;
        payment.entryBy = num(req, "Entry_By");
        payment.amount = num(req, "Receipt_Amt");
        payment.date = str(req, "Receipt_Date");
        setPayMode(req, payment);
        payment.remark = str(req, "Receipt_Remark");
        return saved(id, payment.id);
    }

    private Map<String, Object> deletePayment(JsonObject req, List<Payment> store) {
        User user = user(num(req, "U_ID"));
        if (user == null || !isAdmin(user)) {
            return fail("Not allowed");
        }
        Payment payment = store.stream().filter(p -> p.id == num(req, "Admin_Trans_ID")).findFirst().orElse(null);
        if (payment == null) {
            return fail("Record not found");
        }
        store.remove(payment);
        return ok("Deleted successfully", String.valueOf(payment.id), null);
    }

    // ---------------------------------------------------------------- customer receipts

    private Map<String, Object> getCustomerPayment(JsonObject req) {
        User viewer = user(num(req, "U_ID"));
        if (viewer == null) {
            return fail("User not found");
        }
        int customerId = num(req, "Customer_ID");
        String payMode = str(req, "Pay_Mode");
        Range range = new Range(req);
        List<Receipt> rows = newestFirst(receipts.stream()
                .filter(r -> isAdmin(viewer) || r.dealerId == viewer.id)
                .filter(r -> customerId == 0 || r.customerId == customerId)
                .filter(r -> modeMatches(payMode, r.payMode))
                .filter(r -> range.contains(r.date)));
        List<Map<String, Object>> list = rows.stream().map(r -> obj("Payment_Receipt_ID", r.id,
                "Customer_ID", r.customerId, "Dealer_ID", r.dealerId, "CustomerName", customer(r.customerId).name,
                "Total_Receipt_Amt", r.amount, "Receipt_Date", r.date, "Pay_Mode", r.payMode, "Cheque_No", r.chequeNo,
                "Cheque_Date", r.chequeDate, "Receipt_Remark", r.remark)).collect(Collectors.toList());
        return ok(list.isEmpty() ? "No Data Found" : "Success", String.valueOf(sum(rows, r -> r.amount)), page(list, req));
    }

    private Map<String, Object> addCustomerPayment(JsonObject req) {
        int dealerId = num(req, "Dealer_ID");
        Customer customer = customer(num(req, "Customer_ID"));
        String error = customer == null || !isSales(customer) || customer.dealerId != dealerId
                ? "Select one of your customers" : paymentError(req, "Total_Receipt_Amt", "Receipt_Date");
        if (error != null) {
            return fail(error);
        }
        int id = num(req, "Payment_Receipt_ID");
        Receipt receipt;
        if (id == 0) {
            receipt = new Receipt();
            receipt.id = nextId(receipts.stream().mapToInt(r -> r.id));
            receipt.entryDate = today;
            receipts.add(receipt);
        } else {
            receipt = receipts.stream().filter(r -> r.id == id && r.dealerId == dealerId).findFirst().orElse(null);
            if (receipt == null) {
                return fail("Record not found");
            }
        }
        receipt.customerId = customer.id;
        receipt.dealerId = dealerId;
        receipt.amount = num(req, "Total_Receipt_Amt");
        receipt.date = str(req, "Receipt_Date");
        setPayMode(req, receipt);
        receipt.remark = str(req, "Receipt_Remark");
        return saved(id, receipt.id);
    }

    private Map<String, Object> deleteCustomerPayment(JsonObject req) {
        User user = user(num(req, "U_ID"));
        Receipt receipt = receipts.stream().filter(r -> r.id == num(req, "Payment_Receipt_ID")).findFirst().orElse(null);
        if (user == null || receipt == null) {
            return fail("Record not found");
        }
        if (!isAdmin(user) && receipt.dealerId != user.id) {
            return fail("Not allowed");
        }
        receipts.remove(receipt);
        return ok("Deleted successfully", String.valueOf(receipt.id), null);
    }

    // ---------------------------------------------------------------- ledgers

    private Map<String, Object> getLedger(JsonObject req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Ledger ledger : ledgersOf(num(req, "U_ID"))) {
            List<Entry> entries = moneyBook(ledger);
            list.add(obj("LedgerID", ledger.id, "Name", ledger.name, "OpeningBalance", ledger.opening,
                    "Inward", sum(entries, e -> e.debit), "Outward", sum(entries, e -> e.credit),
                    "Balance", ledgerBalance(ledger)));
        }
        return ok(list.isEmpty() ? "No ledger found" : "Success", "", list);
    }

    private Map<String, Object> getLedgerDetail(JsonObject req) {
        Ledger ledger = ledgers.stream().filter(l -> l.id == num(req, "LedgerID")).findFirst().orElse(null);
        if (ledger == null) {
            return ok("No ledger found", "", new ArrayList<>());
        }
        List<Entry> entries = moneyBook(ledger);
        entries.add(new Entry(null, 0, 0, ledger.opening, 0, "Opening Balance").with("VoucherType", "Opening")
                .with("Name", ledger.name).with("Remarks", "").with("RefTransactionType", "Ledger"));
        List<Map<String, Object>> rows = running(entries, ledger.opening == 0, new Range(req), true, (e, balance) -> {
            Map<String, Object> row = obj("TransactionDate", e.date == null ? "" : e.date.format(DATE),
                    "CreditAmt", e.credit, "DebitAmt", e.debit, "Balance", balance,
                    "GroupName", "Cash".equalsIgnoreCase(ledger.name) ? "Cash-in-Hand" : "Bank Accounts");
            row.putAll(e.extra);
            return row;
        });
        return ok("Success", "", page(rows, req));
    }

    /**
     * The money book of a ledger's admin in the ledger's pay mode: debit is money in, credit is
     * money out.
     */
    private List<Entry> moneyBook(Ledger ledger) {
        int adminId = ledger.adminId;
        List<Entry> entries = new ArrayList<>();
        for (Payment p : dealerPayments) {
            if (p.adminId == adminId && modeMatches(ledger.mode, p.payMode)) {
                entries.add(voucher(new Entry(p.date, 2, p.id, p.amount, 0, ""), "Receipt", name(p.dealerId), p.remark, "DealerPayment"));
            }
        }
        for (Payment p : partyPayments) {
            if (p.adminId == adminId && modeMatches(ledger.mode, p.payMode)) {
                entries.add(voucher(new Entry(p.date, 2, p.id, 0, p.amount, ""), "Payment", customer(p.partyId).name, p.remark, "PartyPayment"));
            }
        }
        for (Expense e : expenses) {
            if (!modeMatches(ledger.mode, e.payMode)) {
                continue;
            }
            if (e.expBy == adminId && inc(e, adminId)) {
                entries.add(voucher(new Entry(e.date, 2, e.id, e.amount, 0, ""), "Income",
                        transfer(category(e.categoryId)) ? name(e.entryBy) : category(e.categoryId).name, e.remark, "Expense"));
            } else if (e.expBy == adminId) {
                entries.add(voucher(new Entry(e.date, 2, e.id, 0, e.amount, ""), "Expense", category(e.categoryId).name, e.remark, "Expense"));
            } else if (transfer(category(e.categoryId)) && e.entryBy == adminId) {
                entries.add(voucher(new Entry(e.date, 2, e.id, 0, e.amount, ""), "Transfer", name(e.expBy), e.remark, "Expense"));
            }
        }
        return entries;
    }

    private Entry voucher(Entry entry, String type, String name, String remark, String source) {
        return entry.with("VoucherType", type).with("Name", name).with("Remarks", remark).with("RefTransactionType", source);
    }

    private int ledgerBalance(Ledger ledger) {
        List<Entry> entries = moneyBook(ledger);
        return ledger.opening + sum(entries, e -> e.debit) - sum(entries, e -> e.credit);
    }

    // ---------------------------------------------------------------- purchase-party report

    private Map<String, Object> partyReport(JsonObject req) {
        int adminId = num(req, "Admin_ID");
        int partyId = num(req, "Customer_ID");
        List<Map<String, Object>> list = new ArrayList<>();
        int total = 0, paid = 0;
        for (Customer p : customers) {
            if (isSales(p) || (partyId != 0 && p.id != partyId)) {
                continue;
            }
            int bill = partyBill(p.id, adminId);
            int received = partyPaid(p.id, adminId);
            total += bill;
            paid += received;
            list.add(obj("Customer_Name", p.name, "Customer_ID", p.id, "TotalAmt", bill,
                    "TotalReceive", received, "TotalPending", bill - received));
        }
        return ok(list.isEmpty() ? "No Data Found" : "Success", "", obj("TotalAmount", String.valueOf(total),
                "TotalReceive", String.valueOf(paid), "TotalPending", String.valueOf(total - paid), "List", list));
    }

    private Map<String, Object> partyDetail(JsonObject req) {
        int partyId = num(req, "Party_ID");
        User caller = user(num(req, "U_ID"));
        int adminId = caller != null && isAdmin(caller) ? caller.id : 0;
        List<Entry> entries = new ArrayList<>();
        for (Purchase p : purchases) {
            if (p.partyId == partyId && (adminId == 0 || p.adminId == adminId)) {
                entries.add(new Entry(p.date, 1, p.id, 0, p.amount, "Purchase bill " + p.billNo + ": " + packName(p.packId) + " × " + p.qty));
            }
        }
        for (Payment p : partyPayments) {
            if (p.partyId == partyId && (adminId == 0 || p.adminId == adminId)) {
                entries.add(new Entry(p.date, 2, p.id, p.amount, 0, "Payment (" + p.payMode + ") " + p.remark));
            }
        }
        List<Map<String, Object>> rows = running(entries, true, new Range(req), false, (e, balance) -> obj(
                "Narration", e.narration, "Date", e.date.format(DATE), "Credit", e.credit, "Debit", e.debit,
                "Outstanding", String.valueOf(balance)));
        return ok("Success", "", page(rows, req));
    }

    private int partyBill(int partyId, int adminId) {
        return sum(purchases.stream().filter(p -> p.partyId == partyId && (adminId == 0 || p.adminId == adminId))
                , p -> p.amount);
    }

    private int partyPaid(int partyId, int adminId) {
        return sum(partyPayments.stream().filter(p -> p.partyId == partyId && (adminId == 0 || p.adminId == adminId))
                , p -> p.amount);
    }

    private Map<String, Object> adminOutstanding() {
        List<Map<String, Object>> list = new ArrayList<>();
        users.stream().filter(this::isAdmin).sorted(Comparator.comparing((User u) -> u.name)).forEach(a -> {
            List<User> dist = distributors().stream().filter(d -> d.adminId == a.id).collect(Collectors.toList());
            int opening = sum(dist, d -> d.openingDue);
            int sale = sum(dist, d -> sum(salesOf(d.id), s -> s.amount));
            int receive = sum(dealerPayments.stream().filter(p -> p.adminId == a.id), p -> p.amount);
            int purchase = sum(customers.stream().filter(c -> !isSales(c)), p -> partyBill(p.id, a.id));
            int partyPaid = sum(customers.stream().filter(c -> !isSales(c)), p -> partyPaid(p.id, a.id));
            list.add(obj("Name", a.name, "PayMode", "all", "OpeningBalance", opening, "TotalSale", sale,
                    "TotalReceive", receive, "Outstanding", opening + sale - receive,
                    "TotalExpence", sum(expenses.stream().filter(e -> e.expBy == a.id && !inc(e, a.id)), e -> e.amount),
                    "KrushiTransfer", sum(expenses.stream().filter(e -> transfer(category(e.categoryId)) && e.entryBy == a.id && e.expBy != a.id), e -> e.amount),
                    "KrushiReceive", sum(expenses.stream().filter(e -> e.expBy == a.id && inc(e, a.id)), e -> e.amount),
                    "TotalPurchase", purchase, "TotalPartyPayment", partyPaid, "PartyOutstanding", purchase - partyPaid,
                    "TotalBalance", sum(ledgersOf(a.id), this::ledgerBalance)));
        });
        return ok("Success", "", list);
    }

    // ---------------------------------------------------------------- outstanding reports

    private Map<String, Object> customerOutstanding(JsonObject req) {
        int dealerId = num(req, "Dealer_ID");
        String search = str(req, "SearchParam").toLowerCase();
        List<Customer> rows = salesCustomers().stream()
                .filter(c -> dealerId == 0 || c.dealerId == dealerId)
                .filter(c -> (c.name + "\n" + c.village + "\n" + c.mobileNo).toLowerCase().contains(search))
                .sorted(Comparator.comparing((Customer c) -> c.name)).collect(Collectors.toList());
        List<Map<String, Object>> list = rows.stream().map(c -> obj("Customer_ID", c.id, "Customer_Name", c.name,
                "Village", c.village, "MobileNo", c.mobileNo, "TotalOutStanding", customerBilled(c),
                "TotalReceive", customerReceived(c), "Outstanding", customerOut(c))).collect(Collectors.toList());
        return ok("Success", "", obj("List", page(list, req), "Oustanding", String.valueOf(sum(rows, this::customerBilled)),
                "Received", String.valueOf(sum(rows, this::customerReceived)), "Diff", String.valueOf(sum(rows, this::customerOut))));
    }

    private Map<String, Object> customerDetail(JsonObject req) {
        Customer c = customer(num(req, "Customer_ID"));
        int dealerId = num(req, "Dealer_ID");
        if (c == null || !isSales(c) || (dealerId != 0 && c.dealerId != dealerId)) {
            return ok("No Data Found", "", new ArrayList<>());
        }
        List<Entry> entries = new ArrayList<>();
        entries.add(new Entry(null, 0, 0, c.opening, 0, "Opening Balance").with("Salebillpath", ""));
        for (Sale s : salesOfCustomer(c.id)) {
            entries.add(new Entry(s.date, 1, s.id, s.amount, 0, "Sale bill " + s.billNo + ": " + packName(s.packId) + " × " + s.qty)
                    .with("Salebillpath", s.billPath));
        }
        for (Receipt r : receipts) {
            if (r.customerId == c.id) {
                entries.add(new Entry(r.date, 2, r.id, 0, r.amount, "Receipt (" + r.payMode
                        + (r.chequeNo.isEmpty() ? "" : " " + r.chequeNo) + ") " + r.remark).with("Salebillpath", ""));
            }
        }
        return ok("Success", "", page(detailRows(entries, c.opening == 0, req, true), req));
    }

    private Map<String, Object> dealerOutstanding(JsonObject req) {
        List<User> rows = matchingDistributors(req);
        List<Map<String, Object>> list = rows.stream().map(d -> obj("Customer_ID", d.id, "Customer_Name", d.name,
                "TotalOutStanding", dealerBilled(d), "TotalReceive", dealerPaid(d), "Outstanding", dealerOut(d),
                "CustomerReceive", collected(d.id))).collect(Collectors.toList());
        return ok("Success", "", obj("List", page(list, req)));
    }

    private Map<String, Object> dealerDetail(JsonObject req) {
        User d = user(num(req, "Dealer_ID"));
        if (d == null || isAdmin(d)) {
            return ok("No Data Found", "", new ArrayList<>());
        }
        List<Entry> entries = new ArrayList<>();
        entries.add(new Entry(null, 0, 0, d.openingDue, 0, "Opening Balance"));
        for (Sale s : salesOf(d.id)) {
            entries.add(new Entry(s.date, 1, s.id, s.amount, 0, "Sale to " + customer(s.customerId).name + ", bill " + s.billNo));
        }
        for (Payment p : dealerPayments) {
            if (p.dealerId == d.id) {
                entries.add(new Entry(p.date, 2, p.id, 0, p.amount, "Payment to " + name(p.adminId) + " (" + p.payMode + ")"));
            }
        }
        return ok("Success", "", page(detailRows(entries, d.openingDue == 0, req, true), req));
    }

    private Map<String, Object> commissionReport(JsonObject req) {
        List<User> rows = matchingDistributors(req);
        List<Map<String, Object>> list = rows.stream().map(d -> obj("U_ID", d.id, "User_FullName", d.name,
                "CommisonAmt", commissionEarned(d) - commissionPaid(d))).collect(Collectors.toList());
        int earned = sum(rows, this::commissionEarned);
        int paid = sum(rows, this::commissionPaid);
        return ok("Success", earned + "," + paid + "," + (earned - paid), page(list, req));
    }

    private Map<String, Object> commissionDetail(JsonObject req) {
        User d = user(num(req, "Dealer_ID"));
        if (d == null || isAdmin(d)) {
            return ok("No Data Found", "0,0,0", new ArrayList<>());
        }
        List<Entry> entries = new ArrayList<>();
        for (Sale s : salesOf(d.id)) {
            entries.add(new Entry(s.date, 1, s.id, 0, s.qty * pack(s.packId).commissionPerUnit,
                    "Commission on bill " + s.billNo + " (" + customer(s.customerId).name + ")"));
        }
        for (CommissionPayment p : commissionPayments) {
            if (p.dealerId == d.id) {
                entries.add(new Entry(p.date, 2, p.id, p.amount, 0, "Commission paid " + p.remark));
            }
        }
        Range range = new Range(req);
        List<Entry> inRange = entries.stream().filter(e -> range.contains(e.date)).collect(Collectors.toList());
        int earned = sum(inRange, e -> e.credit);
        int paid = sum(inRange, e -> e.debit);
        return ok("Success", earned + "," + paid + "," + (earned - paid), page(detailRows(entries, true, req, false), req));
    }

    /**
     * Rows of a running-balance detail with Narration, Dt, Credit, Debit and Outstanding
     * (debit minus credit when owedOnDebit, else credit minus debit).
     */
    private List<Map<String, Object>> detailRows(List<Entry> entries, boolean skipOpening, JsonObject req, boolean owedOnDebit) {
        return running(entries, skipOpening, new Range(req), owedOnDebit, (e, balance) -> {
            Map<String, Object> row = obj("Narration", e.narration, "Dt", e.date == null ? "" : e.date.format(DATE),
                    "Credit", e.credit, "Debit", e.debit, "Outstanding", balance);
            row.putAll(e.extra);
            return row;
        });
    }

    private Map<String, Object> itemStock(JsonObject req) {
        int itemId = num(req, "Item_ID");
        int packId = num(req, "PackSizeID");
        int stockFilter = num(req, "StockFilter");
        String search = str(req, "SearchParam").toLowerCase();
        List<Map<String, Object>> list = packs.stream()
                .filter(k -> itemId == 0 || k.itemId == itemId)
                .filter(k -> packId == 0 || k.id == packId)
                .filter(k -> stockFilter == 0 || (stockFilter == 1) == (currentStock(k) <= 0))
                .filter(k -> item(k.itemId).name.toLowerCase().contains(search))
                .sorted(Comparator.comparing((Pack k) -> item(k.itemId).name).thenComparingInt(k -> k.id))
                .map(k -> obj("Item_ID", k.itemId, "ItemName", item(k.itemId).name, "PackSizeID", k.id,
                        "PackSizeText", k.text, "InvoiceStock", invoiceStock(k), "CurrentStock", currentStock(k)))
                .collect(Collectors.toList());
        return ok("Success", "", list);
    }

    private List<User> matchingDistributors(JsonObject req) {
        int dealerId = num(req, "Dealer_ID");
        String search = str(req, "SearchParam").toLowerCase();
        return distributors().stream().filter(d -> dealerId == 0 || d.id == dealerId)
                .filter(d -> d.name.toLowerCase().contains(search))
                .sorted(Comparator.comparing((User d) -> d.name)).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- derived quantities

    private int customerBilled(Customer c) {
        return c.opening + sum(salesOfCustomer(c.id), s -> s.amount);
    }

    private int customerReceived(Customer c) {
        return sum(receipts.stream().filter(r -> r.customerId == c.id), r -> r.amount);
    }

    private int customerOut(Customer c) {
        return customerBilled(c) - customerReceived(c);
    }

    private int customerMonthOut(Customer c) {
        return sum(salesOfCustomer(c.id).stream().filter(s -> inMonth(s.date)), s -> s.amount)
                - sum(receipts.stream().filter(r -> r.customerId == c.id && inMonth(r.date)), r -> r.amount);
    }

    private int dealerBilled(User d) {
        return d.openingDue + sum(salesOf(d.id), s -> s.amount);
    }

    private int dealerPaid(User d) {
        return sum(dealerPayments.stream().filter(p -> p.dealerId == d.id), p -> p.amount);
    }

    private int dealerOut(User d) {
        return dealerBilled(d) - dealerPaid(d);
    }

    private int dealerMonthOut(User d) {
        return sum(salesOf(d.id).stream().filter(s -> inMonth(s.date)), s -> s.amount)
                - sum(dealerPayments.stream().filter(p -> p.dealerId == d.id && inMonth(p.date)), p -> p.amount);
    }

    private int collected(int dealerId) {
        return sum(receipts.stream().filter(r -> r.dealerId == dealerId), r -> r.amount);
    }

    private int commissionEarned(User d) {
        return sum(salesOf(d.id), s -> s.qty * pack(s.packId).commissionPerUnit);
    }

    private int commissionPaid(User d) {
        return sum(commissionPayments.stream().filter(p -> p.dealerId == d.id), p -> p.amount);
    }

    private int invoiceStock(Pack k) {
        return k.openingStock + sum(purchases.stream().filter(p -> p.packId == k.id), p -> p.qty);
    }

    private int currentStock(Pack k) {
        return invoiceStock(k) - sum(sales.stream().filter(s -> s.packId == k.id), s -> s.qty);
    }

    /**
     * A transfer is an outcome for its sender and an income for the distributor it was made to.
     */
    private boolean inc(Expense e, int viewer) {
        return e.isIncome || (transfer(category(e.categoryId)) && e.expBy == viewer && e.entryBy != viewer);
    }

    private int income(Expense e, int viewer) {
        return inc(e, viewer) ? e.amount : 0;
    }

    private int outcome(Expense e, int viewer) {
        return e.amount - income(e, viewer);
    }

    private boolean visible(Expense e, User viewer) {
        return isAdmin(viewer) || e.expBy == viewer.id;
    }

    private boolean transfer(Category category) {
        return category.name.contains("Transfer");
    }

    // ---------------------------------------------------------------- running-balance details

    private static class Entry {
        final LocalDate date;
        final int kind, id, debit, credit;
        final String narration;
        final Map<String, Object> extra = new LinkedHashMap<>();

        Entry(String date, int kind, int id, int debit, int credit, String narration) {
            this.date = date == null ? null : Backend.date(date);
            this.kind = kind;
            this.id = id;
            this.debit = debit;
            this.credit = credit;
            this.narration = narration;
        }

        Entry with(String key, Object value) {
            extra.put(key, value);
            return this;
        }
    }

    private interface RowMaker {
        Map<String, Object> row(Entry entry, int balance);
    }

    /**
     * Sorts the entries by date (the opening first), kind and id, runs the balance over all of
     * them, and keeps the rows inside the date range. The opening row shows only with no From
     * date, and not when skipOpening.
     */
    private List<Map<String, Object>> running(List<Entry> entries, boolean skipOpening, Range range, boolean owedOnDebit, RowMaker maker) {
        entries.sort(Comparator.comparing((Entry e) -> e.date, Comparator.nullsFirst(Comparator.naturalOrder()))
                .thenComparingInt(e -> e.kind).thenComparingInt(e -> e.id));
        List<Map<String, Object>> rows = new ArrayList<>();
        int balance = 0;
        for (Entry e : entries) {
            balance += owedOnDebit ? e.debit - e.credit : e.credit - e.debit;
            if ((e.date == null && !skipOpening && range.from == null) || (e.date != null && range.contains(e.date))) {
                rows.add(maker.row(e, balance));
            }
        }
        return rows;
    }

    private static class Range {
        final LocalDate from, to;

        Range(JsonObject req) {
            from = date(str(req, "FromDate"));
            to = date(str(req, "ToDate"));
        }

        boolean contains(String value) {
            return contains(date(value));
        }

        boolean contains(LocalDate d) {
            return d != null && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
        }
    }

    // ---------------------------------------------------------------- lookups and helpers

    private User user(int id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    private String name(int userId) {
        User u = user(userId);
        return u == null ? "" : u.name;
    }

    private Customer customer(int id) {
        return customers.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    private Category category(int id) {
        return categories.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    private Item item(int id) {
        return items.stream().filter(i -> i.id == id).findFirst().orElse(null);
    }

    private Pack pack(int id) {
        return packs.stream().filter(k -> k.id == id).findFirst().orElse(null);
    }

    private String packName(int packId) {
        Pack k = pack(packId);
        return item(k.itemId).name + " " + k.text;
    }

    private boolean isAdmin(User u) {
        return "admin".equals(u.type);
    }

    private boolean isSales(Customer c) {
        return "Sales".equalsIgnoreCase(c.type);
    }

    private List<User> distributors() {
        return users.stream().filter(u -> !isAdmin(u)).collect(Collectors.toList());
    }

    private List<Customer> salesCustomers() {
        return customers.stream().filter(this::isSales).collect(Collectors.toList());
    }

    private List<Customer> customersOf(int dealerId) {
        return salesCustomers().stream().filter(c -> c.dealerId == dealerId).collect(Collectors.toList());
    }

    private List<Ledger> ledgersOf(int adminId) {
        return ledgers.stream().filter(l -> l.adminId == adminId).collect(Collectors.toList());
    }

    private List<Sale> salesOfCustomer(int customerId) {
        return sales.stream().filter(s -> s.customerId == customerId).collect(Collectors.toList());
    }

    /**
     * Sales to the customers of a distributor.
     */
    private List<Sale> salesOf(int dealerId) {
        return sales.stream().filter(s -> customer(s.customerId).dealerId == dealerId).collect(Collectors.toList());
    }

    private boolean inMonth(String value) {
        LocalDate d = date(value);
        LocalDate now = date(today);
        return d != null && d.getYear() == now.getYear() && d.getMonth() == now.getMonth();
    }

    private static boolean modeMatches(String filter, String payMode) {
        return filter.isEmpty() || "all".equalsIgnoreCase(filter) || filter.equalsIgnoreCase(payMode);
    }

    /**
     * The checks every payment-like write shares: an amount above 0, a valid date and a pay mode
     * of Cash or Cheque.
     */
    private String paymentError(JsonObject req, String amountKey, String dateKey) {
        String mode = str(req, "Pay_Mode");
        if (num(req, amountKey) <= 0) {
            return "Amount must be greater than 0";
        }
        if (date(str(req, dateKey)) == null) {
            return "Enter a valid date";
        }
        if (!"Cash".equalsIgnoreCase(mode) && !"Cheque".equalsIgnoreCase(mode)) {
            return "Select Cash or Cheque";
        }
        return null;
    }

    private void setPayMode(JsonObject req, Record record) {
        record.payMode = str(req, "Pay_Mode");
        record.chequeNo = str(req, "Cheque_No");
        record.chequeDate = str(req, "Cheque_Date");
    }

    private static <T extends Record> List<T> newestFirst(Stream<T> records) {
        return records.sorted(Comparator.comparing((T r) -> date(r.date)).thenComparingInt(r -> r.id).reversed())
                .collect(Collectors.toList());
    }

    private static int nextId(IntStream ids) {
        return ids.max().orElse(0) + 1;
    }

    private static <T> int sum(List<T> list, ToIntFunction<T> f) {
        return sum(list.stream(), f);
    }

    private static <T> int sum(Stream<T> items, ToIntFunction<T> f) {
        return items.mapToInt(f).sum();
    }

    private static <T> List<T> page(List<T> list, JsonObject req) {
        int pageNo = Math.max(1, num(req, "PageNo"));
        if (!req.has("PageNo")) {
            return list;
        }
        int from = Math.min(list.size(), (pageNo - 1) * PAGE_SIZE);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    static LocalDate date(String value) {
        try {
            return value == null || value.isEmpty() ? null : LocalDate.parse(value, DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static String str(JsonObject req, String key) {
        JsonElement e = req.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject req, String key) {
        JsonElement e = req.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> ok(String msg, String value, Object data) {
        Map<String, Object> reply = obj("ReturnCode", "1", "ReturnMsg", msg, "ReturnValue", value);
        if (data != null) {
            reply.put("Data", data);
        }
        return reply;
    }

    private static Map<String, Object> saved(int requestedId, int id) {
        return ok(requestedId == 0 ? "Saved successfully" : "Updated successfully", String.valueOf(id), null);
    }

    private static Map<String, Object> fail(String msg) {
        return obj("ReturnCode", "0", "ReturnMsg", msg, "ReturnValue", "");
    }
}
