/*
 * Checks the new-events counter store against the stub backend in TestNetwork. The test seeds a
 * gift, a visit and a vote for the signed-in member, then builds the store through its DI
 * component. It keeps pushing NeedUpdateCounters news until the store has fetched the counters
 * from the server. It then sets a message count locally, rebuilds the store twice more over the
 * same application context to show the counters outlive each instance, and resets them. Each
 * startStore call is a separate component, so anything a later instance reports has to come from
 * what an earlier one stored.
 */
package belrevia.feature.new_events_counter.impl.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.NeedUpdateCounters
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureComponent
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureDependencies
import belrevia.stub.backend.GiftGiven
import belrevia.stub.backend.Visit
import belrevia.stub.backend.Vote
import kotlin.concurrent.withLock
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewEventsCounterDataStoreTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * lateinit because the network is created and started in setUp, giving each test its own
     * running stub server.
     */
    private lateinit var network: TestNetwork

    @Before
    fun setUp() {
        network = TestNetwork(context).start()
    }

    /**
     * Stops the stub server after each test so the next test's server starts clean.
     */
    @After
    fun tearDown() = network.stop()

    /** A process start: a new component over the same app storage. */
    private fun startStore(): NewEventsCounterDataStore = NewEventsCounterFeatureComponent.create(
        object : NewEventsCounterFeatureDependencies {
            override val context: Context = this@NewEventsCounterDataStoreTest.context
            override val dispatchersProvider: DispatchersProvider = DispatchersProviderImpl()
            // The scope is built over the same dispatchers provider, so the store's background
            // work uses these dispatchers.
            override val applicationCoroutineScope = ApplicationCoroutineScope(dispatchersProvider)
            // The store listens to the test network's news bus, which is how the test can trigger
            // a counter refresh with NeedUpdateCounters.
            override val globalNewsDataSource: GlobalNewsDataSource = network.news
            override val memberProfileApiServiceV2: MemberProfileApiServiceV2 =
                network.retrofit.create(MemberProfileApiServiceV2::class.java)
        }
    ).newEventsCounterDataStore

    @Test
    fun countersComeFromTheServerOnNewsAndSurviveARestart() = runBlocking {
        val me = network.signIn()
        val giver = network.newMember("Alex")
        val visitor = network.newMember("Boris")
        val now = System.currentTimeMillis()
        // Backend state is changed only while holding its lock, since the stub server reads it
        // from its own threads.
        network.backend.state.lock.withLock {
            network.backend.state.gifts += GiftGiven(network.backend.state.nextId(), giver.id, me.id, 1, false, now)
            network.backend.state.visits += Visit(visitor.id, me.id, now)
            network.backend.state.votes += Vote(giver.id, me.id, true, 0, now)
        }

        val store = startStore()
        // Right after construction the store reports nothing, because in this test the counters
        // arrive only after a news event.
        assertEquals(0, store.newEventsTotal)
        // the news listener starts on its own coroutine, so the news is repeated until it is heard
        withTimeout(60_000) {
            // Gifts are polled as the signal that the fetch arrived; the other counters are then
            // read from the same refreshed store.
            while (store.newGifts == 0) {
                network.news.sendNews(NeedUpdateCounters)
                delay(100)
            }
        }
        // The single one-way vote from the giver shows up as one like and no match.
        assertEquals(1, store.newLikes)
        assertEquals(0, store.newLikesMatch)
        // The server total is captured rather than asserted because it also includes the visit and
        // anything else the server counts.
        val fromServer = store.newEventsTotal

        // Messages are set locally and added on top of the server counts: if fromServer is 3, the
        // total becomes 6.
        store.updateMessages(3)
        assertEquals(3, store.newMessages)
        assertEquals(fromServer + 3, store.newEventsTotal)

        // A second component over the same storage has to report the same values without any news
        // being sent.
        val restarted = startStore()
        assertEquals(3, restarted.newMessages)
        assertEquals(1, restarted.newGifts)
        assertEquals(1, restarted.newLikes)
        assertEquals(fromServer + 3, restarted.newEventsTotal)

        restarted.resetCounters()
        // After the reset, a third fresh instance reads a zero total, which shows the reset was
        // persisted and not only kept in memory.
        assertEquals(0, startStore().newEventsTotal)
    }
}
