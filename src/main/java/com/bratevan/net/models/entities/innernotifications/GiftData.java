package com.bratevan.net.models.entities.innernotifications;

import com.google.gson.JsonElement;

/**
 * A received gift as the server described it, with the new gifts counter.
 */
public class GiftData {

    int newGifts;
    JsonElement gift;

    public int getNewGifts() {
        return newGifts;
    }

    public void setNewGifts(int newGifts) {
        this.newGifts = newGifts;
    }

    public JsonElement getGift() {
        return gift;
    }

    public void setGift(JsonElement gift) {
        this.gift = gift;
    }

    public int getNewGiftsCount() {
        return newGifts;
    }

}
