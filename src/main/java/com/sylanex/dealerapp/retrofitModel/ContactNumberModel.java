/*
 * Gson model for the contact-number answer. Gson fills the three fields from the JSON keys named
 * in their @SerializedName annotations. The getters and setters only read and write those fields.
 */
package com.sylanex.dealerapp.retrofitModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a device's stored contact number. contactNo is null when status is "F".
 */
public class ContactNumberModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Read from the snake_case key "contact_no". A key that is missing from the JSON leaves the
     * field null.
     */
    @SerializedName("contact_no")
    @Expose
    private String contactNo;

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

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }
}
