package com.bratevan.net.impl.presentation

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.feature.auth.impl.presentation.AuthFragment
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import com.bratevan.net.start.ShadowGoogleApiAvailability
import com.google.gson.Gson
import java.time.Duration
import org.junit.After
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

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseCrashlytics::class])
class AppStartTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context)
    private val session get() = (context as BrateVanApplication).componentHolder.component.coreAppPreferencesApi.userAppPreferencesDataSource

    @Before
    fun setUp() {
        network.start()
        // the app's session outlives a test that signed in before this one: this device starts signed out
        session.token = null
    }

    @After
    fun tearDown() = network.stop()

    /** Starts the launcher entry as the launcher does and waits until the chain has a screen. */
    private fun start(): ActivityController<AppActivity> {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val name = context.packageManager.queryIntentActivities(launcher, 0).first().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<AppActivity>, launcher).setup()
        val end = System.currentTimeMillis() + 60_000
        while (controller.get().items.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return controller
    }

    /** One process: the app's singletons outlive an application of Robolectric, so both starts share it. */
    @Test
    fun theAuthScreenShowsWithoutASessionAndTheMainScreenWithOne() {
        val first = start()
        assertTrue("${first.get().items.map { it.get() }}", first.get().getCurrentFragmentReference()?.get() is AuthFragment)
        first.pause().stop().destroy()

        val login = network.login("demo", "secret")
        // the session as the sign-in keeps it: the token, and the member as MyProfileDataSource stores it
        session.token = login.token
        session.userJson = Gson().toJson(login.user)

        val second = start().get()
        assertTrue("${second.items.map { it.get() }}", second.items.first().get() is SearchMembersFragment)
        assertNull(second.findChainItem(AuthFragment::class.java))
    }
}
