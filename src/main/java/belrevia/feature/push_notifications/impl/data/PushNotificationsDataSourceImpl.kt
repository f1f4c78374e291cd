/*
 * Answers whether the user currently allows notifications, either for the app as a whole or for
 * one channel. On Android 8.0 (API 26) and later, each channel check combines the app-wide switch
 * with the channel's importance. On older versions, which have no channels, it falls back to the
 * app-wide switch alone.
 */
package belrevia.feature.push_notifications.impl.data

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import belrevia.feature.push_notifications.api.domain.PushNotificationsDataSource
import belrevia.feature.push_notifications.api.domain.models.PushNotificationChannels

class PushNotificationsDataSourceImpl(private val context: Context) : PushNotificationsDataSource {

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun isChannelEnabled(pushNotificationChannel: PushNotificationChannels): Boolean {
        with (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager) {
            // This returns null when no channel with this ID exists, and that case counts as
            // enabled. Only a channel set to IMPORTANCE_NONE turns the result false; for example,
            // notifications on with NewLikes at IMPORTANCE_NONE gives false.
            val notificationChannel = getNotificationChannel(pushNotificationChannel.name)
            return (
                isNotificationsEnabled() &&
                (notificationChannel == null || notificationChannel.importance != NotificationManager.IMPORTANCE_NONE)
            )
        }
    }

    override fun isNewLikesEnabled(): Boolean {
        return if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            isChannelEnabled(PushNotificationChannels.NewLikes)
        else
            isNotificationsEnabled()
    }

    override fun isNewMessagesEnabled(): Boolean {
        return if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            isChannelEnabled(PushNotificationChannels.NewMessages)
        else
            isNotificationsEnabled()
    }

    override fun isNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

}
