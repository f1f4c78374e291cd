/*
 * Holds the image details of a chat message, filled by Gson from the JSON keys and made parcelable
 * through Parceler, whose wrapper reads and writes these package-private fields directly. Numbers
 * are Integer, so an absent key stays null.
 */
package com.bratevan.net.models.network.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Sizes of an image message. receivingStatus is "blocked" while the recipient does not accept
 * images from the sender.
 */
@Parcel
public class ImageParams {

    @Expose
    @SerializedName("receiving_status")
    String receivingStatus;

    @Expose
    @SerializedName("use_cache")
    Integer useCache;

    @Expose
    @SerializedName("width")
    Integer width;

    @Expose
    @SerializedName("height")
    Integer height;

    @Expose
    @SerializedName("thumb_width")
    Integer thumbWidth;

    @Expose
    @SerializedName("thumb_height")
    Integer thumbHeight;

    public String getReceivingStatus() {
        return receivingStatus;
    }

    public Integer getUseCache() {
        return useCache;
    }

    /**
     * Null, or any value other than 1, gives false.
     */
    public boolean isUseCache() {
        return useCache != null && useCache == 1;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getThumbWidth() {
        return thumbWidth;
    }

    public Integer getThumbHeight() {
        return thumbHeight;
    }

    /**
     * The constant is the receiver, so a null status gives false instead of throwing.
     */
    public boolean receivingStatusIsBlocked() {
        return "blocked".equals(receivingStatus);
    }
}
