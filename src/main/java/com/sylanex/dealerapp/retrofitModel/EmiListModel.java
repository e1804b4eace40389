package com.sylanex.dealerapp.retrofitModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one EMI instalment. The amount and date are Strings because the rows pass
 * them straight to TextView.setText; a JSON number is read into them as its text.
 */
public class EmiListModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("emi_amount")
    @Expose
    private String emiAmount;
    @SerializedName("emi_date")
    @Expose
    private String emiDate;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("pay_mode")
    @Expose
    private String payMode;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getEmiAmount() {
        return emiAmount;
    }

    public void setEmiAmount(String emiAmount) {
        this.emiAmount = emiAmount;
    }

    public String getEmiDate() {
        return emiDate;
    }

    public void setEmiDate(String emiDate) {
        this.emiDate = emiDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }
}
