/*
 * Reports that one member's messages were viewed, together with the remaining new-messages count;
 * getNewMessagesCount returns newMessages unchanged, as an alias.
 */
package com.bratevan.net.models.entities.innernotifications;

public class MessagesViewedData {

    int memberId;
    int newMessages;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getNewMessages() {
        return newMessages;
    }

    public void setNewMessages(int newMessages) {
        this.newMessages = newMessages;
    }

    public int getNewMessagesCount() {
        return newMessages;
    }

}
