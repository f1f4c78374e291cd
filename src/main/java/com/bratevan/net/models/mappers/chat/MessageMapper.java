/*
 * Turns a network chat Message into a MessageEntity ready for display. The date string is parsed
 * once and then drives the time-of-day text, the start-of-day timestamp and a short day title,
 * which is a "today" or "yesterday" resource id from ChatStringResourcesProvider or else a
 * formatted date. Status, direction and type are derived from the message flags. Direction
 * compares the recipient with the current user's id from MyProfileDataSource, and image size data
 * is copied only for image messages.
 */
package com.bratevan.net.models.mappers.chat;

import com.bratevan.net.data.chat.ChatStringResourcesProvider;
import com.bratevan.net.models.entities.chat.ImageParams;
import com.bratevan.net.models.entities.chat.MessageEntity;
import com.bratevan.net.mvp.models.messages.Message;

import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Singleton;

@Singleton
public class MessageMapper {

    private final ChatStringResourcesProvider resourcesProvider;
    private final MyProfileDataSource profileDataSource;

    public MessageMapper(ChatStringResourcesProvider resourcesProvider,
                         MyProfileDataSource profileDataSource) {
        this.resourcesProvider = resourcesProvider;
        this.profileDataSource = profileDataSource;
    }

    /**
     * Clears hour, minute, second and millisecond in the device's default time zone, so a post at
     * 14:35:10.500 and one at 09:00 on the same local day both yield that day's local midnight,
     * giving equal dayTimestamp values.
     */
    private long startOfDayMillis(Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The pattern expects a literal T between date and time and a time zone after the seconds; a
     * string that does not match makes parse throw ParseException, which toEntity passes to its
     * caller.
     */
    private Date parseDate(String dateString) throws ParseException {
        final SimpleDateFormat parser = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssz", Locale.getDefault());
        return parser.parse(dateString);
    }

    private String formatTime(Date date) {
        // "H:mm" is a 24-hour clock without a leading zero on the hour, e.g. 9:05 or 21:05.
        return new SimpleDateFormat("H:mm", Locale.getDefault()).format(date);
    }

    /**
     * Deletion is checked first, so a message flagged both deleted and edited resolves to
     * STATUS_DELETE.
     */
    private MessageEntity.MessageStatus resolveStatus(Message networkEntity) {
        if (networkEntity.isDelete()) {
            return MessageEntity.MessageStatus.STATUS_DELETE;
        } else if (networkEntity.isEdited()) {
            return MessageEntity.MessageStatus.STATUS_EDIT;
        } else {
            return MessageEntity.MessageStatus.DEFAULT;
        }
    }

    private MessageEntity.MessageDirection resolveDirection(Message networkEntity) {
        // Only a recipient id equal to the current profile's id counts as incoming; every other
        // message is treated as outgoing. The profile is fetched again on each call.
        if (networkEntity.getRecipientId() == profileDataSource.getMyProfile().getId()) {
            return MessageEntity.MessageDirection.INCOMING;
        } else {
            return MessageEntity.MessageDirection.OUTGOING;
        }
    }

    private MessageEntity.MessageType resolveType(Message networkEntity) {
        if (networkEntity.isImage()) {
            return MessageEntity.MessageType.IMAGE;
        } else {
            return MessageEntity.MessageType.DEFAULT;
        }
    }

    /**
     * Reads entity.getPostDate(), so postDate must be set first. The yesterday Calendar is now
     * minus one day, so on the first day of a year it falls on the previous year's last day and
     * both year and day-of-year still match. Today and yesterday set only the resource id; any
     * other day sets only the text, e.g. "5 Mar 2021" style in the default locale.
     */
    private void applyShortDateTitle(MessageEntity entity) {
        final Calendar today = Calendar.getInstance();
        final Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        final Calendar messageDate = Calendar.getInstance();
        messageDate.setTime(entity.getPostDate());

        if (messageDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && messageDate.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            entity.setShortDateTitleResId(resourcesProvider.getTodayResId());
        } else if (messageDate.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && messageDate.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            entity.setShortDateTitleResId(resourcesProvider.getYesterdayResId());
        } else {
            entity.setShortDateTitle(new SimpleDateFormat("d MMM yyyy", Locale.getDefault())
                    .format(entity.getPostDate()));
        }
    }

    /**
     * Ratio is thumb width over thumb height in float arithmetic, e.g. 300 by 200 gives 1.5; a
     * zero thumb height gives Infinity (NaN if width is also zero) rather than an exception. A
     * null input returns an ImageParams with none of its setters called.
     */
    private ImageParams mapImageParams(com.bratevan.net.models.network.chat.ImageParams network) {
        final ImageParams entity = new ImageParams();

        if (network != null) {
            entity.setWidth(network.getWidth());
            entity.setHeight(network.getHeight());
            entity.setThumbWidth(network.getThumbWidth());
            entity.setThumbHeight(network.getThumbHeight());
            entity.setRatio((float) network.getThumbWidth() / network.getThumbHeight());
            entity.setCaching(network.isUseCache());
        }

        return entity;
    }

    /**
     * A null message returns an empty entity. A ParseException from the date thrown here leaves
     * nothing returned, since it propagates before any other field is set.
     */
    public MessageEntity toEntity(Message networkEntity) throws ParseException {
        final MessageEntity entity = new MessageEntity();
        if (networkEntity != null) {
            final Date sentDate = parseDate(networkEntity.getDate());
            entity.setPostDate(sentDate);
            entity.setPostDateText(formatTime(sentDate));
            // startOfDayMillis and applyShortDateTitle both read postDate back from the entity, so
            // setPostDate has to run before them.
            entity.setDayTimestamp(startOfDayMillis(entity.getPostDate()));
            applyShortDateTitle(entity);
            entity.setMessageId(networkEntity.getMsgId());
            entity.setRecipientUserId(networkEntity.getRecipientId());
            entity.setSenderUserId(networkEntity.getSenderId());
            entity.setViewed(networkEntity.isViewed());
            entity.setMessageText(networkEntity.getText());
            entity.setEditTimeout(networkEntity.getEditTimeout());
            entity.setMessageStatus(resolveStatus(networkEntity));
            entity.setMessageDirection(resolveDirection(networkEntity));
            final MessageEntity.MessageType type = resolveType(networkEntity);
            entity.setMessageType(type);
            // Non-image messages never have setImageParams called.
            if (type == MessageEntity.MessageType.IMAGE) {
                entity.setImageParams(mapImageParams(networkEntity.getImageParams()));
            }
        }

        return entity;
    }
}
