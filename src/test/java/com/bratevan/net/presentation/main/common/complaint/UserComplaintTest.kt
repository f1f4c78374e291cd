/*
 * Signs in as demo, opens the complaint screen about lena by forwarding to it, and fills the form
 * one field at a time while it watches the send button. The reason arrives as a fragment result,
 * the message is typed, and the phone number comes back as an activity result; only after all
 * three is sending possible. The test then waits for the backend log to record the complaint with
 * both member ids, the reason id and the text. Last, it reads the success dialog's message and the
 * colour of its OK button.
 */
package com.bratevan.net.presentation.main.common.complaint

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.await
import belrevia.core.network.awaitValue
import belrevia.core.utils.domain.models.Gender
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.common.SelectableListDialogFragment
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import com.bratevan.net.start.ShadowGoogleApiAvailability
import com.google.gson.Gson
import date123.me.dating.app.R
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A complaint about a member (M2): sent only with a reason, a phone and a message; then it reaches the server and the screen says so. */
// the legacy REST calls need the device's country (RxUtils.wrapRetrofitCall)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS", shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseCrashlytics::class])
class UserComplaintTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A new network is started for each test instance and stopped in tearDown.
     */
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun aComplaintWithReasonPhoneAndMessageReachesTheServer() {
        // a member with a confirmed e-mail, the screen's other check
        val login = network.login("demo", "secret")
        // The login must be stored before the activity is built, so the app opens signed in.
        network.preferences.userAppPreferencesDataSource.token = login.token
        network.preferences.userAppPreferencesDataSource.userJson = Gson().toJson(login.user)
        network.useAppNetwork()
        // Both members are read under the backend state lock. first throws if either username is
        // missing, and the two-element list is destructured in order: demo, then lena.
        val (demo, lena) = network.backend.state.lock.withLock { listOf("demo", "lena").map { n -> network.backend.state.members.values.first { it.username == n } } }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val activity = Robolectric.buildActivity(AppActivity::class.java, launcher).setup().get()
        await { activity.items.isNotEmpty() }
        // The screen is opened directly with lena's id, so the complaint is about her.
        activity.commandBuffer.executeCommands(com.github.terrakok.cicerone.Forward(Screens.userComplaintScreen(
            UserComplaintFragment.InitialData(lena.id, "Lena", "Munich", 33, null, Gender.Female))))
        val screen = awaitValue { activity.getCurrentFragmentReference()?.get() as? UserComplaintFragment }
        val view = screen.requireView()
        val send = view.findViewById<TextView>(R.id.send_button)

        // the reasons come from the server; one is picked in the list the screen opens
        await { view.findViewById<TextView>(R.id.complaint_value_text_view).performClick(); screen.childFragmentManager.fragments.isNotEmpty() }
        // The result key and bundle key have to be the ones the screen listens for. Item id "1" is
        // what later appears as reason=1 in the backend log.
        screen.childFragmentManager.setFragmentResult("test_key",
            bundleOf("SelectableListDialogFragment_result" to SelectableListDialogFragment.InitialData.Item("1", "Fake profile")))
        // This text must appear word for word at the end of the logged complaint line.
        view.findViewById<EditText>(R.id.message_edit_text).setText("She uses photos of a model")
        // an unverified member gives a phone number: without it the screen does not send
        await { !send.isEnabled }

        // Tapping the phone field starts an activity for result, which the test answers instead of
        // showing it.
        view.findViewById<TextView>(R.id.phone_number_text_view).performClick()
        val asked = awaitValue { shadowOf(activity).nextStartedActivityForResult }
        // receiveResult sends the reply to the requester: code "+49" and number "1512345678".
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putExtra("phone_code", "+49").putExtra("phone_number", "1512345678"))
        // A reason, a message and a phone are now all present, so the button turns on.
        await { send.isEnabled }
        send.performClick()

        // The log is written on the backend side and read under its lock. The expected line is,
        // for example, "complaint member=1 about=2 reason=1: She uses photos of a model" if demo's
        // id were 1 and lena's 2.
        await { network.backend.state.lock.withLock { "complaint member=${demo.id} about=${lena.id} reason=1: She uses photos of a model" in network.backend.state.log } }
        // Only a dialog that is already showing counts, so a stale earlier dialog cannot satisfy
        // the wait.
        val said = awaitValue { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message) }
        assertEquals(context.getString(R.string.help_fragment_success_send), said.text.toString())
        // its OK reads on the white dialog
        assertNotEquals(Color.WHITE, (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).currentTextColor)
    }
}
