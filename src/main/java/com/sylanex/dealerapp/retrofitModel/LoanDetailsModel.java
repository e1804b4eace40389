/*
 * Holds one loan record from the server: the ids that tie it to a device, the price and payment
 * terms, timestamps, document image URLs and the list of EMI entries. Gson maps each JSON key to a
 * field through SerializedName. The class has only plain getters and setters, so none of these
 * values is checked or computed here.
 */
package com.sylanex.dealerapp.retrofitModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoanDetailsModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * deviceId comes from the device_id key, the same name that getLoanData in ApiInterface sends
     * as its query parameter.
     */
    @SerializedName("device_id")
    @Expose
    private Integer deviceId;
    @SerializedName("loan_number")
    @Expose
    private String loanNumber;
    @SerializedName("finance_by")
    @Expose
    private String financeBy;
    /**
     * The money fields from product_price to processing_fees are whole Integers: a JSON value such
     * as 1500.5 cannot be read into them and fails the parse, while a missing key leaves the field
     * null.
     */
    @SerializedName("product_price")
    @Expose
    private Integer productPrice;
    @SerializedName("down_payment")
    @Expose
    private Integer downPayment;
    @SerializedName("emi_amount")
    @Expose
    private Integer emiAmount;
    @SerializedName("no_of_emi")
    @Expose
    private Integer noOfEmi;
    @SerializedName("processing_fees")
    @Expose
    private Integer processingFees;
    /**
     * Timestamps stay as the raw strings from the JSON; this class does no date parsing, so their
     * format is whatever the server sends.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * loanAmount is a String while the other amounts are Integers, so using it in arithmetic with
     * them needs parsing first; Gson reads a JSON number here as its text, so 12000 becomes
     * "12000".
     */
    @SerializedName("loan_amount")
    @Expose
    private String loanAmount;
    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * A nested array whose elements each map to an EmiListModel; the list is null when the key is
     * absent, and an empty JSON array gives an empty list.
     */
    @SerializedName("emis")
    @Expose
    private List<EmiListModel> emis;
    @SerializedName("adhar_front_url")
    @Expose
    private String adharFrontUrl;
    @SerializedName("adhar_back_url")
    @Expose
    private String adharBackUrl;
    @SerializedName("user_image_url")
    @Expose
    private String userImageUrl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public void setLoanNumber(String loanNumber) {
        this.loanNumber = loanNumber;
    }

    public String getFinanceBy() {
        return financeBy;
    }

    public void setFinanceBy(String financeBy) {
        this.financeBy = financeBy;
    }

    public Integer getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(Integer productPrice) {
        this.productPrice = productPrice;
    }

    public Integer getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(Integer downPayment) {
        this.downPayment = downPayment;
    }

    public Integer getEmiAmount() {
        return emiAmount;
    }

    public void setEmiAmount(Integer emiAmount) {
        this.emiAmount = emiAmount;
    }

    public Integer getNoOfEmi() {
        return noOfEmi;
    }

    public void setNoOfEmi(Integer noOfEmi) {
        this.noOfEmi = noOfEmi;
    }

    public Integer getProcessingFees() {
        return processingFees;
    }

    public void setProcessingFees(Integer processingFees) {
        this.processingFees = processingFees;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up through
     * this model.
     */
    public List<EmiListModel> getEmis() {
        return emis;
    }

    public void setEmis(List<EmiListModel> emis) {
        this.emis = emis;
    }

    public String getAdharFrontUrl() {
        return adharFrontUrl;
    }

    public void setAdharFrontUrl(String adharFrontUrl) {
        this.adharFrontUrl = adharFrontUrl;
    }

    public String getAdharBackUrl() {
        return adharBackUrl;
    }

    public void setAdharBackUrl(String adharBackUrl) {
        this.adharBackUrl = adharBackUrl;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }
}
