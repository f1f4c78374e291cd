/*
 * Checks that a server-driven app config fetch that failed is made again once observeStatus is
 * subscribed. The data source is built through its feature component, with an AppConfigApiService
 * on network.altRetrofit. At that point the network points at a host where no server answers, so
 * the first fetch ends in Error. The network is then started, and observeStatus must give Success,
 * which statusRelay also keeps.
 */
package belrevia.feature.server_driven_app_config.impl.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.app_config.AppConfigApiService
import belrevia.core.utils.domain.models.AuthVerifyMethod
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource.Status
import belrevia.feature.server_driven_app_config.impl.di.ServerDrivenAppConfigFeatureComponent
import belrevia.feature.server_driven_app_config.impl.di.ServerDrivenAppConfigFeatureDependencies
import belrevia.stub.backend.BackendServer
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerDrivenAppConfigDataSourceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context)

    @After
    fun tearDown() = network.stop()

    @Test
    fun aFailedFetchIsRetriedWhenTheStatusIsAskedFor() {
        // a host where nothing answers
        val gone = BackendServer().run { start(0).also { stop() } }
        network.useHost(gone)
        val dataSource = ServerDrivenAppConfigFeatureComponent.createComponent(object : ServerDrivenAppConfigFeatureDependencies {
            override val appConfigApiService: AppConfigApiService = network.altRetrofit.create(AppConfigApiService::class.java)
        }).serverDrivenAppConfigDataSource
        // Nothing in the test but creating the component starts this fetch. The filter skips any
        // other status the relay holds first, and the 60-second timeout turns a missing Error into
        // a failure instead of a hang.
        assertEquals(Status.Error, dataSource.statusRelay.filter { it == Status.Error }.timeout(60, TimeUnit.SECONDS).blockingFirst())

        // A backend answers only from here on, so a Success below has to come from a fetch made
        // after the Error.
        network.start()
        val status = dataSource.observeStatus().timeout(60, TimeUnit.SECONDS).blockingFirst()

        assertTrue("$status", status is Status.Success)
        // On success the data is a map keyed by AuthVerifyMethod, and this backend's config yields
        // exactly Sms and Email.
        val methods = (status as Status.Success).data as Map<*, *>
        assertEquals(setOf(AuthVerifyMethod.Sms, AuthVerifyMethod.Email), methods.keys)
        assertTrue(dataSource.statusRelay.value is Status.Success)
    }
}
