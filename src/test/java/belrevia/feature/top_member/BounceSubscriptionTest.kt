/*
 * Drives BounceStore, made by BounceStoreFactory over a BounceDataSourceImpl on the TestNetwork
 * backend, through a purchase with auto-renew. It then cancels the subscription from a fresh store
 * and opens a third store to see no subscription. Each store() call builds a new store and data
 * source with a profile proxy whose every method returns an empty MyProfile at search position 21,
 * the position also set on the backend member. The store works on DispatchersProviderImpl's
 * dispatchers, so the test polls its state with await.
 */
package belrevia.feature.top_member

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.bounce.BounceApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.network.await
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.top_member.api.domain.BounceStore
import belrevia.feature.top_member.api.domain.BounceStore.State.Step
import belrevia.feature.top_member.api.domain.BounceStoreFactory
import belrevia.feature.top_member.impl.data.BounceDataSourceImpl
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import java.lang.reflect.Proxy
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Raising my profile on a plan that renews itself, then unsubscribing from it. */
@RunWith(RobolectricTestRunner::class)
class BounceSubscriptionTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Started on construction, so the backend is up for the whole test.
     */
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    private val dispatchers = DispatchersProviderImpl()

    private fun store(): BounceStore {
        val profile = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, _, _ ->
            MyProfile.empty().copy(searchPosition = 21)
        } as MyProfileDataSource
        val dataSource = BounceDataSourceImpl(
            network.retrofit.create(BounceApiService::class.java),
            network.retrofit.create(MemberSpendCoinsApiService::class.java),
            profile,
        )
        // The same profile proxy serves both the data source and the factory.
        return BounceStoreFactory(DefaultStoreFactory(), dispatchers, dataSource, network.news, profile).create()
    }

    @Test
    fun aRenewingRaiseIsPaidWithCoinsAndUnsubscribed() {
        val me = network.signIn()
        network.backend.state.lock.withLock { me.balance = 100; me.searchPosition = 21 }
        val store = store()
        // Plans must be listed before any intent is sent, so that SelectPlanId names a listed
        // plan.
        await { store.state.plans.isNotEmpty() && !store.state.isLoading }

        store.accept(BounceStore.Intent.SelectPlanId(1))
        store.accept(BounceStore.Intent.SwitchAutoRenew(true))
        // Bounce comes after the plan choice and the renew switch, and pays with what they set.
        store.accept(BounceStore.Intent.Bounce)
        await { store.state.step is Step.PaySuccess }
        assertTrue((store.state.step as Step.PaySuccess).autoRenew)
        // 100 - 50 = 50, so the plan was charged once.
        assertEquals(50, me.balance)

        // opened again: the running subscription, which is cancelled
        val again = store()
        // Its first load finds the renewing bounce and opens on SubscriptionInfo rather than the
        // plan list.
        await { again.state.step is Step.SubscriptionInfo }
        again.accept(BounceStore.Intent.Unsubscribe)
        await { again.state.step == Step.PlanList && !again.state.isLoading }
        // The backend keeps its record of the bounce, now with rebill off; the !! holds because
        // the purchase created that record.
        assertFalse(me.bounce!!.rebill)

        // opened once more: nothing renews, so no subscription is shown
        val last = store()
        await { last.state.plans.isNotEmpty() && !last.state.isLoading }
        // Without a renewing bounce, the store stays on PlanList.
        assertEquals(Step.PlanList, last.state.step)
    }
}
