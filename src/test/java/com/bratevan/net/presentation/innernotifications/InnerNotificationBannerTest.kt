/*
 * Checks that another member's actions, made through the test backend while the app runs, appear
 * as banner TextViews added straight to the activity's content view. setUp starts the network,
 * stores a demo login, points the app at the test network, launches the launcher activity and
 * idles until it has items. The single test sends a message and taps its banner to reach the
 * sender's chat. It then holds back in-app notifications through the gifts setting and checks that
 * a profile visit reaches the news stream with no banner. Once the setting is restored, the same
 * visit shows one. tearDown unbinds the notification connection before it destroys the activity.
 */
package com.bratevan.net.presentation.innernotifications

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.data.application.SystemSettingsDataStoreFactory
import com.bratevan.net.data.common.globalnews.NewGuestNews
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.main.chat.ChatFragment
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import com.bratevan.net.start.ShadowGoogleApiAvailability
import com.google.gson.Gson
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** In-app banners (N5): what another member does while the app is open shows on the main screen, and a tap opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseCrashlytics::class])
class InnerNotificationBannerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context)
    private lateinit var controller: ActivityController<AppActivity>

    @Before
    fun setUp() {
        // a device creates and binds the service the main screen binds
        System.setProperty("robolectric.bindRealServices", "true")
        network.start()
        // The token and user JSON must be stored before the activity is built below, so that the
        // app starts signed in.
        signInAsDemo()
        network.useAppNetwork()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // setup() takes the activity through create, start, resume and visible, so the main screen
        // binds its service here.
        controller = Robolectric.buildActivity(AppActivity::class.java, launcher).setup()
        // If the items never fill within the timeout, setUp carries on, because idleUntil returns
        // false instead of throwing.
        idleUntil { controller.get().items.isNotEmpty() }
    }

    @After
    fun tearDown() {
        // the long poll ends with its binding, as when the app goes away
        context.unbindService(controller.get().innerNotificationConnection)
        // The activity is destroyed only after its connection is unbound, so that nothing keeps
        // polling into the stopped network.
        controller.pause().stop().destroy()
        network.stop()
        // Cleared so that real service binding does not carry over to other test classes run in
        // the same process.
        System.clearProperty("robolectric.bindRealServices")
    }

    private fun signInAsDemo() {
        val login = network.login("demo", "secret")
        network.preferences.userAppPreferencesDataSource.token = login.token
        network.preferences.userAppPreferencesDataSource.userJson = Gson().toJson(login.user)
    }

    /**
     * Polls for up to 60 s of wall time. Each round advances the main looper by 50 ms of simulated
     * time and then sleeps 20 ms of real time, so work on background threads can progress. It
     * returns the final value of the condition and does not throw, so each caller asserts on it
     * itself.
     */
    private fun idleUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return condition()
    }

    /**
     * Only direct TextView children of android.R.id.content whose text equals the given string are
     * found. Null means no such banner, which serves both to wait for one and to assert that none
     * is shown.
     */
    private fun banner(text: String): TextView? {
        val content = controller.get().findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).map(content::getChildAt).filterIsInstance<TextView>().firstOrNull { it.text == text }
    }

    /**
     * first throws NoSuchElementException if no backend member has that username.
     */
    private fun idOf(username: String) = network.backend.state.members.values.first { it.username == username }.id

    /** One app per process: the app's singletons outlive an application of Robolectric. */
    @Test
    fun aMessageShowsABannerWhoseTapOpensTheChatAndHeldBackNotificationsShowNone() {
        // Anna messages demo. The recipient id is passed as a string, for example "42" if demo's
        // id were 42.
        val sent = network.backend.actAs("anna", "Messages", "SendMessage", mapOf("recipient_id" to "${idOf("demo")}", "text" to "Coffee later?"))
        assertEquals("success", sent?.get("alert_code"))

        assertTrue("no banner", idleUntil { banner("Coffee later?") != null })
        banner("Coffee later?")!!.performClick()

        // After the tap the activity's current fragment must become a chat, checked through its
        // reference.
        assertTrue(idleUntil { controller.get().getCurrentFragmentReference()?.get() is ChatFragment })
        val chat = controller.get().getCurrentFragmentReference()?.get() as ChatFragment
        // The chat that opened is with the sender, not with some other member.
        assertEquals(idOf("anna"), chat.getChatMemberId())
        // Opening the chat removes the banner.
        assertNull(banner("Coffee later?"))

        // while in-app notifications are held back (as while a gift is being sent), a visit is heard but shows no banner
        val heard = BrateVanApplication.getInstance().globalNewsDataSource.observeNews().filter { it is NewGuestNews }.test()
        // A gift being sent is simulated by switching gifts off in the system settings.
        val settings = SystemSettingsDataStoreFactory(context)
        settings.setGiftsEnabled(false)
        // try/finally turns gifts back on even when an assertion fails, so later steps do not run
        // with notifications held back.
        try {
            network.backend.actAs("paul", "User", "GetProfile", mapOf("user_name" to "demo"))
            // One NewGuestNews value proves that the visit was received while the setting was off.
            assertTrue("the visit was not heard", idleUntil { heard.valueCount() == 1 })
            // Another 500 ms of looper time gives a banner the chance to appear before its absence
            // is asserted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertNull(banner("Paul viewed your profile"))
        } finally {
            settings.setGiftsEnabled(true)
        }
        // The same visit again, now with gifts on, must show a banner, which ties the earlier
        // absence to the setting.
        network.backend.actAs("paul", "User", "GetProfile", mapOf("user_name" to "demo"))
        assertTrue(idleUntil { banner("Paul viewed your profile") != null })
    }
}
