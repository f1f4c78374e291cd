/*
 * Builds the debug logger data source from its feature component over the test network and sends
 * one log for the signed-in member. The returned flow must emit Loading then Success. The
 * backend's request log must hold exactly one SaveDebug line with the member id, the log text and
 * the reason.
 */
package belrevia.feature.debug_logger

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.member.MemberApiService
import belrevia.feature.debug_logger.impl.di.DebugLoggerFeatureComponent
import belrevia.feature.debug_logger.impl.di.DebugLoggerFeatureDependencies
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A debug log is sent to the server with its reason, under the member's session. */
@RunWith(RobolectricTestRunner::class)
class RemoteDebugLogTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun theLogReachesTheServer() = runBlocking {
        val me = network.signIn()
        val logger = DebugLoggerFeatureComponent.getOrCreate(object : DebugLoggerFeatureDependencies {
            override val memberApiService: MemberApiService = network.retrofit.create(MemberApiService::class.java)
        }).getDataSource()

        // toList gathers every emission and returns only when the flow completes.
        val results = logger.sendLog(log = "chat socket closed", reason = "chat").toList()

        assertEquals(listOf(ApiResult.Loading::class, ApiResult.Success::class), results.map { it::class })
        // The backend log is read under its lock and cut down to SaveDebug lines, so exactly one
        // such request is expected.
        assertEquals(
            listOf("Member/SaveDebug member=${me.id} debug_log=chat socket closed reason=chat"),
            network.backend.state.lock.withLock { network.backend.state.log.filter { it.startsWith("Member/SaveDebug") } },
        )
    }
}
