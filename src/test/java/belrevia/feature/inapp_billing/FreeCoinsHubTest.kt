/*
 * Tests the free-coins hub in three parts: FreeCoinsRepositoryImpl's list of earning ways and its
 * reload after a like, a GetCoinsStore built over real payment and coins repositories with proxy
 * collaborators, and the rewarded video claim. repository() wires everything to the stub backend
 * and network.news. Each test seeds the member's fields under the backend's lock before reading.
 * Flows are awaited with 60-second timeouts, and the store test polls its state while pumping the
 * main looper.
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
import belrevia.core.utils.domain.models.LikeStatus
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.LikeUserNews
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import belrevia.feature.inapp_billing.impl.data.free_coins.FreeCoinsRepositoryImpl
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureComponent
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureDependencies
import android.app.Activity
import android.os.Looper
import belrevia.core.network.api.member_payments.PaymentsApiService
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource
import belrevia.feature.inapp_billing.api.domain.coins.GetCoinsStore
import belrevia.feature.inapp_billing.api.domain.coins.GetCoinsStoreFactory
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling
import belrevia.feature.inapp_billing.impl.data.MemberPaymentsRepositoryImpl
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.popups.api.domain.PopupsRepository
import belrevia.stub.backend.BackendState
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.bratevan.net.start.ShadowBillingClientBuilder
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The free-coins hub: the ways to earn in the server's order, reloaded after a like in the game;
 * a rewarded video pays once; the hub's screen shows them before any ad has reported a status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBillingClientBuilder::class])
class FreeCoinsHubTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Started per test instance and stopped in tearDown.
     */
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    /**
     * Each call also gets new dispatchers and a new application scope for the counter store.
     */
    private fun repository(): FreeCoinsRepositoryImpl {
        val dispatchers: DispatchersProvider = DispatchersProviderImpl()
        val counters = NewEventsCounterFeatureComponent.create(object : NewEventsCounterFeatureDependencies {
            override val context: Context = this@FreeCoinsHubTest.context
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
    fun theHubListsEveryWayAndALikeReloadsItsFreeLikesLeft() = runBlocking {
        val me = network.signIn()
        // The spin is marked used for today, which is why the next spin asserted below falls on
        // tomorrow.
        network.backend.state.lock.withLock { me.day = LocalDate.now(); me.freeSpinUsed = true }
        val coins = repository()

        // Skips Loading and errors; if no Success comes within 60 seconds, a
        // TimeoutCancellationException ends the test.
        val ways = withTimeout(TimeUnit.SECONDS.toMillis(60)) { coins.observeCoins().first { it is ApiResult.Success } }
        val payways = (ways as ApiResult.Success).data
        // Compared by class, so the server's order must come through unchanged.
        assertEquals(
            listOf(
                FreeCoinsPayway.DailyRewards::class, FreeCoinsPayway.RewardedVideo::class, FreeCoinsPayway.WheelOfFortune::class,
                FreeCoinsPayway.UploadPhoto::class, FreeCoinsPayway.InviteFriend::class, FreeCoinsPayway.RewardLikeInGame::class,
            ),
            payways.map { it::class },
        )
        // No likes yet, so the full daily allowance is left.
        assertEquals(BackendState.FREE_LIKES_PER_DAY, payways.filterIsInstance<FreeCoinsPayway.RewardLikeInGame>().single().leftForToday)
        // the next free spin, read from the server's time with its offset (+00:00): tomorrow
        val tomorrow = LocalDate.now().plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        assertEquals(tomorrow, payways.filterIsInstance<FreeCoinsPayway.WheelOfFortune>().single().dateNextSpin)

        // three likes in the game: the hub asks again and shows the free likes left
        network.backend.state.lock.withLock { me.day = LocalDate.now(); me.likesToday = 3 }
        // The like news is what makes the repository ask the server again; its user id and status
        // are not checked.
        network.news.sendNews(LikeUserNews(userId = 1, likeStatus = LikeStatus.Like))
        val reloaded = withTimeout(TimeUnit.SECONDS.toMillis(60)) {
            // Waits past any Success that still shows the full allowance.
            coins.observeCoins().first { result ->
                result is ApiResult.Success && result.data.filterIsInstance<FreeCoinsPayway.RewardLikeInGame>().single().leftForToday != BackendState.FREE_LIKES_PER_DAY
            }
        }
        val likes = (reloaded as ApiResult.Success).data.filterIsInstance<FreeCoinsPayway.RewardLikeInGame>().single()
        // With an allowance of, say, 10, there must be 7 left.
        assertEquals(BackendState.FREE_LIKES_PER_DAY - 3, likes.leftForToday)
    }

    @Test
    fun theHubScreenListsTheWaysWhileNoAdHasReportedAStatus() {
        network.signIn()
        val dispatchers = DispatchersProviderImpl()
        // Each call on the proxy returns answer(method name), which is null by default. A null for
        // a method with a primitive return type makes the proxy throw a NullPointerException.
        fun <T> none(type: Class<T>, answer: (String) -> Any? = { null }) =
            type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) })
        // observeChanges gives a flow of one null and getMyProfile gives an empty profile; every
        // other call answers null.
        val profile = none(MyProfileDataSource::class.java) { if (it == "observeChanges") flowOf(null) else if (it == "getMyProfile") MyProfile.empty() else null }
        // Lifecycle processing is built over the test's preferences and news; the billing client
        // builder is shadowed by the @Config on the class.
        val billing = BelreviaBilling(
            context, ActivityLifecycleProcessing(context, Activity::class.java, network.preferences.persistentAppPreferencesDataSource, network.news)
        )
        // Event tracking and debug logging are proxies that answer null to every call.
        val payments = MemberPaymentsRepositoryImpl(network.retrofit.create(PaymentsApiService::class.java), billing, profile,
            none(EventTrackerDataSource::class.java), none(DebugLoggerDataSource::class.java), dispatchers)
        // The Free variant, with the repository under test as its coins source and a do-nothing
        // popups proxy.
        val store = GetCoinsStoreFactory(DefaultStoreFactory(), GetCoinsStore.State.GetCoinsVariant.Free, dispatchers, payments,
            repository(), profile, none(PopupsRepository::class.java)).create()

        // Up to 2400 rounds of 25 ms, idling the main looper before each look at the state, until
        // some ways appear.
        for (i in 0 until 2400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (store.state.freeCoinsPayways.isNotEmpty()) break
            Thread.sleep(25)
        }
        val video = store.state.freeCoinsPayways.filterIsInstance<FreeCoinsPayway.RewardedVideo>().single()
        // No ad has reported a status, so the video way is still Loading.
        assertEquals(FreeCoinsPayway.RewardedVideo.Status.Loading, video.status)
        // All six ways are listed even so.
        assertEquals(6, store.state.freeCoinsPayways.size)
        // Disposes the store so its work does not outlive the test.
        store.dispose()
    }

    @Test
    fun aWatchedVideoPaysItsCoinsOnce() = runBlocking {
        val me = network.signIn()
        network.backend.state.lock.withLock { me.balance = 7 }
        val coins = repository()

        // The final result of syncRewards carries the id that the claim needs.
        val rewardId = (coins.syncRewards().last() as ApiResult.Success).data
        assertEquals(BackendState.VIDEO_REWARD, (coins.claimReward(rewardId).last() as ApiResult.Success).data)
        // With a starting balance of 7, the balance is 7 plus the video reward.
        assertEquals(7 + BackendState.VIDEO_REWARD, me.balance)

        // the same video claimed again: refused, nothing added
        assertTrue(coins.claimReward(rewardId).last() is ApiResult.ServiceError)
        // The balance is unchanged since the first claim.
        assertEquals(7 + BackendState.VIDEO_REWARD, me.balance)
    }
}
