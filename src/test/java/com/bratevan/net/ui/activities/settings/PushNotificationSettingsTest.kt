/*
 * Reaches the push settings screen the way a user does, through openPushSettings: launch the main
 * activity, open settings, tap the menu's row 1 and build the started activity. The tests then tap
 * rows with real touch events through tap and check the mobile_app_notification setting on the
 * backend after each toggle. They also trigger the test push and hand it to the app's messaging
 * service, check the toolbar's back button, and bind one switch row to two settings in turn.
 */
package com.bratevan.net.ui.activities.settings

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import belrevia.core.utils.rest.models.setting.BlockSetting
import belrevia.core.network.TestNetwork
import belrevia.core.network.await
import belrevia.core.network.awaitValue
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.impl.presentation.openSettings
import com.bratevan.net.services.firebase.MyFirebaseMessagingService
import com.bratevan.net.start.HostFirebase
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import com.bratevan.net.start.ShadowFirebaseMessaging
import com.bratevan.net.start.ShadowGoogleApiAvailability
import com.bratevan.net.ui.fragments.main.SettingsFragment
import com.bratevan.net.ui.views.settings.SwitchSettingsView_
import com.google.firebase.messaging.RemoteMessage
import date123.me.dating.app.R
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Push settings from the settings menu: a category switched off and on again is kept on the server. */
// the legacy REST calls need the device's country (RxUtils.wrapRetrofitCall)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS", shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseCrashlytics::class, ShadowFirebaseMessaging::class])
class PushNotificationSettingsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun aSwitchedCategoryIsKeptOnTheServer() {
        val me = network.signIn()
        val rows = openPushSettings()
        // Tapping the first row's title toggles that category; the backend value is expected to
        // become 0 and then 1 after the second tap.
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.title_text))
        await { network.backend.state.lock.withLock { me.settings["mobile_app_notification"] } == "0" }
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.title_text))
        await { network.backend.state.lock.withLock { me.settings["mobile_app_notification"] } == "1" }
    }

    /**
     * A button row (the test notification) has no switch value: its tap sends the server the device's
     * push token, and the push the server sends there shows as a notification while the app is open.
     */
    @Test
    fun theTestNotificationReachesTheDevice() {
        HostFirebase.start(context)
        network.signIn()
        val rows = openPushSettings()
        // The test-notification row is the last in the list, so it is scrolled into view and
        // awaited until bound before the tap.
        val last = rows.adapter!!.itemCount - 1
        rows.scrollToPosition(last)
        await { rows.findViewHolderForAdapterPosition(last) != null }
        tap(rows.findViewHolderForAdapterPosition(last)!!.itemView.findViewById(R.id.title_text))
        // Waits until exactly one push is recorded for the token ShadowFirebaseMessaging gives
        // out; none or several give null and keep it waiting.
        val push = awaitValue { network.backend.state.takePushes(ShadowFirebaseMessaging.token).singleOrNull() }

        // the push service hands it to the app's messaging service
        val data = Bundle().apply { push.forEach(::putString) }
        // The push's key-value pairs are copied into a Bundle, wrapped in a RemoteMessage and
        // given to a newly created messaging service.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(data))
        // Exactly one notification must be posted; its title extra is then compared.
        val posted = awaitValue { shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.singleOrNull() }
        assertEquals("Test notification", posted.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun theWhiteBackArrowShowsOnTheToolbarAndGoesBack() {
        network.signIn()
        // The rows' context is the push settings activity itself, so it is cast to reach the
        // toolbar and the finishing flag.
        val push = openPushSettings().context as SettingsPushNotificationsActivity_
        val toolbar = push.findViewById<Toolbar>(R.id.toolbar)
        // The background must be a ColorDrawable, because the cast fails the test otherwise.
        assertNotEquals(Color.WHITE, (toolbar.background as ColorDrawable).color)
        toolbar.children.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(push.isFinishing)
    }

    /** A switch row the list reuses for another category leaves the former category's value as it was. */
    @Test
    fun aReusedSwitchRowLeavesTheFormerCategoryAlone() {
        // Two settings with opposite values are bound to the same view one after the other, as a
        // list reuses a row.
        val on = BlockSetting().apply { title = "Messages"; type = "switch"; value = "1" }
        val off = BlockSetting().apply { title = "Likes"; type = "switch"; value = "0" }
        val row = SwitchSettingsView_.create(context)
        row.bindSetting(on)
        row.bindSetting(off)
        // Had anything written the second setting's value into the first while rebinding, this
        // would read 0.
        assertEquals("1", on.value)
    }

    private fun openPushSettings(): RecyclerView {
        network.useAppNetwork()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val main = Robolectric.buildActivity(AppActivity::class.java, launcher).setup().get()
        // Waits until the main activity's items have loaded before navigating to settings.
        await { main.items.isNotEmpty() }
        main.openSettings()
        val settings = awaitValue { main.getCurrentFragmentReference()?.get() as? SettingsFragment }
        val menu = settings.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Menu row 1 leads to the push settings; its holder must be bound before the click.
        await { menu.findViewHolderForAdapterPosition(1) != null }
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The click only records the start; the recorded intent is used to build the push settings
        // activity.
        val push = Robolectric.buildActivity(SettingsPushNotificationsActivity_::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val rows = push.findViewById<RecyclerView>(R.id.recycler_view)
        await { rows.findViewHolderForAdapterPosition(0) != null }
        return rows
    }

    /** A finger's tap at the middle of the view, as the row's words are tapped. */
    private fun tap(view: View) {
        // The touch point is the view's centre in window coordinates. It is dispatched from the
        // root view, so the events go through the view tree's hit-testing instead of calling
        // performClick on the view.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0))
        }
        // Idling the main looper runs the click handling that the up event posted.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
