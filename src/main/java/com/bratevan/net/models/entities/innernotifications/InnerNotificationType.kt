package com.bratevan.net.models.entities.innernotifications

/**
 * What an in-app notification is about; it decides where a tap on it leads.
 */
enum class InnerNotificationType {
    LIKE,
    LIKE_MATCH,
    REWARD_LIKE_IN_GAME,
    GIFT,
    VISIT,
    MESSAGE,
    PHOTOS_ACCEPTED,
    PHOTOS_DECLINED,
    UNDEFINED
}
