/*
 * The member an in-app notification action refers to. id and gender are primitive ints, so missing
 * keys read as 0, which is neither gender value.
 */
package com.bratevan.net.models.network.innernotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * gender is 1 for male, 2 for female.
 */
public class Member {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("gender")
    private int gender;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public int getGender() {
        return gender;
    }

}
