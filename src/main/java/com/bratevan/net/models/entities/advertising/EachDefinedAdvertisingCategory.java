/*
 * Bean pairing a banner list with a nullable flag and an int count, with no logic beyond its
 * getters and setters.
 */
package com.bratevan.net.models.entities.advertising;

import java.util.ArrayList;
import java.util.List;
import org.parceler.Parcel;

/**
 * An ad after each eachDefinedValue actions.
 */
@Parcel
public class EachDefinedAdvertisingCategory {

    /**
     * This starts as an empty ArrayList, so a new instance returns a list here, not null.
     * setBannerList can still store null.
     */
    List<Banner> bannerList = new ArrayList<>();
    boolean nullable;
    /**
     * Defaults to 0 when unset, since nothing validates it.
     */
    int eachDefinedValue;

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

    public int getEachDefinedValue() {
        return eachDefinedValue;
    }

    public void setEachDefinedValue(int eachDefinedValue) {
        this.eachDefinedValue = eachDefinedValue;
    }

}
