/*
 * Opens the about-the-app activity and checks that the developer row and its divider stay GONE. It
 * checks once right after create, before the presenter has loaded anything, and again after the
 * activity is shown and the settings have arrived.
 */
package com.bratevan.net.presentation.settings.about

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.await
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import com.bratevan.net.start.ShadowGoogleApiAvailability
import date123.me.dating.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** "For developers" in "about the app" is offered in debuggable builds only, also before the settings arrive. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS", shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseCrashlytics::class])
class DeveloperRowTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Each test instance starts its own network, which tearDown stops.
     */
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun aReleaseBuildNeverShowsTheDeveloperRow() {
        network.signIn()
        network.useAppNetwork()
        // create() only: start and resume follow later, so the first check sees the layout before
        // any settings are applied.
        val controller = Robolectric.buildActivity(AboutAppActivity_::class.java).create()
        val about = controller.get()
        // created, not yet started: the presenter has loaded nothing
        assertEquals(View.GONE, about.findViewById<View>(R.id.settings_developer).visibility)
        assertEquals(View.GONE, about.findViewById<View>(R.id.divider_developer).visibility)

        // The rest of the lifecycle runs, which lets the settings load.
        controller.start().resume().visible()
        // The metric row showing "Metric (cm, kg)" marks that the settings have been applied to
        // the screen.
        await { about.findViewById<View>(R.id.settings_metric).findViewById<TextView>(R.id.value_text).text == "Metric (cm, kg)" }
        // Still GONE after the settings are applied.
        assertEquals(View.GONE, about.findViewById<View>(R.id.settings_developer).visibility)
        assertEquals(View.GONE, about.findViewById<View>(R.id.divider_developer).visibility)
    }
}
