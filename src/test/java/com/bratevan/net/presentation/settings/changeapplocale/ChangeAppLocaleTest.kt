/*
 * Drives the language screen's interactor directly. It checks that only English is marked at
 * first, switches to German, then reads back the checked entry, the application's locale and the
 * title of a newly built about screen. The activity is built as a field once per test instance,
 * and tearDown switches back to English so a later test starts in English.
 */
package com.bratevan.net.presentation.settings.changeapplocale

import android.os.Looper
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.presentation.settings.about.AboutAppActivity_
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The interface language: the one chosen is kept and the screens opened after it are in it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseCrashlytics::class])
class ChangeAppLocaleTest {

    private val languages = Robolectric.buildActivity(ChangeAppLocaleActivity::class.java).setup().get()

    @After
    fun tearDown() {
        languages.interactor.changeLocale("en")
        // Idling runs whatever the locale change queued on the main looper before the next test
        // begins.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theChosenLanguageIsKeptAndShown() {
        assertEquals(listOf("en"), checked())

        languages.interactor.changeLocale("de")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("de"), checked())
        assertEquals("de", BrateVanApplication.getInstance().locale.language)
        val about = Robolectric.buildActivity(AboutAppActivity_::class.java).setup().get()
        assertEquals("Über die App", about.title)
    }

    /**
     * Names of the entries marked as checked in the interactor's current setting. Comparing the
     * whole list means a second checked entry would also fail the equality.
     */
    private fun checked() = languages.interactor.getSetting().blockSettings.filter { it.isChecked }.map { it.name }
}
