/*
 * Holds ad placement settings as a plain bean with no logic: four list categories, two
 * each-defined categories, two probability categories and one int interval. @Parcel lets Parceler
 * carry it through Android parcels. The fields are package-private so that a Parceler wrapper in
 * this package can read and write them directly, as Banner$$Parcelable does for Banner. Nothing
 * checks the values, so callers get back exactly what was set or parsed.
 */
package com.bratevan.net.models.entities.advertising;

import org.parceler.Parcel;

/**
 * Where ads are shown: per list, in the like-or-not game, on the profile; refreshInterval is in seconds.
 */
@Parcel
public class Advertising {

    /**
     * The four list categories share one type, but each is its own instance, so start position and
     * row frequency can differ per list.
     */
    ListingsAdvertisingCategory contactList;
    ListingsAdvertisingCategory guestList;
    ListingsAdvertisingCategory likedMeList;
    ListingsAdvertisingCategory searchList;
    /**
     * likeOrNot and transitionFromSearch use the each-defined type, a banner list plus a single
     * count value.
     */
    EachDefinedAdvertisingCategory likeOrNot;
    EachDefinedAdvertisingCategory transitionFromSearch;
    /**
     * profileTop and profileBottom use the probability type, a banner list plus a percent-style
     * int.
     */
    ProbabilityAdvertisingCategory profileTop;
    ProbabilityAdvertisingCategory profileBottom;
    /**
     * This is a primitive int, so it reads 0 when never set, while every category field above
     * reads null until assigned.
     */
    int refreshInterval;

    public ListingsAdvertisingCategory getContactList() {
        return contactList;
    }

    public void setContactList(ListingsAdvertisingCategory contactList) {
        this.contactList = contactList;
    }

    public ListingsAdvertisingCategory getGuestList() {
        return guestList;
    }

    public void setGuestList(ListingsAdvertisingCategory guestList) {
        this.guestList = guestList;
    }

    public ListingsAdvertisingCategory getLikedMeList() {
        return likedMeList;
    }

    public void setLikedMeList(ListingsAdvertisingCategory likedMeList) {
        this.likedMeList = likedMeList;
    }

    public ListingsAdvertisingCategory getSearchList() {
        return searchList;
    }

    public void setSearchList(ListingsAdvertisingCategory searchList) {
        this.searchList = searchList;
    }

    public EachDefinedAdvertisingCategory getLikeOrNot() {
        return likeOrNot;
    }

    public void setLikeOrNot(EachDefinedAdvertisingCategory likeOrNot) {
        this.likeOrNot = likeOrNot;
    }

    public EachDefinedAdvertisingCategory getTransitionFromSearch() {
        return transitionFromSearch;
    }

    public void setTransitionFromSearch(EachDefinedAdvertisingCategory transitionFromSearch) {
        this.transitionFromSearch = transitionFromSearch;
    }

    public ProbabilityAdvertisingCategory getProfileTop() {
        return profileTop;
    }

    public void setProfileTop(ProbabilityAdvertisingCategory profileTop) {
        this.profileTop = profileTop;
    }

    public ProbabilityAdvertisingCategory getProfileBottom() {
        return profileBottom;
    }

    public void setProfileBottom(ProbabilityAdvertisingCategory profileBottom) {
        this.profileBottom = profileBottom;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

}
