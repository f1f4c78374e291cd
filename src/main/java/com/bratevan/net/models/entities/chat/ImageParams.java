/*
 * Plain bean for an image message's sizes: four ints for full and thumbnail dimensions, a float
 * ratio and a caching flag. There is no logic and no validation, so ratio is stored as set and is
 * not recomputed when the sizes change. Fields are package-private for ImageParams$$Parcelable.
 */
package com.bratevan.net.models.entities.chat;

import org.parceler.Parcel;

/**
 * Sizes of an image message; ratio is thumbWidth / thumbHeight. caching tells whether the image may be kept in the disk cache.
 */
@Parcel
public class ImageParams {

    int width;
    int height;
    int thumbWidth;
    int thumbHeight;
    /**
     * Defaults to 0f when unset, and a 0f value is not treated specially here.
     */
    float ratio;
    /**
     * Defaults to false for a new instance.
     */
    boolean caching;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public boolean isCaching() {
        return caching;
    }

    public void setCaching(boolean caching) {
        this.caching = caching;
    }

}
