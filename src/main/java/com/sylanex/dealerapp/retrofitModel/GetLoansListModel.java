/*
 * Gson model for one device row. Each field is filled from the JSON key in its @SerializedName. A
 * key that is missing leaves its field null, including id, which is a boxed Integer so that it can
 * stay null rather than default to 0. Nested loan data is parsed into LoanDetailsModel. The
 * getters and setters only read and write the fields.
 */
package com.sylanex.dealerapp.retrofitModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one device in a list response, with its loan when one is registered.
 */
public class GetLoansListModel {

    /**
     * A boxed Integer, so unboxing it into an int while it is null throws a NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("customer")
    @Expose
    private String customer;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("imei")
    @Expose
    private String imei;
    /**
     * The JSON key "second_imei" is read into imei2, so a rename on either side must keep the
     * annotation in step.
     */
    @SerializedName("second_imei")
    @Expose
    private String imei2;
    /**
     * Read from "finance_by" as free text. Nothing checks it against a fixed set of values.
     */
    @SerializedName("finance_by")
    @Expose
    private String financeBy;
    /**
     * Device status: "Locked", "U" (unlocked), "Pending" or "Removed".
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The key "loan_account_no" maps to loanAcNo. It is a String, so any leading zeros in the
     * account number are kept.
     */
    @SerializedName("loan_account_no")
    @Expose
    private String loanAcNo;
    /**
     * Null when the device has no loan yet.
     */
    @SerializedName("loan_details")
    @Expose
    private LoanDetailsModel loanDetails;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImei2() {
        return imei2;
    }

    public void setImei2(String imei2) {
        this.imei2 = imei2;
    }

    public String getFinanceBy() {
        return financeBy;
    }

    public void setFinanceBy(String financeBy) {
        this.financeBy = financeBy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLoanAcNo() {
        return loanAcNo;
    }

    public void setLoanAcNo(String loanAcNo) {
        this.loanAcNo = loanAcNo;
    }

    public LoanDetailsModel getLoanDetails() {
        return loanDetails;
    }

    public void setLoanDetails(LoanDetailsModel loanDetails) {
        this.loanDetails = loanDetails;
    }
}
