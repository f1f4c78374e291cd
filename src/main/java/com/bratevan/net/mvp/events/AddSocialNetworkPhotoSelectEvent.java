/*
 * An immutable event telling listeners that a social network photo was selected or unselected;
 * both fields are set once in the constructor and only read after that.
 */
package com.bratevan.net.mvp.events;

import com.bratevan.net.mvp.models.facebook.photos.Photo;

public class AddSocialNetworkPhotoSelectEvent {

    private final Photo photo;
    private final SelectionState selectionState;

    public enum SelectionState {
        SELECTED,
        UNSELECTED
    }

    public AddSocialNetworkPhotoSelectEvent(Photo photo, SelectionState selectionState) {
        this.photo = photo;
        this.selectionState = selectionState;
    }

    public Photo getPhoto() {
        return photo;
    }

    public SelectionState getSelectionState() {
        return selectionState;
    }
}
