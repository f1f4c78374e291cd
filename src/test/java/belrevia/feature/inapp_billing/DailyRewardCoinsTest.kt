/*
 * Exercises FreeCoinsRepositoryImpl's daily reward against TestNetwork. repository() wires the
 * new-events counter store and the repository to the stub backend and the shared news source. The
 * test first waits for the initial free-coins load and only then claims the reward. It then checks
 * that the balance grew by exactly the reward, and that a later load is refused without changing
 * the balance.
 */
package belrevia.feature.inapp_billing

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.inapp_billing.impl.data.free_coins.FreeCoinsRepositoryImpl
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureComponent
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureDependencies
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The daily reward through the free-coins repository: collected once a day, the coins added once. */
@RunWith(RobolectricTestRunner::class)
class DailyRewardCoinsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Set in setUp and stopped in tearDown, so each test gets a fresh backend.
     */
    private lateinit var network: TestNetwork

    @Before
    fun setUp() {
        network = TestNetwork(context).start()
    }

    @After
    fun tearDown() = network.stop()

    private fun repository(): FreeCoinsRepositoryImpl {
        val dispatchers: DispatchersProvider = DispatchersProviderImpl()
        // The counter store gets its own application scope and the same news source as the
        // repository.
        val counters = NewEventsCounterFeatureComponent.create(object : NewEventsCounterFeatureDependencies {
            override val context: Context = this@DailyRewardCoinsTest.context
            override val dispatchersProvider: DispatchersProvider = dispatchers
            override val applicationCoroutineScope = ApplicationCoroutineScope(dispatchers)
            override val globalNewsDataSource: GlobalNewsDataSource = network.news
            override val memberProfileApiServiceV2: MemberProfileApiServiceV2 =
                network.retrofit.create(MemberProfileApiServiceV2::class.java)
        }).newEventsCounterDataStore
        return FreeCoinsRepositoryImpl(
            network.retrofit.create(MemberGetCoinsApiService::class.java), counters, network.news, dispatchers
        )
    }

    @Test
    fun dailyRewardIsCollectedOnlyOnceADay() = runBlocking {
        val me = network.signIn()
        // Written under the backend's lock, the same lock the other tests take around reads of
        // backend state.
        network.backend.state.lock.withLock { me.balance = 5 }
        val coins = repository()
        // the free-coins list loads on start; the reward is taken after that first load
        coins.observeCoins().first { it !is ApiResult.Loading }

        // last() collects the flow to its end and keeps only its final result.
        val first = coins.getDailyRewards().last()
        assertTrue(first is ApiResult.Success)
        val reward = (first as ApiResult.Success).data
        assertTrue(reward > 0)
        // With a starting balance of 5 and a reward of, say, 10, the balance must read 15.
        assertEquals(5 + reward, me.balance)

        // the same day again: refused, the balance keeps the one reward
        val second = coins.loadFreeCoins().last()
        // The refusal arrives as a ServiceError result, returned normally by last() rather than
        // thrown.
        assertTrue(second is ApiResult.ServiceError)
        assertEquals(5 + reward, me.balance)
    }
}
