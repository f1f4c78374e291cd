/*
 * Names the app's notification channels as singleton cases of a sealed class, each carrying a
 * channel ID string. That ID is passed to NotificationManager.getNotificationChannel, so it must
 * match an existing channel's ID exactly for the lookup to find it.
 */
package belrevia.feature.push_notifications.api.domain.models

/**
 * Because the class is sealed, the set of channels is closed, so a when over it can be exhaustive
 * without an else branch.
 */
sealed class PushNotificationChannels(
    val name: String
) {
    object NewMessages: PushNotificationChannels("1000_NEW_MESSAGES")
    object UnreadMessages: PushNotificationChannels("1001_UNREAD_MESSAGES")
    object NewLikes: PushNotificationChannels("1002_NEW_LIKES")
    object MutualLikes: PushNotificationChannels("1003_MUTUAL_LIKES")
    object NewVisits: PushNotificationChannels("1004_NEW_VISITS")
    object NewGifts: PushNotificationChannels("1005_NEW_GIFTS")
    object BirthdayGifts: PushNotificationChannels("1006_BIRTHDAY_GIFTS")
    object FavoriteUsers: PushNotificationChannels("1007_FAVORITE_USERS")
    object RecentChats: PushNotificationChannels("1008_RECENT_CHATS")
    object NewProfiles: PushNotificationChannels("1009_NEW_PROFILES")
    object PossibleMatches: PushNotificationChannels("1010_POSSIBLE_MATCHES")
    object UsersNearby: PushNotificationChannels("1011_USERS_NEARBY")
    object PhotoReview: PushNotificationChannels("1012_PHOTO_REVIEW")
    object ServiceReminders: PushNotificationChannels("1013_SERVICE_REMINDERS")
    object RegistrationReminders: PushNotificationChannels("1014_REGISTRATION_REMINDERS")
    object PromoOffers: PushNotificationChannels("1015_PROMO_OFFERS")
    object ADS: PushNotificationChannels("1016_ADS")
}
