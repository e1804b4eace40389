package com.sylanex.dealerapp.retrofitModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the device list responses (get_loans, get_loans_by_agent, pending and
 * removed lists). data is null when the key is missing, which differs from an empty list.
 */
public class GetLoansModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<GetLoansListModel> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<GetLoansListModel> getData() {
        return data;
    }

    public void setData(List<GetLoansListModel> data) {
        this.data = data;
    }
}
