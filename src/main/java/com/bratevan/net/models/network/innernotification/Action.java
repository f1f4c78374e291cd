package com.bratevan.net.models.network.innernotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where a tap on an in-app notification leads, and about whom.
 */
public class Action {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("member")
    private Member member;

    public String getType() {
        return type;
    }

    public Member getMember() {
        return member;
    }

}
