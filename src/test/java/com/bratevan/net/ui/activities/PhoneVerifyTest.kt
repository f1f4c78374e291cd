/*
 * Opens the phone entry activity with an empty number and verifyMode 1 against the test network,
 * and walks through it as a user would. It waits for the number page, opens the country list,
 * picks Austria, types a number and presses the code button. The activity must then finish with
 * RESULT_OK and hand back the picked code and the number's digits as extras. A second test checks
 * that the not-available dialog keeps the activity open until the dialog is dismissed.
 */
package com.bratevan.net.ui.activities

import android.app.Activity
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.await
import belrevia.core.network.awaitValue
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import com.bratevan.net.start.ShadowGoogleApiAvailability
import com.bratevan.net.ui.fragments.phoneverify.PhoneVerifyFragment
import date123.me.dating.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/** The legacy phone entry (M3) as the complaint and inquiry screens ask for it: a country from the list, a number, handed back. */
// the legacy REST calls need the device's country (RxUtils.wrapRetrofitCall)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS", shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseCrashlytics::class])
class PhoneVerifyTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun aNumberWithTheCountryPickedReturnsToTheAskingScreen() {
        network.signIn()
        network.useAppNetwork()
        val intent = PhoneVerifyActivity_.intent(context).phone("").verifyMode(1).get()
        val activity = Robolectric.buildActivity(PhoneVerifyActivity_::class.java, intent).setup().get()

        // the number page opens once the country codes are in, with the stand-in's default country
        val page = awaitValue { activity.supportFragmentManager.findFragmentById(R.id.container_layout) as? PhoneVerifyFragment }
        assertEquals("+49", page.requireView().findViewById<TextView>(R.id.country_phone_code_text).text.toString())

        page.requireView().findViewById<TextView>(R.id.change_country_layout).performClick()
        // The country list replaces the number page in the same container; the wait returns the
        // list's RecyclerView once it exists.
        val list = awaitValue { activity.supportFragmentManager.findFragmentById(R.id.container_layout)?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        // Scans the adapter's positions for a bound row whose name reads Austria. Unbound
        // positions give null holders and are skipped, and a null from firstOrNull makes
        // awaitValue try again.
        val austria = awaitValue {
            (0 until (list.adapter?.itemCount ?: 0)).firstOrNull { i ->
                list.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.name_text)?.text?.toString() == "Austria"
            }
        }
        list.findViewHolderForAdapterPosition(austria)!!.itemView.performClick()

        // the list closes onto the number page, now with the country picked
        val code = awaitValue {
            (activity.supportFragmentManager.findFragmentById(R.id.container_layout) as? PhoneVerifyFragment)?.view
                ?.findViewById<TextView>(R.id.country_phone_code_text)?.takeIf { it.text.toString() == "+43" }
        }
        // The code view belongs to the number page shown after the list closed, so its rootView
        // reaches that page's number field and button.
        val number = code.rootView.findViewById<EditText>(R.id.phone_number_edit_text)
        number.setText("6641234567")
        code.rootView.findViewById<TextView>(R.id.get_code_button).performClick()

        // Finishing is awaited, not asserted, so queued work can run before the result is read.
        await { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("+43", shadowOf(activity).resultIntent.getStringExtra("phone_code"))
        // Only digits are compared, so any formatting the screen adds to the number does not
        // matter.
        assertEquals("6641234567", shadowOf(activity).resultIntent.getStringExtra("phone_number")?.filter(Char::isDigit))
    }

    @Test
    fun theServiceNotAvailableMessageStaysUntilItIsClosed() {
        network.signIn()
        network.useAppNetwork()
        val intent = PhoneVerifyActivity_.intent(context).phone("").verifyMode(1).get()
        val activity = Robolectric.buildActivity(PhoneVerifyActivity_::class.java, intent).setup().get()

        // The dialog is raised by a direct call, without any server reply.
        activity.showServiceNotAvailable("Phone verification is not available now")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)

        dialog.dismiss()
        // Idling the main looper runs the dismissal's follow-up, after which the activity must be
        // finishing.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
