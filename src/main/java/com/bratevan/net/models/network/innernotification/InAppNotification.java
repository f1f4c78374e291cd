package com.bratevan.net.models.network.innernotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What the app shows on top of the current screen for an event.
 */
public class InAppNotification {

    @Expose
    @SerializedName("picture_url")
    private String pictureUrl;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("action")
    private Action action;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getText() {
        return text;
    }

    public Action getAction() {
        return action;
    }

}
