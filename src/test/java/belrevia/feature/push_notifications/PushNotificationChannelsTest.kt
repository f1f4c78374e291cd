/*
 * Robolectric test of the push feature's data source, built from its component with only a
 * Context. It registers two channels on the system NotificationManager, one at default importance
 * and one at IMPORTANCE_NONE. It then checks the answer for each channel, and that turning
 * notifications off for the whole app overrides a channel that is still on.
 */
package belrevia.feature.push_notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.feature.push_notifications.api.domain.models.PushNotificationChannels
import belrevia.feature.push_notifications.impl.di.PushNotificationsFeatureComponent
import belrevia.feature.push_notifications.impl.di.PushNotificationsFeatureDependencies
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Whether a kind of push can be shown: its own channel muted, or notifications off for the whole app. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationChannelsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aMutedChannelOrAppWideOffStopsThePushes() {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channel ids are the enum constants' names; the test relies on the data source reading
        // the channels under these same ids.
        manager.createNotificationChannel(NotificationChannel(PushNotificationChannels.NewMessages.name, "Messages", NotificationManager.IMPORTANCE_DEFAULT))
        manager.createNotificationChannel(NotificationChannel(PushNotificationChannels.NewLikes.name, "Likes", NotificationManager.IMPORTANCE_NONE))
        val pushes = PushNotificationsFeatureComponent.create(object : PushNotificationsFeatureDependencies {
            override val context: Context = this@PushNotificationChannelsTest.context
        }).getDataSource()

        assertTrue(pushes.isNewMessagesEnabled())
        assertFalse(pushes.isNewLikesEnabled())

        // This must come after the per-channel checks: from here on the app-wide switch is off, so
        // even the default-importance messages channel has to read as disabled.
        shadowOf(manager).setNotificationsEnabled(false)
        assertFalse(pushes.isNotificationsEnabled())
        assertFalse(pushes.isNewMessagesEnabled())
    }
}
