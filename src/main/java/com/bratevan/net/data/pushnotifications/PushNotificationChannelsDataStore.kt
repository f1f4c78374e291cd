package com.bratevan.net.data.pushnotifications

/**
 * The app's notification channels, one per kind of push.
 */
interface PushNotificationChannelsDataStore {
    fun createChannels()

    /**
     * Renames the channels after a change of the app language.
     */
    fun updateChannels()

    /**
     * Deletes the channels of the app that are no longer among the current ones.
     */
    fun removeOutdatedChannels()

    fun deleteChannels()

    fun removeChannels() = deleteChannels()
}
