/*
 * Holds the counts returned by the dashboard endpoint, getCounts in ApiInterface, with one boxed
 * Integer per JSON key and a plain getter and setter for each.
 */
package com.sylanex.dealerapp.retrofitModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDashboardCountModel {

    /**
     * Integer rather than int lets a key that is absent or null in the JSON stay null; unboxing
     * such a value, as in int n = model.getTotalDevice(), throws NullPointerException.
     */
    @SerializedName("total_device")
    @Expose
    private Integer totalDevice;
    @SerializedName("active_device")
    @Expose
    private Integer activeDevice;
    @SerializedName("pending_device")
    @Expose
    private Integer pendingDevice;
    @SerializedName("locked_device")
    @Expose
    private Integer lockedDevice;
    @SerializedName("unlocked_device")
    @Expose
    private Integer unlockedDevice;
    @SerializedName("removed_device")
    @Expose
    private Integer removedDevice;
    @SerializedName("todays_activation")
    @Expose
    private Integer todaysActivation;
    /**
     * The three key counts are separate fields as received; nothing here derives available_key
     * from total_key and used_key, so each holds exactly what the server sends.
     */
    @SerializedName("total_key")
    @Expose
    private Integer totalKey;
    @SerializedName("used_key")
    @Expose
    private Integer usedKey;
    @SerializedName("available_key")
    @Expose
    private Integer availableKey;

    public Integer getTotalDevice() {
        return totalDevice;
    }

    public void setTotalDevice(Integer totalDevice) {
        this.totalDevice = totalDevice;
    }

    public Integer getActiveDevice() {
        return activeDevice;
    }

    public void setActiveDevice(Integer activeDevice) {
        this.activeDevice = activeDevice;
    }

    public Integer getPendingDevice() {
        return pendingDevice;
    }

    public void setPendingDevice(Integer pendingDevice) {
        this.pendingDevice = pendingDevice;
    }

    public Integer getLockedDevice() {
        return lockedDevice;
    }

    public void setLockedDevice(Integer lockedDevice) {
        this.lockedDevice = lockedDevice;
    }

    public Integer getUnlockedDevice() {
        return unlockedDevice;
    }

    public void setUnlockedDevice(Integer unlockedDevice) {
        this.unlockedDevice = unlockedDevice;
    }

    public Integer getRemovedDevice() {
        return removedDevice;
    }

    public void setRemovedDevice(Integer removedDevice) {
        this.removedDevice = removedDevice;
    }

    public Integer getTodaysActivation() {
        return todaysActivation;
    }

    public void setTodaysActivation(Integer todaysActivation) {
        this.todaysActivation = todaysActivation;
    }

    public Integer getTotalKey() {
        return totalKey;
    }

    public void setTotalKey(Integer totalKey) {
        this.totalKey = totalKey;
    }

    public Integer getUsedKey() {
        return usedKey;
    }

    public void setUsedKey(Integer usedKey) {
        this.usedKey = usedKey;
    }

    public Integer getAvailableKey() {
        return availableKey;
    }

    public void setAvailableKey(Integer availableKey) {
        this.availableKey = availableKey;
    }
}
