/*
 * Checks that a connectivity broadcast received while AppActivity runs makes the app send the
 * Wi-Fi BSSID to the test backend, while the sticky broadcast replayed at registration does not.
 * Robolectric shadows fake an active Wi-Fi network and its connection info. The sticky broadcast
 * is posted before the activity launches, and the member's device record is checked after one idle
 * second. A fresh broadcast is then sent, and the record is polled for up to a minute.
 */
package com.bratevan.net.broadcastreceivers

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import com.bratevan.net.start.ShadowGoogleApiAvailability
import java.time.Duration
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

/**
 * While the main screen lives, a connectivity change on Wi-Fi reports the access point's BSSID; the
 * sticky state the registration replays does not.
 */
// the legacy REST calls need the device's country (RxUtils.wrapRetrofitCall)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS", shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseCrashlytics::class])
class WifiReceiverTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun aWifiChangeReportsTheBssid() {
        val me = network.signIn()
        network.useAppNetwork()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        val wifi = ShadowWifiInfo.newInstance().also { shadowOf(it).setBSSID("a4:2b:b0:11:22:33") }
        shadowOf(context.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifi)
        // Sent before the activity starts, so a receiver that registers for this action gets it
        // replayed as a sticky broadcast.
        @Suppress("DEPRECATION")
        context.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // setup drives the activity through create, start and resume, using a launcher intent like
        // the one the system sends.
        Robolectric.buildActivity(AppActivity::class.java, launcher).setup()

        idle(Duration.ofSeconds(1))
        // After a second of idling the device record has no bssid entry, so the replayed sticky
        // state was not reported.
        assertEquals(null, network.backend.state.lock.withLock { me.device["bssid"] })

        @Suppress("DEPRECATION")
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val end = System.currentTimeMillis() + 60_000
        // The loop looks for the BSSID among all values of the device record rather than under one
        // key. It stops on a match or after sixty seconds, and each read takes the backend lock.
        while (network.backend.state.lock.withLock { "a4:2b:b0:11:22:33" !in me.device.values } && System.currentTimeMillis() < end) idle(Duration.ofMillis(50))
        // The device record as text serves as the failure message.
        assertTrue(network.backend.state.lock.withLock { me.device.toString() }, network.backend.state.lock.withLock { "a4:2b:b0:11:22:33" in me.device.values })
    }

    private fun idle(time: Duration) {
        shadowOf(Looper.getMainLooper()).idleFor(time)
        // The short sleep gives network threads time between looper runs.
        Thread.sleep(20)
    }
}
