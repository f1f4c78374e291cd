/*
 * One event from the notification stream, as Gson parses it: the item type sent under "type"
 * decides which parts of data are set, and an item may carry an in-app notification to show. id
 * and memberId read 0 when absent; object fields stay null.
 */
package com.bratevan.net.models.network.innernotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One long-polling item; the counters are the member's totals after the event.
 */
public class NotificationItem {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("type")
    private String itemType;

    @Expose
    @SerializedName("member_id")
    private int memberId;

    /**
     * Kept as the raw string the server sends; no date parsing happens here.
     */
    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("counters")
    private Counters counters;

    @Expose
    @SerializedName("data")
    private Data data;

    @Expose
    @SerializedName("in_app_notification")
    private InAppNotification inAppNotification;

    public int getId() {
        return id;
    }

    public String getItemType() {
        return itemType;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getTime() {
        return time;
    }

    public Counters getCounters() {
        return counters;
    }

    public Data getData() {
        return data;
    }

    public InAppNotification getInAppNotification() {
        return inAppNotification;
    }

}
