/*
 * Pairs a member id with that member's image-message access entity. Only the setters fill them, so
 * accessStatus stays null and memberId 0 until a parser or caller sets them. The verdict is read
 * through getAccessStatus().getAccess().
 */
package com.bratevan.net.models.entities.innernotifications;

import com.bratevan.net.models.entities.chat.images.ImageMessagesAccessStatusEntity;

/**
 * Whether the member now accepts image messages from this member.
 */
public class ImageMessagesAccessStatusData {

    ImageMessagesAccessStatusEntity accessStatus;
    int memberId;

    public ImageMessagesAccessStatusEntity getAccessStatus() {
        return accessStatus;
    }

    public void setAccessStatus(ImageMessagesAccessStatusEntity accessStatus) {
        this.accessStatus = accessStatus;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

}
