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
import belrevia.stub.backend.BackendState
import java.time.LocalDate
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
 * a rewarded video pays once.
 */
@RunWith(RobolectricTestRunner::class)
class FreeCoinsHubTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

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
        val coins = repository()

        val ways = withTimeout(TimeUnit.SECONDS.toMillis(60)) { coins.observeCoins().first { it is ApiResult.Success } }
        val payways = (ways as ApiResult.Success).data
        assertEquals(
            listOf(
                FreeCoinsPayway.DailyRewards::class, FreeCoinsPayway.RewardedVideo::class, FreeCoinsPayway.WheelOfFortune::class,
                FreeCoinsPayway.UploadPhoto::class, FreeCoinsPayway.InviteFriend::class, FreeCoinsPayway.RewardLikeInGame::class,
            ),
            payways.map { it::class },
        )
        assertEquals(BackendState.FREE_LIKES_PER_DAY, payways.filterIsInstance<FreeCoinsPayway.RewardLikeInGame>().single().leftForToday)

        // three likes in the game: the hub asks again and shows the free likes left
        network.backend.state.lock.withLock { me.day = LocalDate.now(); me.likesToday = 3 }
        network.news.sendNews(LikeUserNews(userId = 1, likeStatus = LikeStatus.Like))
        val reloaded = withTimeout(TimeUnit.SECONDS.toMillis(60)) {
            coins.observeCoins().first { result ->
                result is ApiResult.Success && result.data.filterIsInstance<FreeCoinsPayway.RewardLikeInGame>().single().leftForToday != BackendState.FREE_LIKES_PER_DAY
            }
        }
        val likes = (reloaded as ApiResult.Success).data.filterIsInstance<FreeCoinsPayway.RewardLikeInGame>().single()
        assertEquals(BackendState.FREE_LIKES_PER_DAY - 3, likes.leftForToday)
    }

    @Test
    fun aWatchedVideoPaysItsCoinsOnce() = runBlocking {
        val me = network.signIn()
        network.backend.state.lock.withLock { me.balance = 7 }
        val coins = repository()

        val rewardId = (coins.syncRewards().last() as ApiResult.Success).data
        assertEquals(BackendState.VIDEO_REWARD, (coins.claimReward(rewardId).last() as ApiResult.Success).data)
        assertEquals(7 + BackendState.VIDEO_REWARD, me.balance)

        // the same video claimed again: refused, nothing added
        assertTrue(coins.claimReward(rewardId).last() is ApiResult.ServiceError)
        assertEquals(7 + BackendState.VIDEO_REWARD, me.balance)
    }
}
