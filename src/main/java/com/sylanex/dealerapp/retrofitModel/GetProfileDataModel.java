/*
 * Carries one dealer profile from the JSON "profile" object that GetProfileModel wraps. Gson
 * matches each key named in @SerializedName to its field and fills the field by reflection, and
 * the getters hand back exactly what was parsed. Nothing here validates or converts a value, so
 * callers read the getters once the response has arrived.
 */
package com.sylanex.dealerapp.retrofitModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one dealer profile. All values are Strings and go to the views as they
 * arrive; any key the server leaves out stays null.
 */
public class GetProfileDataModel {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("agent_shop")
    @Expose
    private String agentShop;
    /**
     * A String field also takes a JSON number as its text, so 123456 is read as "123456"; a quoted
     * value keeps any leading zero.
     */
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Read from "lock_screen_number"; as with agentShop, the Java name differs from the key.
     */
    @SerializedName("lock_screen_number")
    @Expose
    private String lockScreenNumber;
    /**
     * The distributor and super names and phones are separate fields, so each one can be null on
     * its own when its key is absent.
     */
    @SerializedName("distributor_name")
    @Expose
    private String distributorName;
    @SerializedName("distributor_phone")
    @Expose
    private String distributorPhone;
    @SerializedName("super_name")
    @Expose
    private String superName;
    @SerializedName("super_phone")
    @Expose
    private String superPhone;
    /**
     * Image URLs, or an empty string when no image is stored. ProfileActivity calls
     * replace on both, so a null here throws there.
     */
    @SerializedName("payment_qr")
    @Expose
    private String paymentQr;
    @SerializedName("profile_pic")
    @Expose
    private String profilePic;

    public String getName() {
        return name;
    }

    /**
     * Setters store the argument unchanged, null included; Gson never calls them, because it
     * writes the fields directly.
     */
    public void setName(String name) {
        this.name = name;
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

    public String getAgentShop() {
        return agentShop;
    }

    public void setAgentShop(String agentShop) {
        this.agentShop = agentShop;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLockScreenNumber() {
        return lockScreenNumber;
    }

    public void setLockScreenNumber(String lockScreenNumber) {
        this.lockScreenNumber = lockScreenNumber;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getDistributorPhone() {
        return distributorPhone;
    }

    public void setDistributorPhone(String distributorPhone) {
        this.distributorPhone = distributorPhone;
    }

    public String getSuperName() {
        return superName;
    }

    public void setSuperName(String superName) {
        this.superName = superName;
    }

    public String getSuperPhone() {
        return superPhone;
    }

    public void setSuperPhone(String superPhone) {
        this.superPhone = superPhone;
    }

    public String getPaymentQr() {
        return paymentQr;
    }

    public void setPaymentQr(String paymentQr) {
        this.paymentQr = paymentQr;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }
}
