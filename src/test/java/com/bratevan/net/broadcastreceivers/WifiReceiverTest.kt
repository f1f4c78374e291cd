package com.bratevan.net.broadcastreceivers

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.utils.rest.RestService
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

/** A connectivity change on Wi-Fi reports the access point's BSSID; the registration's first broadcast does not. */
// the legacy REST calls need the device's country (RxUtils.wrapRetrofitCall)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class WifiReceiverTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun theWifiBssidReachesTheServer() {
        val me = network.signIn()
        RestService::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        val wifi = ShadowWifiInfo.newInstance().also { shadowOf(it).setBSSID("a4:2b:b0:11:22:33") }
        shadowOf(context.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifi)
        val receiver = WifiReceiver()
        val change = Intent(ConnectivityManager.CONNECTIVITY_ACTION)

        val before = network.backend.state.lock.withLock { me.device.toMap() }
        receiver.onReceive(context, change)
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, network.backend.state.lock.withLock { me.device.toMap() })

        receiver.onReceive(context, change)
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (network.backend.state.lock.withLock { me.device != before }) break
            Thread.sleep(25)
        }
        assertTrue(network.backend.state.lock.withLock { me.device.toString() }, network.backend.state.lock.withLock { "a4:2b:b0:11:22:33" in me.device.values })
    }
}
