/*
 * Starts the signed-in main activity against the test network and checks the location prompts. In
 * the first test the settings banner is visible and both location permissions are granted through
 * the application's shadow. The banner's button must then queue the unique work
 * NewGeoLocationWorker_OneTime and hide the banner. In the second test the type_geo permissions
 * screen is opened through the router and Allow is tapped. The permissions the activity asked for
 * are granted, and PermissionHelper.hasLocationPermission must then hold.
 */
package com.bratevan.net.ui.fragments.main

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import belrevia.core.network.TestNetwork
import belrevia.core.network.await
import belrevia.core.network.awaitValue
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.impl.presentation.openSettings
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.start.ShadowGoogleApiAvailability
import com.bratevan.net.ui.activities.PermissionsFragment
import com.bratevan.net.utils.helpers.PermissionHelper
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

/**
 * The settings' location banner: its button, with the permission given, hides the banner and starts the location work;
 * Allow on the location screen asks for what the banner checks.
 */
// the legacy REST calls need the device's country (RxUtils.wrapRetrofitCall)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS", shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseCrashlytics::class])
class LocationBannerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun theButtonStartsTheLocationWork() {
        network.signIn()
        network.useAppNetwork()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val main = Robolectric.buildActivity(AppActivity::class.java, launcher).setup().get()
        await { main.items.isNotEmpty() }
        main.openSettings()
        val settings = awaitValue { main.getCurrentFragmentReference()?.get() as? SettingsFragment }
        val banner = settings.requireView().findViewById<View>(R.id.geolocation_layout)
        assertEquals(View.VISIBLE, banner.visibility)

        // Permissions are granted before the tap, so the button takes the path for a permission
        // already given.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        settings.requireView().findViewById<View>(R.id.enable_geolocation_button).performClick()

        // get() blocks on the future of the work infos; the wait ends once any work with that
        // unique name exists.
        await { WorkManager.getInstance(context).getWorkInfosForUniqueWork("NewGeoLocationWorker_OneTime").get().isNotEmpty() }
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun allowOnTheLocationScreenAsksForWhatTheBannerChecks() {
        network.signIn()
        network.useAppNetwork()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val main = Robolectric.buildActivity(AppActivity::class.java, launcher).setup().get()
        await { main.items.isNotEmpty() }
        main.router.navigateTo(Screens.permissionsScreen(PermissionsFragment.TypePermission.type_geo))
        val screen = awaitValue { main.getCurrentFragmentReference()?.get() as? PermissionsFragment }
        screen.requireView().findViewById<View>(R.id.allow_button).performClick()

        // the device grants what the app asked for
        val asked = shadowOf(main).nextStartedActivityForResult.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // The names come from the permission request Robolectric recorded for the activity.
        // Granting exactly those and passing the check shows the screen asks for enough.
        shadowOf(context as Application).grantPermissions(*asked)
        assertTrue(PermissionHelper.hasLocationPermission(context))
    }
}
