/*
 * Signs in on the test network before each test, opens the change-password activity and fills both
 * fields through save. One test has a mismatch flagged on the repeat field with the screen staying
 * open, then a matching pair stored as the member's password. The other has a short password
 * refused, with the server's message in an AlertDialog and the old password kept. Its own
 * awaitValue and await poll the main looper for up to a minute.
 */
package com.bratevan.net.ui.activities.settings

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.stub.backend.Member
import date123.me.dating.app.R
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Change password: sent only when typed twice alike, then it replaces the old one; the server's refusal is shown. */
// the legacy REST calls need the device's country (RxUtils.wrapRetrofitCall)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class ChangePasswordTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()
    private lateinit var me: Member
    private lateinit var activity: SettingsChangePasswordActivity

    @Before
    fun setUp() {
        me = network.signIn()
        network.useAppNetwork()
        activity = Robolectric.buildActivity(SettingsChangePasswordActivity_::class.java).setup().get()
    }

    @After
    fun tearDown() = network.stop()

    @Test
    fun theRepeatedPasswordReplacesTheOldOne() {
        // The mismatch is caught on the screen, so the error is checked at once without waiting.
        save("newsecret2", "newsecret3")
        assertNotNull(activity.findViewById<EditText>(R.id.repeat_password_edit_text).error)
        assertFalse(activity.isFinishing)

        save("newsecret2", "newsecret2")
        await { activity.isFinishing }

        // The member's password is read under the backend's lock.
        assertEquals("newsecret2", network.backend.state.lock.withLock { me.password })
    }

    @Test
    fun aPasswordTheServerRefusesIsShownAndTheOldOneKept() {
        save("abc", "abc")
        val dialog = awaitValue { ShadowDialog.getLatestDialog() as? AlertDialog }

        assertEquals("The password needs at least 6 characters", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The value asserted here is the one the member still has after the refusal, meaning the
        // old password was not replaced.
        assertEquals("secret1", network.backend.state.lock.withLock { me.password })
        assertFalse(activity.isFinishing)
    }

    private fun save(password: String, repeat: String) {
        activity.findViewById<EditText>(R.id.password_edit_text).setText(password)
        activity.findViewById<EditText>(R.id.repeat_password_edit_text).setText(repeat)
        activity.findViewById<View>(R.id.save_button).performClick()
    }

    /**
     * Each round idles the main looper before reading the value, so work posted there runs.
     * Between rounds it sleeps 20 ms so other threads can progress, and after 60 000 ms it throws
     * AssertionError.
     */
    private fun <T : Any> awaitValue(value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun await(done: () -> Boolean) {
        // true becomes a non-null value and false becomes null, so awaitValue keeps polling until
        // done returns true.
        awaitValue { done().takeIf { it } }
    }
}
