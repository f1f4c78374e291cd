package com.bratevan.net.ui.activities.settings

import android.content.Context
import android.os.Looper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.utils.rest.RestService
import date123.me.dating.app.R
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** A new password is sent only when typed twice alike, and then replaces the old one. */
// the legacy REST calls need the device's country (RxUtils.wrapRetrofitCall)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class ChangePasswordTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun theRepeatedPasswordIsSaved() {
        val me = network.signIn()
        RestService::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val activity = Robolectric.buildActivity(SettingsChangePasswordActivity_::class.java).setup().get()
        val password = activity.findViewById<EditText>(R.id.password_edit_text)
        val repeat = activity.findViewById<EditText>(R.id.repeat_password_edit_text)

        password.setText("newsecret2")
        repeat.setText("newsecret3")
        activity.findViewById<android.view.View>(R.id.save_button).performClick()
        assertNotNull(repeat.error)

        repeat.setText("newsecret2")
        activity.findViewById<android.view.View>(R.id.save_button).performClick()
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(25)
        }

        assertEquals(true, activity.isFinishing)
        assertEquals("newsecret2", network.backend.state.lock.withLock { me.password })
    }
}
