/*
 * Holds one long-polling event as a flat set of nullable payloads, one field per payload kind,
 * alongside the event type, id, member id and time. Which payload is filled depends on
 * longPollingItemType, but the class does not enforce this. Every payload getter may therefore
 * return null, and callers switch on the type first. Several getters are second names for the same
 * fields, so both names read identical values.
 */
package com.bratevan.net.models.entities.innernotifications;

import belrevia.core.utils.domain.models.review.ReviewData;

/**
 * One long-polling event: its type, the payload of that type and the in-app notification, if any.
 */
public class NotificationData {

    /**
     * Null until set, so any switch on getType or getLongPollingItemType must handle null as well
     * as UNDEFINED.
     */
    LongPollingItemType longPollingItemType;
    /**
     * id and memberId are ints, 0 when absent. This memberId is separate from the member ids
     * inside payloads such as likeData or messagesReadData, and nothing checks that they match.
     */
    int id;
    int memberId;
    /**
     * The time is kept as the raw string; no parsing happens here.
     */
    String time;
    /**
     * Set independently of innerNotification: the flag can be true while the object is null, since
     * no setter links them.
     */
    boolean hasInnerNotification;
    InnerNotification innerNotification;
    /**
     * Each payload field starts null and is set only through its own setter. One event can hold
     * several payloads at once, because nothing clears the others.
     */
    MessagesReadData messagesReadData;
    MessagesViewedData messagesViewedData;
    AllMessagesViewedData allMessagesViewedData;
    GiftsViewedData giftsViewedData;
    LikesViewedData likesViewedData;
    VisitsViewedData visitsViewedData;
    TypingData typingData;
    GiftData giftData;
    LikeData likeData;
    VisitData visitData;
    MessageData messageData;
    ReviewData reviewData;
    ImageMessagesAccessStatusData imageMessagesAccessStatusData;

    public LongPollingItemType getLongPollingItemType() {
        return longPollingItemType;
    }

    public void setLongPollingItemType(LongPollingItemType longPollingItemType) {
        this.longPollingItemType = longPollingItemType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isHasInnerNotification() {
        return hasInnerNotification;
    }

    public void setHasInnerNotification(boolean hasInnerNotification) {
        this.hasInnerNotification = hasInnerNotification;
    }

    public InnerNotification getInnerNotification() {
        return innerNotification;
    }

    public void setInnerNotification(InnerNotification innerNotification) {
        this.innerNotification = innerNotification;
    }

    public MessagesReadData getMessagesReadData() {
        return messagesReadData;
    }

    public void setMessagesReadData(MessagesReadData messagesReadData) {
        this.messagesReadData = messagesReadData;
    }

    public MessagesViewedData getMessagesViewedData() {
        return messagesViewedData;
    }

    public void setMessagesViewedData(MessagesViewedData messagesViewedData) {
        this.messagesViewedData = messagesViewedData;
    }

    public AllMessagesViewedData getAllMessagesViewedData() {
        return allMessagesViewedData;
    }

    public void setAllMessagesViewedData(AllMessagesViewedData allMessagesViewedData) {
        this.allMessagesViewedData = allMessagesViewedData;
    }

    public GiftsViewedData getGiftsViewedData() {
        return giftsViewedData;
    }

    public void setGiftsViewedData(GiftsViewedData giftsViewedData) {
        this.giftsViewedData = giftsViewedData;
    }

    public LikesViewedData getLikesViewedData() {
        return likesViewedData;
    }

    public void setLikesViewedData(LikesViewedData likesViewedData) {
        this.likesViewedData = likesViewedData;
    }

    public VisitsViewedData getVisitsViewedData() {
        return visitsViewedData;
    }

    public void setVisitsViewedData(VisitsViewedData visitsViewedData) {
        this.visitsViewedData = visitsViewedData;
    }

    public TypingData getTypingData() {
        return typingData;
    }

    public void setTypingData(TypingData typingData) {
        this.typingData = typingData;
    }

    public GiftData getGiftData() {
        return giftData;
    }

    public void setGiftData(GiftData giftData) {
        this.giftData = giftData;
    }

    public LikeData getLikeData() {
        return likeData;
    }

    public void setLikeData(LikeData likeData) {
        this.likeData = likeData;
    }

    public VisitData getVisitData() {
        return visitData;
    }

    public void setVisitData(VisitData visitData) {
        this.visitData = visitData;
    }

    public MessageData getMessageData() {
        return messageData;
    }

    public void setMessageData(MessageData messageData) {
        this.messageData = messageData;
    }

    public ReviewData getReviewData() {
        return reviewData;
    }

    public void setReviewData(ReviewData reviewData) {
        this.reviewData = reviewData;
    }

    public ImageMessagesAccessStatusData getImageMessagesAccessStatusData() {
        return imageMessagesAccessStatusData;
    }

    public void setImageMessagesAccessStatusData(ImageMessagesAccessStatusData imageMessagesAccessStatusData) {
        this.imageMessagesAccessStatusData = imageMessagesAccessStatusData;
    }

    /**
     * getType is a second name for getLongPollingItemType and returns the same field.
     */
    public LongPollingItemType getType() {
        return longPollingItemType;
    }

    /**
     * The getters from here to the end repeat earlier getters under the long-polling type names:
     * getNewMessagesViewedData returns messagesViewedData, getAllNewMessagesViewedData returns
     * allMessagesViewedData, getNewGiftsViewedData returns giftsViewedData, and
     * getNewVisitViewedData returns visitsViewedData. They are filled through the earlier setters.
     */
    public MessagesViewedData getNewMessagesViewedData() {
        return messagesViewedData;
    }

    public AllMessagesViewedData getAllNewMessagesViewedData() {
        return allMessagesViewedData;
    }

    public GiftsViewedData getNewGiftsViewedData() {
        return giftsViewedData;
    }

    public VisitsViewedData getNewVisitViewedData() {
        return visitsViewedData;
    }

}
