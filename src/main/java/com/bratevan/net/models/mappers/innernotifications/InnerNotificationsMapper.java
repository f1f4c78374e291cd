/*
 * Converts a long-polling payload into an InnerNotificationsEntity holding one NotificationData
 * per non-null item. mapItem picks the item type enum and a type-specific payload from the item's
 * type string, then fills the id, member id and time, plus an in-app notification when one is
 * present. Message items reuse MessageMapper to build a full MessageEntity; a date that fails to
 * parse is printed and leaves that entity unset while the rest of the item is still mapped.
 * Unknown type strings become UNDEFINED rather than causing a failure.
 */
package com.bratevan.net.models.mappers.innernotifications;

import android.util.Log;

import com.bratevan.net.models.entities.chat.images.ImageMessagesAccessStatusEntity;
import com.bratevan.net.models.entities.innernotifications.AllMessagesViewedData;
import com.bratevan.net.models.entities.innernotifications.GenderType;
import com.bratevan.net.models.entities.innernotifications.GiftData;
import com.bratevan.net.models.entities.innernotifications.GiftsViewedData;
import com.bratevan.net.models.entities.innernotifications.ImageMessagesAccessStatusData;
import com.bratevan.net.models.entities.innernotifications.InnerNotification;
import com.bratevan.net.models.entities.innernotifications.InnerNotificationType;
import com.bratevan.net.models.entities.innernotifications.InnerNotificationsEntity;
import com.bratevan.net.models.entities.innernotifications.LikeData;
import com.bratevan.net.models.entities.innernotifications.LikesViewedData;
import com.bratevan.net.models.entities.innernotifications.LongPollingItemType;
import com.bratevan.net.models.entities.innernotifications.MessageData;
import com.bratevan.net.models.entities.innernotifications.MessagesReadData;
import com.bratevan.net.models.entities.innernotifications.MessagesViewedData;
import com.bratevan.net.models.entities.innernotifications.NotificationData;
import com.bratevan.net.models.entities.innernotifications.TypingData;
import com.bratevan.net.models.entities.innernotifications.VisitData;
import com.bratevan.net.models.entities.innernotifications.VisitsViewedData;
import com.bratevan.net.models.mappers.chat.MessageMapper;
import com.bratevan.net.models.network.innernotification.Action;
import com.bratevan.net.models.network.innernotification.Counters;
import com.bratevan.net.models.network.innernotification.Data;
import com.bratevan.net.models.network.innernotification.InAppNotification;
import com.bratevan.net.models.network.innernotification.InnerNotificationNetwork;
import com.bratevan.net.models.network.innernotification.Member;
import com.bratevan.net.models.network.innernotification.NotificationItem;

import belrevia.core.utils.domain.models.review.ReviewData;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class InnerNotificationsMapper {

    private final MessageMapper messageMapper;

    public InnerNotificationsMapper(MessageMapper messageMapper) {
        this.messageMapper = messageMapper;
    }

    /**
     * A null payload returns an entity on which setItems is never called. Otherwise null items are
     * skipped, so the list keeps the input order but may be shorter than the input.
     */
    public InnerNotificationsEntity toEntity(InnerNotificationNetwork innerNotificationNetwork) {
        final InnerNotificationsEntity entity = new InnerNotificationsEntity();


        if (innerNotificationNetwork != null) {
            List<NotificationData> items = new ArrayList<>();
            for (NotificationItem item : innerNotificationNetwork.getLongPollingItem()) {
                if (item != null) {
                    items.add(mapItem(item));
                }
            }
            entity.setItems(items);
        }
        return entity;
    }

    private NotificationData mapItem(NotificationItem item) {
        NotificationData data = new NotificationData();

        // Every item's type is logged at error level under TAG.
        Log.e(TAG, "transform " + item.getItemType());
        // The item type must be non-null, since a switch on a null String throws
        // NullPointerException.
        switch (item.getItemType()) {
            case "messages_read":
                data.setLongPollingItemType(LongPollingItemType.MESSAGES_READ);
                data.setMessagesReadData(mapMessagesRead(item));
                break;
            case "new_messages_viewed":
                data.setLongPollingItemType(LongPollingItemType.NEW_MESSAGES_VIEWED);
                data.setMessagesViewedData(mapMessagesViewed(item));
                break;
            // photo_declined, counters, photo_accepted, the debug types and profile_changed set
            // only the type, with no payload object.
            case "photo_declined":
                data.setLongPollingItemType(LongPollingItemType.PHOTOS_DECLINED);
                break;
            case "new_gifts_viewed":
                data.setLongPollingItemType(LongPollingItemType.NEW_GIFTS_VIEWED);
                data.setGiftsViewedData(mapGiftsViewed(item));
                break;
            case "new_likes_viewed":
                data.setLongPollingItemType(LongPollingItemType.NEW_LIKES_VIEWED);
                data.setLikesViewedData(mapLikesViewed(item));
                break;
            // start_typing and stop_typing share the same TypingData mapping; only the enum tells
            // them apart.
            case "stop_typing":
                data.setLongPollingItemType(LongPollingItemType.STOP_TYPING);
                data.setTypingData(mapTyping(item));
                break;
            case "start_typing":
                data.setLongPollingItemType(LongPollingItemType.START_TYPING);
                data.setTypingData(mapTyping(item));
                break;
            case "counters":
                data.setLongPollingItemType(LongPollingItemType.COUNTERS);
                break;
            case "new_visits_viewed":
                data.setLongPollingItemType(LongPollingItemType.NEW_VISIT_VIEWED);
                data.setVisitsViewedData(mapVisitsViewed(item));
                break;
            case "photo_accepted":
                data.setLongPollingItemType(LongPollingItemType.PHOTOS_ACCEPTED);
                break;
            case "gift":
                data.setLongPollingItemType(LongPollingItemType.GIFT);
                data.setGiftData(mapGift(item));
                break;
            case "like":
                data.setLongPollingItemType(LongPollingItemType.LIKE);
                data.setLikeData(mapLike(item));
                break;
            case "visit":
                data.setLongPollingItemType(LongPollingItemType.VISIT);
                data.setVisitData(mapVisit(item));
                break;
            case "message":
                data.setLongPollingItemType(LongPollingItemType.MESSAGE);
                data.setMessageData(mapMessage(item));
                break;
            case "debug_trial_tariff_delayed":
                data.setLongPollingItemType(LongPollingItemType.DEBUG_TRIAL_TARIFF);
                break;
            case "debug_trial_tariff_first_touch":
                data.setLongPollingItemType(LongPollingItemType.DEBUG_TRIAL_TARIFF_FIRST_TOUCH);
                break;
            case "profile_changed":
                data.setLongPollingItemType(LongPollingItemType.PROFILE_CHANGED);
                break;
            // These two cases pass the item's Data rather than the item itself to their mappers.
            case "show_review_alert":
                data.setLongPollingItemType(LongPollingItemType.SHOW_REVIEW_ALERT);
                data.setReviewData(mapReview(item.getData()));
                break;
            case "messages_images_receiving_status_changed":
                data.setLongPollingItemType(LongPollingItemType.IMAGE_MESSAGES_ALLOWING_STATUS_CHANGED);
                data.setImageMessagesAccessStatusData(mapImageMessagesAccessStatus(item.getData()));
                break;
            case "all_new_messages_viewed":
                data.setLongPollingItemType(LongPollingItemType.ALL_NEW_MESSAGES_VIEWED);
                data.setAllMessagesViewedData(mapAllMessagesViewed(item));
                break;
            // Unknown types still get the common fields and the in-app notification below.
            default:
                data.setLongPollingItemType(LongPollingItemType.UNDEFINED);
        }
        // The common fields and the in-app notification are applied after the switch, for every
        // item type.
        data.setId(item.getId());
        data.setMemberId(item.getMemberId());
        data.setTime(item.getTime());
        // The flag is set only when a notification exists; otherwise setHasInnerNotification is
        // never called.
        if (item.getInAppNotification() != null) {
            data.setHasInnerNotification(true);
            data.setInnerNotification(mapNotification(item.getInAppNotification()));
        }
        return data;
    }

    /**
     * With no action, only the picture URL and text are set, so the type stays unset. Gender 1
     * maps to MALE and 2 to FEMALE, and any other value leaves the gender unset. Action type
     * strings map to their enum, and unrecognised ones map to UNDEFINED.
     */
    private InnerNotification mapNotification(InAppNotification notification) {
        InnerNotification entity = new InnerNotification();

        if (notification != null) {
            entity.setPictureUrl(notification.getPictureUrl());
            entity.setText(notification.getText());

            final Action action = notification.getAction();
            if (action != null) {
                final Member member = action.getMember();
                if (member != null) {
                    entity.setMemberId(member.getId());
                    entity.setUsername(member.getUsername());
                    switch (member.getGender()) {
                        case 1:
                            entity.setGenderType(GenderType.MALE);
                            break;
                        case 2:
                            entity.setGenderType(GenderType.FEMALE);
                            break;
                    }
                }
                switch (action.getType()) {
                    case "like_match":
                        entity.setType(InnerNotificationType.LIKE_MATCH);
                        break;
                    case "reward_like_in_game":
                        entity.setType(InnerNotificationType.REWARD_LIKE_IN_GAME);
                        break;
                    case "photo_accepted":
                        entity.setType(InnerNotificationType.PHOTOS_ACCEPTED);
                        break;
                    case "gift":
                        entity.setType(InnerNotificationType.GIFT);
                        break;
                    case "like":
                        entity.setType(InnerNotificationType.LIKE);
                        break;
                    case "photo_declined":
                        entity.setType(InnerNotificationType.PHOTOS_DECLINED);
                        break;
                    case "visit":
                        entity.setType(InnerNotificationType.VISIT);
                        break;
                    case "message":
                        entity.setType(InnerNotificationType.MESSAGE);
                        break;
                    default:
                        entity.setType(InnerNotificationType.UNDEFINED);
                }
            }
        }
        return entity;
    }

    /**
     * memberId comes from the item itself; the like and match counts are copied only when counters
     * are present.
     */
    private LikeData mapLike(NotificationItem item) {
        final LikeData data = new LikeData();
        if (item != null) {
            data.setMemberId(item.getMemberId());

            final Counters counters = item.getCounters();
            if (counters != null) {
                data.setNewLikes(counters.getNewLikes());
                data.setNewMatches(counters.getNewMatches());
                data.setTotalLikes(counters.getTotalLikes());
            }
        }
        return data;
    }

    /**
     * The new-gift count and the gift itself come from separate parts of the item, so either may
     * be missing independently.
     */
    private GiftData mapGift(NotificationItem item) {
        final GiftData data = new GiftData();
        if (item != null) {
            final Counters counters = item.getCounters();
            if (counters != null) {
                data.setNewGifts(counters.getNewGifts());
            }

            final Data innerData = item.getData();
            if (innerData != null) {
                data.setGift(innerData.getGift());
            }
        }
        return data;
    }

    /**
     * Only the new-visit count is copied, and only when counters are present.
     */
    private VisitData mapVisit(NotificationItem item) {
        final VisitData data = new VisitData();
        if (item != null && item.getCounters() != null) {
            data.setNewVisits(item.getCounters().getNewVisits());
        }
        return data;
    }

    private MessagesReadData mapMessagesRead(NotificationItem item) {
        final MessagesReadData data = new MessagesReadData();
        if (item != null) {
            data.setMemberId(item.getMemberId());
        }
        return data;
    }

    /**
     * The raw message and its converted MessageEntity are stored only when a sender exists;
     * unreadCount and newMessages are filled regardless. A ParseException only skips
     * setMessageEntity, so the sender name and photo are still set.
     */
    private MessageData mapMessage(NotificationItem item) {
        final MessageData data = new MessageData();
        if (item != null) {
            final Data innerData = item.getData();
            if (innerData != null) {
                if (innerData.getSender() != null) {
                    data.setSenderId(innerData.getSender().getId());
                    data.setMessage(innerData.getMessage());

                    try {
                        data.setMessageEntity(messageMapper.toEntity(innerData.getMessage()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    data.setSenderName(innerData.getSender().getName());
                    data.setSenderPhotoUrl(innerData.getSender().getPhotoUrl());
                }
                data.setUnreadCount(innerData.getUnreadCount());
            }
            final Counters counters = item.getCounters();
            if (counters != null) {
                data.setNewMessages(counters.getNewMessages());
            }
        }
        return data;
    }

    private TypingData mapTyping(NotificationItem item) {
        final TypingData data = new TypingData();
        if (item != null) {
            data.setMemberId(item.getMemberId());
        }
        return data;
    }

    /**
     * Unlike typing and messages_read, the member id here is read from the item's Data rather than
     * from the item.
     */
    private MessagesViewedData mapMessagesViewed(NotificationItem item) {
        final MessagesViewedData data = new MessagesViewedData();
        if (item != null) {
            final Data innerData = item.getData();
            if (innerData != null) {
                data.setMemberId(innerData.getMemberId());
            }

            final Counters counters = item.getCounters();
            if (counters != null) {
                data.setNewMessages(counters.getNewMessages());
            }
        }
        return data;
    }

    /**
     * Copies total likes, new likes and new matches when counters exist.
     */
    private LikesViewedData mapLikesViewed(NotificationItem item) {
        final LikesViewedData data = new LikesViewedData();
        if (item != null) {
            final Counters counters = item.getCounters();
            if (counters != null) {
                data.setTotalLikes(counters.getTotalLikes());
                data.setNewLikes(counters.getNewLikes());
                data.setNewMatches(counters.getNewMatches());
            }
        }
        return data;
    }

    /**
     * Copies only the new-gift count.
     */
    private GiftsViewedData mapGiftsViewed(NotificationItem item) {
        final GiftsViewedData data = new GiftsViewedData();
        if (item != null) {
            final Counters counters = item.getCounters();
            if (counters != null) {
                data.setNewGifts(counters.getNewGifts());
            }
        }
        return data;
    }

    /**
     * Copies only the new-visit count.
     */
    private VisitsViewedData mapVisitsViewed(NotificationItem item) {
        final VisitsViewedData data = new VisitsViewedData();
        if (item != null) {
            final Counters counters = item.getCounters();
            if (counters != null) {
                data.setNewVisits(counters.getNewVisits());
            }
        }
        return data;
    }

    /**
     * showLater is true only when showLaterBtn is exactly 1; null or any other value gives false.
     * With no data, the no-argument ReviewData is returned.
     */
    private ReviewData mapReview(Data data) {
        if (data != null) {
            return new ReviewData(data.getReviewType(), data.showLaterBtn != null && data.showLaterBtn == 1);
        } else {
            return new ReviewData();
        }
    }

    /**
     * "accept" maps to ALLOWED and "blocked" to DENIED; any other status leaves access unset, yet
     * the status object and member id are still attached.
     */
    private ImageMessagesAccessStatusData mapImageMessagesAccessStatus(Data data) {
        final ImageMessagesAccessStatusData mappedData = new ImageMessagesAccessStatusData();
        if (data != null) {
            final ImageMessagesAccessStatusEntity status = new ImageMessagesAccessStatusEntity();
            switch (data.getStatus()) {
                case "accept":
                    status.setAccess(ImageMessagesAccessStatusEntity.Access.ALLOWED);
                    break;
                case "blocked":
                    status.setAccess(ImageMessagesAccessStatusEntity.Access.DENIED);
                    break;
            }
            mappedData.setAccessStatus(status);
            mappedData.setMemberId(data.getMemberId());
        }
        return mappedData;
    }

    /**
     * Copies only the new-message count when counters are present.
     */
    private AllMessagesViewedData mapAllMessagesViewed(NotificationItem item) {
        final AllMessagesViewedData data = new AllMessagesViewedData();
        if (item != null) {
            final Counters counters = item.getCounters();
            if (counters != null) {
                data.setNewMessages(counters.getNewMessages());
            }
        }
        return data;
    }

    /**
     * Tag used for the per-item type log in mapItem.
     */
    private static final String TAG = "InnerNotificationsMapper";
}
