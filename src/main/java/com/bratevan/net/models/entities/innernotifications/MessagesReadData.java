package com.bratevan.net.models.entities.innernotifications;

/**
 * The member who read this member's messages.
 */
public class MessagesReadData {

    int memberId;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

}
