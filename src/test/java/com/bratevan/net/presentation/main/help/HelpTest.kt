/*
 * Opens Help from the real activity, checks the labels of its two buttons, and follows each of
 * them. The Q&A button must start a VIEW intent on the support URL. The inquiry button must show
 * NewInquiryFragment, whose only clickable span, over "settings", starts the e-mail settings
 * activity and whose only toolbar ImageButton returns to Help. Every started intent is taken from
 * the shadow's queue, so each check sees the next start, not an earlier one.
 */
package com.bratevan.net.presentation.main.help

import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.await
import belrevia.core.network.awaitValue
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.impl.presentation.openHelp
import com.bratevan.net.presentation.main.help.inquiry.NewInquiryFragment
import com.bratevan.net.ui.activities.settings.SettingsChangeEmailActivity_
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import com.bratevan.net.start.ShadowGoogleApiAvailability
import date123.me.dating.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Help: its two buttons say what they do; one opens the Q&A page, the other a new inquiry, whose wrong e-mail link opens the e-mail settings and whose back arrow returns to Help, where both still answer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS", shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseCrashlytics::class])
class HelpTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Each test instance starts its own network, which tearDown stops.
     */
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun theButtonsOpenTheQaPageAndANewInquiry() {
        network.signIn()
        network.useAppNetwork()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val activity = Robolectric.buildActivity(AppActivity::class.java, launcher).setup().get()
        await { activity.items.isNotEmpty() }
        // openHelp puts Help on screen; the fragment is then read back as the current one.
        activity.openHelp()
        val help = awaitValue { activity.getCurrentFragmentReference()?.get() as? HelpFragment }
        val qa = help.requireView().findViewById<Button>(R.id.go_to_website_button)
        val newTicket = help.requireView().findViewById<Button>(R.id.send_message_button)
        // The labels are compared with English text, which the en-rUS qualifier fixes.
        assertEquals("Questions and answers", qa.text.toString())
        assertEquals("New inquiry", newTicket.text.toString())

        qa.performClick()
        // nextStartedActivity takes the intent off the queue, so the later awaits wait for new
        // starts.
        val page = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The URL is given as the failure message. The check is a prefix, so a path or query after
        // the support URL still passes.
        assertTrue(page.dataString, page.dataString!!.startsWith(context.getString(R.string.url_support)))

        newTicket.performClick()
        val inquiry = awaitValue { activity.getCurrentFragmentReference()?.get() as? NewInquiryFragment }

        // the "wrong e-mail?" line's link opens the e-mail settings
        val wrongEmail = inquiry.requireView().findViewById<TextView>(R.id.change_wrong_email_text_view)
        val text = wrongEmail.text as Spanned
        // single() fails if the line has no clickable span or more than one.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        // The span must cover exactly the word "settings".
        assertEquals("settings", text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
        // The span's onClick is called directly, as a tap on the link would do.
        link.onClick(wrongEmail)
        // The started activity is matched by its component class name.
        assertEquals(SettingsChangeEmailActivity_::class.java.name, awaitValue { shadowOf(activity).nextStartedActivity }.component?.className)

        // the inquiry's toolbar shows its title, and its arrow goes back to Help
        val toolbar = inquiry.customToolbarView
        assertTrue(toolbar.children.any { it is TextView && it.text.toString() == "New inquiry" })
        // The toolbar must hold exactly one ImageButton, the back arrow.
        toolbar.children.filterIsInstance<ImageButton>().single().performClick()
        // Help must be the current fragment again after the arrow is pressed.
        val back = awaitValue { activity.getCurrentFragmentReference()?.get() as? HelpFragment }

        // back on Help, both buttons still answer
        back.requireView().findViewById<Button>(R.id.go_to_website_button).performClick()
        // The Q&A button still starts a VIEW intent after the return.
        assertEquals(Intent.ACTION_VIEW, awaitValue { shadowOf(activity).nextStartedActivity }.action)
        back.requireView().findViewById<Button>(R.id.send_message_button).performClick()
        // The inquiry button still opens a new inquiry.
        awaitValue { activity.getCurrentFragmentReference()?.get() as? NewInquiryFragment }
    }
}
