/*
 * Plain bean for one ad slot entry: an int id, eight strings and an int probability, each with a
 * getter and setter and no checks. Strings read null and ints 0 until set. The fields are
 * package-private so Banner$$Parcelable can access them directly. Its read and write follow this
 * declaration order, so a new field must be added to both methods at the same position.
 */
package com.bratevan.net.models.entities.advertising;

import org.parceler.Parcel;

/**
 * One ad slot: the own banner's picture and link, or the ad network (provider) that fills it.
 */
@Parcel
public class Banner {

    int bannerId;
    /**
     * bannerType and type are separate strings, and each travels through the parcel on its own.
     */
    String bannerType;
    String bannerFilename;
    String url;
    String title;
    String description;
    String btnText;
    String type;
    /**
     * This may be null; the parcel wrapper writes and reads null strings as they are.
     */
    String provider;
    /**
     * No range is enforced here, so whatever a setter or parcel supplies, including negative
     * values, is kept.
     */
    int probability;

    public int getBannerId() {
        return bannerId;
    }

    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public String getBannerFilename() {
        return bannerFilename;
    }

    public void setBannerFilename(String bannerFilename) {
        this.bannerFilename = bannerFilename;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public int getProbability() {
        return probability;
    }

    public void setProbability(int probability) {
        this.probability = probability;
    }

}
