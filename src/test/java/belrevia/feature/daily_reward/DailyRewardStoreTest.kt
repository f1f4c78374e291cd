/*
 * Claims the final reward of a daily streak through a store wired from the daily reward component,
 * with a real free-coins repository and counter store over the test network. The backend member
 * and the local profile both start at 40 coins. The profile proxy routes getMyProfile and setCoins
 * to the test's profile field, so a wallet write by the store shows up there. The test waits for
 * the store's Success state before sending GetDailyReward, then polls until the reward notice
 * appears. It then checks the new balance in the notice, the local profile and the backend member.
 */
package belrevia.feature.daily_reward

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.daily_reward.api.domain.DailyRewardRouter
import belrevia.feature.daily_reward.api.domain.DailyRewardStore
import belrevia.feature.daily_reward.impl.di.DailyRewardComponent
import belrevia.feature.daily_reward.impl.di.DailyRewardDependencies
import belrevia.feature.daily_reward.impl.di.DailyRewardModule
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.inapp_billing.impl.data.free_coins.FreeCoinsRepositoryImpl
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureComponent
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureDependencies
import belrevia.stub.backend.BackendState
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The daily reward taken on its screen on the last day of the streak: its coins reach the wallet and the notice. */
@RunWith(RobolectricTestRunner::class)
class DailyRewardStoreTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()
    /**
     * Starts at 40, matching the backend balance set below, so each side can be checked against 40
     * + reward.
     */
    private var profile = MyProfile.empty().copy(coins = 40)

    @After
    fun tearDown() = network.stop()

    @Test
    fun theLastRewardOfTheStreakIsAddedToTheWallet() {
        val me = network.signIn()
        network.backend.state.lock.withLock {
            me.balance = 40
            // The last claim is set to yesterday and the streak to one below the table size, so
            // the claim under test should pay the last entry of DAILY_REWARDS, which the
            // assertions read.
            me.dailyClaimed = LocalDate.now().minusDays(1)
            me.dailyStreak = BackendState.DAILY_REWARDS.size - 1
        }
        // One provider is shared by the counter store, the repository and the component, so all of
        // them use the same dispatchers.
        val dispatchers: DispatchersProvider = DispatchersProviderImpl()
        // setCoins replaces the profile with a copy holding args[0]; calls other than these two
        // return null.
        val myProfile = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, method, args ->
            when (method.name) {
                "getMyProfile" -> profile
                "setCoins" -> { profile = profile.copy(coins = args[0] as Int); null }
                else -> null
            }
        } as MyProfileDataSource
        val counters = NewEventsCounterFeatureComponent.create(object : NewEventsCounterFeatureDependencies {
            override val context: Context = this@DailyRewardStoreTest.context
            override val dispatchersProvider: DispatchersProvider = dispatchers
            override val applicationCoroutineScope = ApplicationCoroutineScope(dispatchers)
            override val globalNewsDataSource: GlobalNewsDataSource = network.news
            override val memberProfileApiServiceV2: MemberProfileApiServiceV2 = network.retrofit.create(MemberProfileApiServiceV2::class.java)
        }).newEventsCounterDataStore
        val component = DailyRewardComponent.create(object : DailyRewardDependencies {
            override val dispatchersProvider: DispatchersProvider = dispatchers
            override val myProfileDataSource: MyProfileDataSource = myProfile
            override val globalNewsDataSource: GlobalNewsDataSource = network.news
            override val freeCoinsRepository: FreeCoinsRepository = FreeCoinsRepositoryImpl(
                network.retrofit.create(MemberGetCoinsApiService::class.java), counters, network.news, dispatchers
            )
            // Every router call returns null, so any navigation the store asks for does nothing.
            override val dailyRewardRouter: DailyRewardRouter =
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DailyRewardRouter::class.java)) { _, _, _ -> null } as DailyRewardRouter
        })
        // The store is made from the module directly, fed with the dependencies read back from the
        // component.
        val store = DailyRewardModule().provideDailyRewardStore(
            component.dispatchersProvider(), component.freeCoinsRepository(), component.globalNewsDataSource(), component.myProfileDataSource(),
        )

        // The intent is sent only after the store has loaded its state; sending it earlier could
        // find no reward to claim.
        await { store.state.dailyRewardState is DailyRewardStore.State.DailyRewardState.Success }
        store.accept(DailyRewardStore.Intent.GetDailyReward)
        await { store.state.rewardedNotifyData != null }

        val reward = BackendState.DAILY_REWARDS.last()
        val notice = store.state.rewardedNotifyData!!
        // The notice text is just the reward amount as a string.
        assertEquals(reward.toString(), notice.message)
        assertTrue(notice.isLastReward)
        // If the last reward were R, the notice, the local profile and the backend balance must
        // each read 40 + R.
        assertEquals(40 + reward, notice.inWalletCoins)
        assertEquals(40 + reward, profile.coins)
        assertEquals(40 + reward, me.balance)
    }

    /**
     * Polls up to 2400 times with 25 ms sleeps, about a minute in total. Each round idles the
     * Robolectric main looper before checking, so main-thread work posted by the store runs.
     * Throws AssertionError if the condition never holds.
     */
    private fun await(done: () -> Boolean) {
        for (i in 0 until 2400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
