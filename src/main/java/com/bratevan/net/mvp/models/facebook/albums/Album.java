/*
 * Holds one photo album for display. The identifying and cover-photo fields are fixed at
 * construction; only the photo count can change afterwards.
 */
package com.bratevan.net.mvp.models.facebook.albums;

public class Album {

    private final String id;
    private final String name;
    private final String coverPhotoId;
    private final boolean coverPhotoSilhouette;
    private final String coverPhotoUrl;
    /**
     * Stays 0 until setPhotoCount is called, so a zero can mean either an empty album or a count
     * not yet set.
     */
    private int photoCount;

    public Album(String id, String name, String coverPhotoId, boolean coverPhotoSilhouette, String coverPhotoUrl) {
        this.id = id;
        this.name = name;
        this.coverPhotoId = coverPhotoId;
        this.coverPhotoSilhouette = coverPhotoSilhouette;
        this.coverPhotoUrl = coverPhotoUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverPhotoId() {
        return coverPhotoId;
    }

    public boolean isCoverPhotoSilhouette() {
        return coverPhotoSilhouette;
    }

    public String getCoverPhotoUrl() {
        return coverPhotoUrl;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }
}
