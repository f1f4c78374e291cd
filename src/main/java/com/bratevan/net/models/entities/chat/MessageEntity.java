/*
 * Holds one chat message as a mutable bean in which every field has a matching getter and setter
 * with no checks or derived values. Fields may be filled in any order, and nothing stays in sync
 * on its own. The @Parcel annotation lets Parceler carry the object in a Parcel between Android
 * components. Four nested enums classify the message's kind, its edit or delete state, its
 * direction and its template sending state. Setting messageType to IMAGE, for example, fills
 * neither imageParams nor any image URL.
 */
package com.bratevan.net.models.entities.chat;

import java.util.Date;
import org.parceler.Parcel;

/**
 * A chat message as the legacy screens show it: texts and dates ready for display, image sizes for image messages.
 */
@Parcel
public class MessageEntity {

    /**
     * template, templateStatus and templateImageAbsolutePath are set separately and no setter
     * changes another, so the flag can stay true after the status goes back to DEFAULT.
     */
    boolean template;
    /**
     * Three image addresses are kept apart: the blurred thumbnail, the full image and, further
     * down, the plain thumbnail. Each stays null until set, even on an IMAGE message.
     */
    String blurThumbImageUrl;
    String fullImageUrl;
    String shortDateTitle;
    /**
     * Like every enum field here it starts null, not DEFAULT, so a test such as templateStatus ==
     * TemplateStatus.DEFAULT is false on a fresh object.
     */
    TemplateStatus templateStatus;
    MessageType messageType;
    String templateImageAbsolutePath;
    boolean viewed;
    int suggestedMessageId;
    /**
     * id is a long, while messageId and suggestedMessageId are ints; all three are independent and
     * start at 0.
     */
    long id;
    int editTimeout;
    /**
     * selected and viewed are plain flags, false on a new object, and they travel through the
     * Parcel with the other fields.
     */
    boolean selected;
    String messageText;
    /**
     * Starts at 0 and is never computed from postDate here, so changing postDate leaves this,
     * postDateText and shortDateTitle as they were.
     */
    long dayTimestamp;
    int senderUserId;
    String errorMessage;
    int messageId;
    String postDateText;
    String thumbImageUrl;
    int recipientUserId;
    MessageStatus messageStatus;
    MessageDirection messageDirection;
    /**
     * An int kept beside the text shortDateTitle; neither is filled from the other.
     */
    int shortDateTitleResId;
    boolean suggested;
    /**
     * Stored by reference: getPostDate hands back the same Date, so changing that object changes
     * this entity.
     */
    Date postDate;
    ImageParams imageParams;

    public boolean isTemplate() {
        return template;
    }

    public void setTemplate(boolean template) {
        this.template = template;
    }

    public String getBlurThumbImageUrl() {
        return blurThumbImageUrl;
    }

    public void setBlurThumbImageUrl(String blurThumbImageUrl) {
        this.blurThumbImageUrl = blurThumbImageUrl;
    }

    public String getFullImageUrl() {
        return fullImageUrl;
    }

    public void setFullImageUrl(String fullImageUrl) {
        this.fullImageUrl = fullImageUrl;
    }

    public String getShortDateTitle() {
        return shortDateTitle;
    }

    public void setShortDateTitle(String shortDateTitle) {
        this.shortDateTitle = shortDateTitle;
    }

    public TemplateStatus getTemplateStatus() {
        return templateStatus;
    }

    public void setTemplateStatus(TemplateStatus templateStatus) {
        this.templateStatus = templateStatus;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    public String getTemplateImageAbsolutePath() {
        return templateImageAbsolutePath;
    }

    public void setTemplateImageAbsolutePath(String templateImageAbsolutePath) {
        this.templateImageAbsolutePath = templateImageAbsolutePath;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    public int getSuggestedMessageId() {
        return suggestedMessageId;
    }

    public void setSuggestedMessageId(int suggestedMessageId) {
        this.suggestedMessageId = suggestedMessageId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getEditTimeout() {
        return editTimeout;
    }

    public void setEditTimeout(int editTimeout) {
        this.editTimeout = editTimeout;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public long getDayTimestamp() {
        return dayTimestamp;
    }

    public void setDayTimestamp(long dayTimestamp) {
        this.dayTimestamp = dayTimestamp;
    }

    public int getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(int senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getPostDateText() {
        return postDateText;
    }

    public void setPostDateText(String postDateText) {
        this.postDateText = postDateText;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public int getRecipientUserId() {
        return recipientUserId;
    }

    public void setRecipientUserId(int recipientUserId) {
        this.recipientUserId = recipientUserId;
    }

    public MessageStatus getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(MessageStatus messageStatus) {
        this.messageStatus = messageStatus;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public int getShortDateTitleResId() {
        return shortDateTitleResId;
    }

    public void setShortDateTitleResId(int shortDateTitleResId) {
        this.shortDateTitleResId = shortDateTitleResId;
    }

    public boolean isSuggested() {
        return suggested;
    }

    public void setSuggested(boolean suggested) {
        this.suggested = suggested;
    }

    public Date getPostDate() {
        return postDate;
    }

    public void setPostDate(Date postDate) {
        this.postDate = postDate;
    }

    public ImageParams getImageParams() {
        return imageParams;
    }

    public void setImageParams(ImageParams imageParams) {
        this.imageParams = imageParams;
    }

    public enum MessageType {
        DEFAULT,
        IMAGE
    }

    /**
     * STATUS_EDIT and STATUS_DELETE are held apart from messageType, so a deleted message keeps
     * its type and image fields unless a caller clears them.
     */
    public enum MessageStatus {
        DEFAULT,
        STATUS_EDIT,
        STATUS_DELETE
    }

    public enum MessageDirection {
        INCOMING,
        OUTGOING
    }

    /**
     * The state of a suggested (template) message while it is being sent.
     */
    public enum TemplateStatus {
        DEFAULT,
        SENDING,
        ERROR
    }

}
