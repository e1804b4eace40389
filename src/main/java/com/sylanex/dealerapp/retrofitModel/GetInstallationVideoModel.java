/*
 * Gson model for the video-list answer: a status, a message and a list of VideoData entries, each
 * a title and a link. The nested class is static, so Gson can create its instances without an
 * outer object.
 */
package com.sylanex.dealerapp.retrofitModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the installation video list. Entry 0 is the new-device video and entry 1
 * the running-device video.
 */
public class GetInstallationVideoModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Gson leaves this null when "data" is missing. Code that reads entries 0 and 1 therefore
     * needs a non-null list with at least two items.
     */
    @SerializedName("data")
    @Expose
    private List<VideoData> data;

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

    public List<VideoData> getData() {
        return data;
    }

    public void setData(List<VideoData> data) {
        this.data = data;
    }

    /**
     * One video: its title and the link opened with ACTION_VIEW.
     */
    public static class VideoData {

        @SerializedName("title")
        @Expose
        private String title;
        /**
         * Read from the key "link" as a plain String. Whether it holds a usable URI is not checked
         * here.
         */
        @SerializedName("link")
        @Expose
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
