package com.bratevan.net.models.entities.innernotifications;

/**
 * The member who started or stopped typing.
 */
public class TypingData {

    int memberId;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

}
