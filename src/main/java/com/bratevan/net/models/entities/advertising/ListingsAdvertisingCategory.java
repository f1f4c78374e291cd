/*
 * Bean for ads placed inside a scrolling list: a banner list, a nullable flag and two int
 * positions, with plain getters and setters. Parceler carries it through parcels by reading the
 * package-private fields.
 */
package com.bratevan.net.models.entities.advertising;

import java.util.ArrayList;
import java.util.List;
import org.parceler.Parcel;

/**
 * Ads inside a list: the first at startPositionShowing, then every lineFrequencyShowing rows. nullable is set when the category came empty.
 */
@Parcel
public class ListingsAdvertisingCategory {

    /**
     * This begins as an empty ArrayList, so an instance that is never set still yields an empty
     * list. setBannerList replaces the reference as given.
     */
    List<Banner> bannerList = new ArrayList<>();
    boolean nullable;
    /**
     * Both position ints default to 0 and have no range checks, so negative or zero values are
     * kept as they are.
     */
    int startPositionShowing;
    int lineFrequencyShowing;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public boolean isNullable() {
        return nullable;
    }

    public void setNullable(boolean nullable) {
        this.nullable = nullable;
    }

    public int getStartPositionShowing() {
        return startPositionShowing;
    }

    public void setStartPositionShowing(int startPositionShowing) {
        this.startPositionShowing = startPositionShowing;
    }

    public int getLineFrequencyShowing() {
        return lineFrequencyShowing;
    }

    public void setLineFrequencyShowing(int lineFrequencyShowing) {
        this.lineFrequencyShowing = lineFrequencyShowing;
    }

}
