/*
 * Payload of a notification item, parsed by Gson. Each item fills only the fields its type uses:
 * absent object fields stay null, while unreadCount and memberId, being int, read as 0.
 */
package com.bratevan.net.models.network.innernotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.net.mvp.models.messages.Message;
import com.google.gson.JsonElement;

/**
 * The payload of a long-polling item; which fields are set depends on the item type.
 */
public class Data {

    /**
     * Kept as raw JSON so that its reader can parse it into whatever type it needs.
     */
    @Expose
    @SerializedName("gift")
    private JsonElement gift;

    @Expose
    @SerializedName("sender")
    private Sender sender;

    @Expose
    @SerializedName("message")
    private Message message;

    @Expose
    @SerializedName("unread_count")
    private int unreadCount;

    @Expose
    @SerializedName("member_id")
    private int memberId;

    /**
     * Integer rather than int, so an absent review type stays null and can be told apart from 0.
     */
    @Expose
    @SerializedName("review_type")
    private Integer reviewType;

    /**
     * Public, unlike the other fields, and also returned by getShowLaterBtn; null when absent.
     */
    @Expose
    @SerializedName("show_later_btn")
    public Integer showLaterBtn;

    @Expose
    @SerializedName("status")
    private String status;

    public JsonElement getGift() {
        return gift;
    }

    public Sender getSender() {
        return sender;
    }

    public Message getMessage() {
        return message;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getMemberId() {
        return memberId;
    }

    public Integer getReviewType() {
        return reviewType;
    }

    public Integer getShowLaterBtn() {
        return showLaterBtn;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Who caused the event; id reads 0 when its key is absent.
     */
    public static class Sender {

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("photo_url")
        private String photoUrl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }
    }
}
