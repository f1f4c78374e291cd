package com.bratevan.net.models.entities.innernotifications

/**
 * The kinds of long-polling events, one per item type the server sends.
 */
enum class LongPollingItemType {
    MESSAGE,
    MESSAGES_READ,
    NEW_MESSAGES_VIEWED,
    ALL_NEW_MESSAGES_VIEWED,
    START_TYPING,
    STOP_TYPING,
    LIKE,
    NEW_LIKES_VIEWED,
    GIFT,
    NEW_GIFTS_VIEWED,
    VISIT,
    NEW_VISIT_VIEWED,
    COUNTERS,
    PHOTOS_ACCEPTED,
    PHOTOS_DECLINED,
    PROFILE_CHANGED,
    SHOW_REVIEW_ALERT,
    IMAGE_MESSAGES_ALLOWING_STATUS_CHANGED,
    DEBUG_TRIAL_TARIFF,
    DEBUG_TRIAL_TARIFF_FIRST_TOUCH,
    UNDEFINED
}
