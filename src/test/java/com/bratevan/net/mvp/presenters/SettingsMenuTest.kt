/*
 * Tests SettingsPresenter against TestNetwork's backend through a view proxy that records the
 * names of the view methods the presenter calls. setUp signs in, points the app at the test
 * network, builds the presenter with network.news, and attaches the view. Each test starts a
 * presenter action and waits until its callback name shows up in calls. It then checks the
 * presenter's categories, the backend's stored settings or tokens, and the news that was emitted.
 * The await helper drains the main looper between checks.
 */
package com.bratevan.net.mvp.presenters

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.utils.SchedulersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.LogoutEvent
import belrevia.stub.backend.Member
import com.bratevan.net.mvp.views.SettingsView
import date123.me.dating.app.R
import java.lang.reflect.Proxy
import java.util.Collections
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The settings menu and its category screens: settings from the server, saving one, logging out. */
// the legacy REST calls need the device's country (RxUtils.wrapRetrofitCall)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class SettingsMenuTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()
    /**
     * calls is appended by the view proxy and read by await's condition, so it is a synchronized
     * list.
     */
    private val calls = Collections.synchronizedList(mutableListOf<String>())
    private lateinit var presenter: SettingsPresenter
    /** Moxy holds the views attached to a presenter weakly: the test keeps its own. */
    private lateinit var view: SettingsView
    private lateinit var me: Member

    @Before
    fun setUp() {
        // signIn runs before useAppNetwork and before the presenter is built, so the presenter's
        // calls carry this member's session.
        me = network.signIn()
        network.useAppNetwork()
        presenter = SettingsPresenter(network.news, SchedulersProvider())
        // hashCode, equals and toString are answered, so the proxy works as a key of a collection;
        // every other view method is recorded by name and returns null.
        view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SettingsView::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> "view"
                else -> { calls += method.name; null }
            }
        } as SettingsView
        presenter.attachView(view)
    }

    @After
    fun tearDown() = network.stop()

    @Test
    fun categoriesOpenWithTheServersSettings() {

        presenter.loadCategories()
        await { "onSettingsLoaded" in calls }

        assertTrue(calls.toString(), "showCategories" in calls)
        // The notification category must hold exactly these two settings, in this order, as the
        // backend sent them.
        assertEquals(
            listOf("mobile_app_notification", "mobile_app_notification_who_liked_me"),
            presenter.getCategorySettings(R.string.setting_category_notification).map { it.name },
        )
    }

    @Test
    fun aSavedSettingIsKeptOnTheServerAndInTheMenu() {
        presenter.loadCategories()
        await { "onSettingsLoaded" in calls }

        // The setting is saved only after the categories have loaded, so the category lookup
        // further down has data to update.
        presenter.saveSetting("email_notification", "1")
        await { "onSettingsSaved" in calls }

        assertEquals("1", network.backend.state.lock.withLock { me.settings["email_notification"] })
        // The presenter's own copy must show the new value too, without another load.
        assertEquals("1", presenter.getCategorySettings(R.string.setting_category_email_notification).single().value)
    }

    @Test
    fun logoutEndsTheSession() {
        // The token is read before logout, so the test can afterwards check that the backend has
        // dropped it.
        val token = network.preferences.userAppPreferencesDataSource.token
        val news = mutableListOf<GlobalNewsDataSource.GlobalNews>()
        network.news.observeNews().subscribe { news += it }

        presenter.logout()
        await { "onLoggedOut" in calls }

        // Logging out must emit exactly one piece of global news: LogoutEvent.
        assertEquals(listOf<Any>(LogoutEvent), news)
        assertFalse(network.backend.state.lock.withLock { token in network.backend.state.tokens })
    }

    /**
     * Each round idles the main looper, checks the condition, then sleeps 25 ms; after 2400 rounds
     * it fails and prints the recorded calls.
     */
    private fun await(done: () -> Boolean) {
        for (i in 0 until 2400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out: $calls")
    }
}
