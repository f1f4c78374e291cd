/*
 * Per-member counts sent with each notification item. The fields are primitive ints, so a count
 * missing from the JSON reads as 0 rather than null.
 */
package com.bratevan.net.models.network.innernotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Counters {

    @Expose
    @SerializedName("new_likes")
    private int newLikes;

    @Expose
    @SerializedName("new_matches")
    private int newMatches;

    @Expose
    @SerializedName("total_likes")
    private int totalLikes;

    @Expose
    @SerializedName("new_gifts")
    private int newGifts;

    @Expose
    @SerializedName("new_visits")
    private int newVisits;

    @Expose
    @SerializedName("new_messages")
    private int newMessages;

    /**
     * Getters only; Gson sets the fields through reflection, so the class needs no setters or
     * constructor.
     */
    public int getNewLikes() {
        return newLikes;
    }

    public int getNewMatches() {
        return newMatches;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public int getNewGifts() {
        return newGifts;
    }

    public int getNewVisits() {
        return newVisits;
    }

    public int getNewMessages() {
        return newMessages;
    }

}
