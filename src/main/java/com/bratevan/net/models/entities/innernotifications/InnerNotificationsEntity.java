/*
 * Wraps the list of long-polling items together with a show flag. items starts as an empty
 * ArrayList, so a fresh batch reads as empty rather than null, though setItems can replace it with
 * null. getData and getItems return the same list.
 */
package com.bratevan.net.models.entities.innernotifications;

import java.util.ArrayList;
import java.util.List;

/**
 * One long-polling batch; showNotifications tells whether in-app notifications may be shown.
 */
public class InnerNotificationsEntity {

    List<NotificationData> items = new ArrayList<>();
    boolean showNotifications;

    public List<NotificationData> getItems() {
        return items;
    }

    public void setItems(List<NotificationData> items) {
        this.items = items;
    }

    public boolean isShowNotifications() {
        return showNotifications;
    }

    public void setShowNotifications(boolean showNotifications) {
        this.showNotifications = showNotifications;
    }

    public List<NotificationData> getData() {
        return items;
    }

}
