/*
 * Event that carries an EventProfile kind, whose only value is UPDATE_POSITION_PHOTO.
 */
package com.bratevan.net.mvp.events;

public class ProfileEvent {

    EventProfile eventProfile;

    public ProfileEvent(EventProfile eventProfile, String url, int position) {
        this.eventProfile = eventProfile;
    }

    public enum EventProfile {
        UPDATE_POSITION_PHOTO
    }
}
