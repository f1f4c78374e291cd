package belrevia.feature.push_notifications.api.domain

interface PushNotificationsDataSource {
    /**
     * Channel checks apply from API 26; below it only the app-wide switch counts.
     */
    fun isNewLikesEnabled(): Boolean

    fun isNewMessagesEnabled(): Boolean

    fun isNotificationsEnabled(): Boolean
}
