/*
 * Describes one step of a photo upload, with the kind fixed by the constructor used. A bare photo
 * gives ADD, a photo with a position gives UPDATE, a photo with a done flag gives DONE. The other
 * constructors take the kind from the caller. Fields a constructor skips keep Java defaults, so
 * getPosition() is 0 unless the photo-and-position constructor set it.
 */
package com.bratevan.net.mvp.events;

import belrevia.core.utils.domain.models.Photo;

public class UploadPhotoEvent {

    private Photo photo;
    private TypeEvent type;
    private int position;
    private boolean done;

    public enum TypeEvent {
        ADD,
        UPDATE,
        DONE,
        REMOVE,
        ERROR}

    public int getPosition() {
        return position;
    }

    public Photo getPhoto() {
        return photo;
    }

    public TypeEvent getType() {
        return type;
    }

    public UploadPhotoEvent(Photo photo) {
        type = TypeEvent.ADD;
        this.photo = photo;
    }

    /**
     * The photo stays null here, so getPhoto() returns null for events built this way.
     */
    public UploadPhotoEvent(TypeEvent type) {
        this.type = type;
    }

    public UploadPhotoEvent(Photo photo, TypeEvent type) {
        this.photo = photo;
        this.type = type;
    }

    public UploadPhotoEvent(Photo photo, int position) {
        this.photo = photo;
        this.position = position;
        type = TypeEvent.UPDATE;
    }

    public UploadPhotoEvent(Photo photo, boolean done) {
        this.photo = photo;
        this.done = done;
        type = TypeEvent.DONE;
    }
}
