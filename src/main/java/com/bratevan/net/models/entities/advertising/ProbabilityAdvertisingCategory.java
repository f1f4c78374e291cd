/*
 * Bean holding a banner list, a nullable flag and an int showing chance, with plain getters and
 * setters.
 */
package com.bratevan.net.models.entities.advertising;

import java.util.ArrayList;
import java.util.List;
import org.parceler.Parcel;

/**
 * An ad shown with probabilityShowing percent chance.
 */
@Parcel
public class ProbabilityAdvertisingCategory {

    /**
     * This is an empty ArrayList by default, so it is not null unless a setter stores null.
     */
    List<Banner> bannerList = new ArrayList<>();
    boolean nullable;
    /**
     * Nothing clamps this value, so figures below 0 or above 100 are stored unchanged.
     */
    int probabilityShowing;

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

    public int getProbabilityShowing() {
        return probabilityShowing;
    }

    public void setProbabilityShowing(int probabilityShowing) {
        this.probabilityShowing = probabilityShowing;
    }

}
