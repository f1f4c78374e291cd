/*
 * Manages system notification channels for the fixed list below, using each entry's name as the
 * channel id. The manager is looked up on every call, and a missing one makes the call return
 * without work. createChannels registers the whole list in one call, and updateChannels reuses it.
 * removeOutdatedChannels compares the system's channels against this list. deleteChannels removes
 * only the listed ids.
 */
package com.bratevan.net.data.pushnotifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.bratevan.net.ContextHolder
import belrevia.feature.push_notifications.api.domain.models.PushNotificationChannels

/**
 * Channels exist only from Android 8; below it every call does nothing. A channel's title is made
 * from its id: "1000_NEW_MESSAGES" is shown as "New messages".
 */
class PushNotificationChannelsDataStoreImpl(private val contextHolder: ContextHolder) : PushNotificationChannelsDataStore {

    /**
     * Each name here is a channel id. Dropping an entry makes its existing channel a target for
     * removeOutdatedChannels.
     */
    private val channels: List<PushNotificationChannels> = listOf(
        PushNotificationChannels.NewMessages,
        PushNotificationChannels.UnreadMessages,
        PushNotificationChannels.NewLikes,
        PushNotificationChannels.MutualLikes,
        PushNotificationChannels.NewVisits,
        PushNotificationChannels.NewGifts,
        PushNotificationChannels.BirthdayGifts,
        PushNotificationChannels.FavoriteUsers,
        PushNotificationChannels.RecentChats,
        PushNotificationChannels.NewProfiles,
        PushNotificationChannels.PossibleMatches,
        PushNotificationChannels.UsersNearby,
        PushNotificationChannels.PhotoReview,
        PushNotificationChannels.ServiceReminders,
        PushNotificationChannels.RegistrationReminders,
        PushNotificationChannels.PromoOffers,
        PushNotificationChannels.ADS
    )

    /**
     * Resolved on each access; as? gives null instead of throwing when the service is not a
     * NotificationManager.
     */
    private val notificationManager: NotificationManager?
        get() = contextHolder.context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

    /**
     * Only the text after the first '_' is used, and a name with no '_' is kept whole, so "PROMO"
     * becomes "promo" and then "Promo".
     */
    private fun title(channel: PushNotificationChannels): String =
        channel.name.substringAfter('_').lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

    override fun createChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = notificationManager ?: return
        // All channels are registered in one batch with default importance.
        manager.createNotificationChannels(channels.map { channel ->
            NotificationChannel(channel.name, title(channel), NotificationManager.IMPORTANCE_DEFAULT)
        })
    }

    /**
     * Creating a channel that exists changes only its title, so the member's choices stay.
     */
    override fun updateChannels() = createChannels()

    override fun removeOutdatedChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = notificationManager ?: return
        // Ids of the current list; system channels with any other id are treated as outdated.
        val current = channels.map { it.name }.toSet()
        // The platform's default channel is excluded, so it is never deleted here even though it
        // is not in the list.
        manager.notificationChannels
            .map { it.id }
            .filter { it !in current && it != NotificationChannel.DEFAULT_CHANNEL_ID }
            .forEach { manager.deleteNotificationChannel(it) }
    }

    override fun deleteChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = notificationManager ?: return
        // Channels the system holds under other ids are left in place.
        channels.forEach { manager.deleteNotificationChannel(it.name) }
    }
}
