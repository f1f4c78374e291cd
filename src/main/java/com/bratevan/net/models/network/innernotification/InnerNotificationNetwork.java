/*
 * Gson model for a notification payload: the JSON array under "item" is read into a list of
 * NotificationItem.
 */
package com.bratevan.net.models.network.innernotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InnerNotificationNetwork {

    @Expose
    @SerializedName("item")
    private List<NotificationItem> longPollingItem;

    /**
     * Gson leaves this null when the JSON has no "item" key.
     */
    public List<NotificationItem> getLongPollingItem() {
        return longPollingItem;
    }
}
