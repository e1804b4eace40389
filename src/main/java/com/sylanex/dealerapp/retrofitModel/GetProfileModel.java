package com.sylanex.dealerapp.retrofitModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the agent_by_id response. profile is null when the agent is not found, so
 * callers check it before reading.
 */
public class GetProfileModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("profile")
    @Expose
    private GetProfileDataModel profile;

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

    public GetProfileDataModel getProfile() {
        return profile;
    }

    public void setProfile(GetProfileDataModel profile) {
        this.profile = profile;
    }
}
