/*
 * Signs in, opens the main activity with real service binding turned on, scrolls the settings list
 * to its last row, taps it and confirms the dialog with its positive button. The test then expects
 * AuthFragment to become current and no token in the app's preferences. The old token must be gone
 * from the backend's token set, and the activity's notification connection must be unbound.
 * tearDown stops the network and clears the property, so later tests are not affected by this
 * test's service binding.
 */
package com.bratevan.net.ui.fragments.main

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.await
import belrevia.core.network.awaitValue
import belrevia.feature.auth.impl.presentation.AuthFragment
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.impl.presentation.openSettings
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import com.bratevan.net.start.ShadowGoogleApiAvailability
import com.bratevan.net.start.ShadowRunningServices
import date123.me.dating.app.R
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Log out from the settings: after the confirmation the session ends on the server and the device, and Auth opens. */
// the legacy REST calls need the device's country (RxUtils.wrapRetrofitCall)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS", shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseCrashlytics::class, ShadowRunningServices::class])
class LogoutTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() {
        network.stop()
        System.clearProperty("robolectric.bindRealServices")
    }

    @Test
    fun theConfirmedLogoutEndsTheSessionAndOpensAuth() {
        // a device creates and binds the long-poll service the main screen binds
        System.setProperty("robolectric.bindRealServices", "true")
        network.signIn()
        network.useAppNetwork()
        // The token is taken before logout so the backend can be checked afterwards for its
        // removal.
        val token = network.preferences.userAppPreferencesDataSource.token
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val activity = Robolectric.buildActivity(AppActivity::class.java, launcher).setup().get()
        await { activity.items.isNotEmpty() }
        activity.openSettings()
        val settings = awaitValue { activity.getCurrentFragmentReference()?.get() as? SettingsFragment }
        val list = settings.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        await { list.adapter!!.itemCount > 0 }
        // The logout row is the last one; it is scrolled to and awaited until bound before the
        // click.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        await { list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1) != null }

        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The returned fragment is not used; the wait only requires Auth to become the current
        // screen.
        awaitValue { activity.getCurrentFragmentReference()?.get() as? AuthFragment }
        assertNull(appToken())
        assertFalse(network.backend.state.lock.withLock { token in network.backend.state.tokens })
        // the long poll of the ended session stops with its service's binding
        await { activity.innerNotificationConnection in shadowOf(context as Application).unboundServiceConnections }
    }

    /**
     * Reads the token through the application's component holder, from the same preferences source
     * the app uses.
     */
    private fun appToken() = (context as BrateVanApplication).componentHolder.component.coreAppPreferencesApi.userAppPreferencesDataSource.token
}
