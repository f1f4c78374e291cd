/*
 * Bundles a newly arrived message with its sender details and two counters. The message is kept in
 * two shapes, the Message from the mvp models package and the MessageEntity, and nothing here
 * keeps them consistent, so code that fills one must also fill the other if both are read.
 * unreadCount and newMessages are separate ints, and getNewMessagesCount returns newMessages, not
 * unreadCount.
 */
package com.bratevan.net.models.entities.innernotifications;

import com.bratevan.net.models.entities.chat.MessageEntity;
import com.bratevan.net.mvp.models.messages.Message;

/**
 * A new message with its sender; newMessages is the member's unread total.
 */
public class MessageData {

    /**
     * senderId is 0 until set, and senderName and senderPhotoUrl stay null when not given.
     */
    int senderId;
    Message message;
    MessageEntity messageEntity;
    String senderName;
    String senderPhotoUrl;
    int unreadCount;
    int newMessages;

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public MessageEntity getMessageEntity() {
        return messageEntity;
    }

    public void setMessageEntity(MessageEntity messageEntity) {
        this.messageEntity = messageEntity;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderPhotoUrl() {
        return senderPhotoUrl;
    }

    public void setSenderPhotoUrl(String senderPhotoUrl) {
        this.senderPhotoUrl = senderPhotoUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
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
