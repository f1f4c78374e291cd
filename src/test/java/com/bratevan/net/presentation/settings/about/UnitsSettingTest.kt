package com.bratevan.net.presentation.settings.about

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.await
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import com.bratevan.net.start.ShadowGoogleApiAvailability
import com.bratevan.net.ui.activities.settings.SettingsCheckboxActivity_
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

/** Units in "about the app": the choice is saved on the server and shown on the screen, beside its title, under a back arrow that shows. */
// the legacy REST calls need the device's country (RxUtils.wrapRetrofitCall)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS", shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseCrashlytics::class])
class UnitsSettingTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun theChosenUnitsAreSavedAndShown() {
        val me = network.signIn()
        network.useAppNetwork()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val main = Robolectric.buildActivity(AppActivity::class.java, launcher).setup().get()
        await { main.items.isNotEmpty() }
        val about = Robolectric.buildActivity(AboutAppActivity_::class.java).setup().get()
        val units = about.findViewById<android.view.View>(R.id.settings_metric)
        await { units.findViewById<TextView>(R.id.value_text).text == "Metric (cm, kg)" && units.findViewById<TextView>(R.id.value_text).width > 0 }
        // the row's value beside its title; a button row's arrow beside its title
        assertTrue(units.findViewById<View>(R.id.title_text).right <= units.findViewById<View>(R.id.value_text).left)
        val reviews = about.findViewById<View>(R.id.settings_reviews)
        assertTrue(reviews.findViewById<View>(R.id.title_text).right <= reviews.findViewById<View>(R.id.right_arrow_image).left)

        units.performClick()
        val choices = Robolectric.buildActivity(SettingsCheckboxActivity_::class.java, shadowOf(about).nextStartedActivity).setup().get()
        val rows = choices.findViewById<LinearLayout>(R.id.settings_layout)
        await { rows.childCount == 3 }
        rows.getChildAt(1).performClick()
        await { network.backend.state.lock.withLock { me.settings["units"] } == "british" }
        await { units.findViewById<TextView>(R.id.value_text).text == "Imperial (ft, lb)" }

        // each row keeps its own value once another was chosen
        rows.getChildAt(0).performClick()
        await { network.backend.state.lock.withLock { me.settings["units"] } == "metric" }
        await { units.findViewById<TextView>(R.id.value_text).text == "Metric (cm, kg)" }

        // the toolbar's white back arrow shows on the toolbar's colour, not on white, and leaves the screen
        val toolbar = about.findViewById<Toolbar>(R.id.toolbar)
        assertNotEquals(Color.WHITE, (toolbar.background as ColorDrawable).color)
        toolbar.children.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(about.isFinishing)
    }
}
