/*
 * A parcelable chat message parsed by Gson, whose @Expose fields come from the server. The
 * predicates call equals on the constant, so a missing msgStatus or msgType gives false instead of
 * throwing.
 */
package com.bratevan.net.mvp.models.messages;

import com.bratevan.net.models.network.chat.ImageParams;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.util.Calendar;

/**
 * A chat message as the backend sends it (long-polling and message lists). msgStatus is "", "edit"
 * or "delete"; msgType is "text", "image_media" or "voice_media".
 */
@Parcel
public class Message {

    /**
     * Fields are package-private so Parceler can reach them without reflection.
     */
    @Expose
    @SerializedName("date")
    String date;

    Calendar calendar;

    @Expose
    @SerializedName("msg_type")
    String msgType;

    /**
     * Boxed, so it stays null when the JSON has no msg_id, whereas int fields such as senderId
     * fall back to 0.
     */
    @Expose
    @SerializedName("msg_id")
    Integer msgId;

    String easyDate;

    long section;

    boolean dividerDate;

    boolean error;

    @Expose
    @SerializedName("msg_status")
    String msgStatus;

    @Expose
    @SerializedName("suggested_id")
    int suggestedId;

    String viewedDate;

    @Expose
    @SerializedName("sender_id")
    int senderId;

    @Expose
    @SerializedName("viewed")
    int viewed;

    @Expose
    @SerializedName("recipient_id")
    Integer recipientId;

    boolean header;

    @Expose
    @SerializedName("text")
    String text;

    @Expose
    @SerializedName("edit_timeout")
    int editTimeout;

    boolean selected;

    @Expose
    @SerializedName("image")
    ImageParams imageParams;

    public String getDate() {
        return date;
    }

    public String getMsgType() {
        return msgType;
    }

    public Integer getMsgId() {
        return msgId;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public int getSenderId() {
        return senderId;
    }

    public int getViewed() {
        return viewed;
    }

    /**
     * Only the value 1 counts as viewed; 0 or any other number reads as not viewed.
     */
    public boolean isViewed() {
        return viewed == 1;
    }

    public Integer getRecipientId() {
        return recipientId;
    }

    public String getText() {
        return text;
    }

    public int getEditTimeout() {
        return editTimeout;
    }

    public ImageParams getImageParams() {
        return imageParams;
    }

    public boolean isDelete() {
        return "delete".equals(msgStatus);
    }

    public boolean isEdited() {
        return "edit".equals(msgStatus);
    }

    public boolean isImage() {
        return "image_media".equals(msgType);
    }
}
