/*
 * Tests a paid spin of the wheel of fortune once the day's free spin is used. The store comes from
 * its component, with real get-coins, spend-coins and free-coins services over the test network.
 * The backend member and the local profile start at 5 coins, and the profile proxy routes
 * getMyProfile and setCoins to the test's profile field. The test waits until the store reports no
 * spins left for today. With 5 coins a spin must only emit NavigationGetCoins and leave the
 * balance alone. After the backend balance is raised to 30, a second spin must produce a reward
 * whose ids match, and the local coins must equal the backend balance.
 */
package belrevia.feature.daily_reward

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRouter
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneStore
import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies
import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneStoreComponent
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.inapp_billing.impl.data.free_coins.FreeCoinsRepositoryImpl
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureComponent
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureDependencies
import belrevia.stub.backend.BackendState
import com.arkivanov.mvikotlin.core.rx.observer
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

/** With the free spin used, the wheel charges a spin: a short balance opens buying coins, a paid spin updates the wallet. */
@RunWith(RobolectricTestRunner::class)
class WheelFortuneSpinTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()
    /**
     * Starts at 5 to match the backend balance set in the test.
     */
    private var profile = MyProfile.empty().copy(coins = 5)

    @After
    fun tearDown() {
        // The store component is released before the network stops.
        WheelFortuneStoreComponent.release()
        network.stop()
    }

    @Test
    fun aPaidSpinNeedsTheCoinsAndPaysIntoTheWallet() {
        val me = network.signIn()
        // Today's date with the free spin marked used means the next spin has to be paid for.
        network.backend.state.lock.withLock { me.day = LocalDate.now(); me.freeSpinUsed = true; me.balance = 5 }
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
            override val context: Context = this@WheelFortuneSpinTest.context
            override val dispatchersProvider: DispatchersProvider = dispatchers
            override val applicationCoroutineScope = ApplicationCoroutineScope(dispatchers)
            override val globalNewsDataSource: GlobalNewsDataSource = network.news
            override val memberProfileApiServiceV2: MemberProfileApiServiceV2 = network.retrofit.create(MemberProfileApiServiceV2::class.java)
        }).newEventsCounterDataStore
        // The same service instance goes both to the repository and to the store's own
        // dependencies.
        val getCoins = network.retrofit.create(MemberGetCoinsApiService::class.java)
        val freeCoins = FreeCoinsRepositoryImpl(getCoins, counters, network.news, dispatchers)
        val store = WheelFortuneStoreComponent.getInstance(object : WheelFortuneDependencies {
            override fun getDispatchersProvider(): DispatchersProvider = dispatchers
            override fun getMyProfileDataSource(): MyProfileDataSource = myProfile
            override fun getGlobalNewsDataSource(): GlobalNewsDataSource = network.news
            override fun getFreeCoinsRepository(): FreeCoinsRepository = freeCoins
            override fun getWheelFortuneRouter(): WheelFortuneRouter =
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WheelFortuneRouter::class.java)) { _, _, _ -> null } as WheelFortuneRouter
            override fun getMemberGetCoinsApiService(): MemberGetCoinsApiService = getCoins
            override fun getMemberSpendCoinsApiService(): MemberSpendCoinsApiService = network.retrofit.create(MemberSpendCoinsApiService::class.java)
        })
        val labels = mutableListOf<WheelFortuneStore.Label>()
        store.labels(observer(onNext = { labels += it }))
        // The safe cast gives null while the result is not Success, so the comparison is false
        // until loading ends with nothing left for today.
        await { (store.state.initStatus as? ApiResult.Success)?.data?.leftForToday == 0 }

        // 5 coins, a spin costs more: off to buy coins, nothing taken
        store.accept(WheelFortuneStore.Intent.SpinWheelFortune)
        await { WheelFortuneStore.Label.NavigationGetCoins in labels }
        // The backend balance is unchanged, so the refused spin took no coins.
        assertEquals(5, me.balance)

        // Only the backend is topped up; the local profile still says 5 until the store writes a
        // new value through setCoins.
        network.backend.state.lock.withLock { me.balance = 30 }
        store.accept(WheelFortuneStore.Intent.SpinWheelFortune)
        await { store.state.reward != null }
        // Destructured into the spin result and the reward it names; their ids must agree.
        val (result, reward) = store.state.reward!!
        assertEquals(result.rewardId, reward.id)
        // Only a lower bound is checked: the spin costs PRICE_SPIN, and the wheel's reward may add
        // coins back afterwards.
        assertTrue(me.balance >= 30 - BackendState.PRICE_SPIN)
        // The store must have passed the backend's new balance to setCoins, so both sides agree.
        assertEquals(me.balance, profile.coins)
    }

    /**
     * Polls up to 2400 times with 25 ms sleeps, idling the main looper before each check, and
     * throws AssertionError if the condition never holds.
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
