/*
 * Carries the new-messages counter after all messages are viewed; getNewMessagesCount returns the
 * same field as getNewMessages.
 */
package com.bratevan.net.models.entities.innernotifications;

public class AllMessagesViewedData {

    int newMessages;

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
