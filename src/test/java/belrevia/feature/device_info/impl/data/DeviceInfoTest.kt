/*
 * Drives the device-info repository against TestNetwork's stub backend and checks what it sends
 * for a guest and for a member. The server-driven app config component is built once per test on
 * altRetrofit. devices() builds the repository around that same config source, plus member
 * services on retrofit. The guest tests wait on the config's statusRelay before they expect a
 * successful send. The member test starts a fire-and-forget update, then polls the backend's
 * stored device map while pumping the main looper.
 */
package belrevia.feature.device_info.impl.data

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.app_config.AppConfigApiService
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.device_info.api.domain.DeviceInfoRepository
import belrevia.feature.device_info.impl.di.DeviceInfoFeatureComponent
import belrevia.feature.device_info.impl.di.DeviceInfoFeatureDependencies
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource.Status
import belrevia.feature.server_driven_app_config.impl.di.ServerDrivenAppConfigFeatureComponent
import belrevia.feature.server_driven_app_config.impl.di.ServerDrivenAppConfigFeatureDependencies
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The device's client info sent to the backend: by a guest once the app config is known, by a member on start. */
@RunWith(RobolectricTestRunner::class)
class DeviceInfoTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Started with the test instance and stopped in tearDown, so each test gets its own backend
     * state.
     */
    private val network = TestNetwork(context).start()
    private val config = ServerDrivenAppConfigFeatureComponent.createComponent(object : ServerDrivenAppConfigFeatureDependencies {
        override val appConfigApiService: AppConfigApiService = network.altRetrofit.create(AppConfigApiService::class.java)
    }).serverDrivenAppConfigDataSource

    @After
    fun tearDown() = network.stop()

    /**
     * Passes the test's own config source, so the repository sees the same status the test waits
     * on.
     */
    private fun devices(): DeviceInfoRepository = DeviceInfoFeatureComponent.createComponent(object : DeviceInfoFeatureDependencies {
        override val coroutineScope = ApplicationCoroutineScope(DispatchersProviderImpl())
        override val context: Context = this@DeviceInfoTest.context
        override val serverDrivenAppConfigDataSource: ServerDrivenAppConfigDataSource = config
        override val memberApiService: MemberApiService = network.retrofit.create(MemberApiService::class.java)
        override val memberProfileApiService: MemberProfileApiServiceV2 = network.retrofit.create(MemberProfileApiServiceV2::class.java)
    }).deviceInfoRepository

    @Test
    fun aGuestsInfoWaitsForTheAppConfigAndCarriesItsId() = runBlocking {
        val devices = devices()

        // Before the config has loaded, the guest send is expected to come back as a NetworkError
        // rather than wait.
        assertTrue(devices.loadDeviceInfo() is ApiResult.NetworkError)
        // Blocks until the first Success status, or throws after 60 seconds.
        config.statusRelay.filter { it is Status.Success }.timeout(60, TimeUnit.SECONDS).blockingFirst()
        assertTrue(devices.loadDeviceInfo() is ApiResult.Success)

        // single() also fails if no guest record was made, or if the earlier failed attempt had
        // left one behind.
        val guest = network.backend.state.guests.values.single()
        // The guest's device_str must carry the loaded config id.
        assertEquals(guest["config_id"], guest["device_str"])
        assertEquals("a1b2c3d4e5f60718", guest["device_id"])
    }

    @Test
    fun aDeviceWithoutWifiSendsItsInfoToo() = runBlocking {
        // a phone without Wi-Fi has no network info of that type
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null)
        // The repository is built after the Wi-Fi entry is removed, so it sees the device without
        // it.
        val devices = devices()

        config.statusRelay.filter { it is Status.Success }.timeout(60, TimeUnit.SECONDS).blockingFirst()
        assertTrue(devices.loadDeviceInfo() is ApiResult.Success)
    }

    @Test
    fun aMembersInfoIsUpdatedOnStart() {
        val me = network.signIn()

        devices().updateMobileClientInfo()
        // the request runs on the application scope, on the main looper
        val until = System.currentTimeMillis() + 60_000
        while (me.device["device_id"] == null && System.currentTimeMillis() < until) {
            // Runs the tasks posted to the main looper, and the sleep leaves time for the stub
            // backend to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Checked after the loop as well, so hitting the deadline fails here and shows the value
        // seen.
        assertEquals("a1b2c3d4e5f60718", me.device["device_id"])
        // Only the key's presence is checked, not its value.
        assertTrue(me.device.containsKey("device_model_id"))
    }
}
