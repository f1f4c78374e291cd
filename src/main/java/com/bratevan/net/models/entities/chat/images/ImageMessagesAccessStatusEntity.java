package com.bratevan.net.models.entities.chat.images;

/**
 * Whether image messages from a member are shown or blocked.
 */
public class ImageMessagesAccessStatusEntity {

    public enum Access {
        ALLOWED,
        DENIED
    }

    private Access access;

    public Access getAccess() {
        return access;
    }

    public void setAccess(Access access) {
        this.access = access;
    }
}
