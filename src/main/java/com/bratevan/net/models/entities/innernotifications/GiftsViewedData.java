/*
 * Holds the new-gifts counter once gifts are viewed; getNewGiftsCount simply returns newGifts
 * again.
 */
package com.bratevan.net.models.entities.innernotifications;

public class GiftsViewedData {

    int newGifts;

    public int getNewGifts() {
        return newGifts;
    }

    public void setNewGifts(int newGifts) {
        this.newGifts = newGifts;
    }

    public int getNewGiftsCount() {
        return newGifts;
    }

}
