package com.bratevan.net.mvp.models.messages;

import com.bratevan.net.models.network.chat.ImageParams;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

import org.parceler.Parcel;

/**
 * A chat message as the server sends it. The fields without a serialized name are filled on the
 * device for the list (date dividers, headers, selection).
 */
@Parcel
public class Message {

    @Expose
    @SerializedName("msg_id")
    Integer msgId;

    @Expose
    @SerializedName("sender_id")
    int senderId;

    @Expose
    @SerializedName("recipient_id")
    Integer recipientId;

    @Expose
    @SerializedName("date")
    String date;

    @Expose
    @SerializedName("text")
    String text;

    @Expose
    @SerializedName("viewed")
    int viewed;

    @Expose
    @SerializedName("viewed_date")
    String viewedDate;

    @Expose
    @SerializedName("edit_timeout")
    int editTimeout;

    @Expose
    @SerializedName("msg_type")
    String msgType;

    @Expose
    @SerializedName("msg_status")
    String msgStatus;

    @Expose
    @SerializedName("suggested_id")
    int suggestedId;

    @Expose
    @SerializedName("image")
    ImageParams imageParams;

    Calendar calendar;
    String easyDate;
    long section;
    boolean dividerDate;
    boolean header;
    boolean error;
    boolean selected;

    public Message() {
    }

    public Integer getMsgId() {
        return msgId;
    }

    public int getSenderId() {
        return senderId;
    }

    public Integer getRecipientId() {
        return recipientId;
    }

    public String getDate() {
        return date;
    }

    public String getText() {
        return text;
    }

    public int getViewed() {
        return viewed;
    }

    public boolean isViewed() {
        return viewed == 1;
    }

    public int getEditTimeout() {
        return editTimeout;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public ImageParams getImageParams() {
        return imageParams;
    }

    public boolean isImage() {
        return "image_media".equals(msgType);
    }

    public boolean isDelete() {
        return "delete".equals(msgStatus);
    }

    public boolean isEdited() {
        return "edit".equals(msgStatus);
    }
}
