/*
 * Pays the bounce three times through BounceDataSourceImpl against the TestNetwork backend and
 * checks the member's balance held by the backend after each payment. The network starts before
 * and stops after each test. Each data source takes both API services from the network's retrofit,
 * plus a MyProfileDataSource proxy that answers every call with null. The balance runs 70, 20, 20,
 * 0.
 */
package belrevia.feature.top_member

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.bounce.BounceApiService
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.top_member.impl.data.BounceDataSourceImpl
import java.lang.reflect.Proxy
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Paying the bounce with coins: the balance after each payment, and a payment the balance can't cover. */
@RunWith(RobolectricTestRunner::class)
class BounceCoinsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context)

    @Before
    fun setUp() {
        network.start()
    }

    @After
    fun tearDown() = network.stop()

    private fun dataSource() = BounceDataSourceImpl(
        network.retrofit.create(BounceApiService::class.java),
        network.retrofit.create(MemberSpendCoinsApiService::class.java),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, _, _ -> null } as MyProfileDataSource
    )

    @Test
    fun coinsAreSpentOnceEachAndAShortBalanceIsRefused() = runBlocking {
        val me = network.signIn()
        // Written under the backend state's lock, like the other writes to that state in these
        // tests.
        network.backend.state.lock.withLock { me.balance = 70 }
        val bounce = dataSource()

        // plan 1 costs 50 coins
        assertTrue(bounce.payBounce(planId = 1, isRebill = false).last() is ApiResult.Success)
        // 70 - 50 = 20, so the coins were taken exactly once.
        assertEquals(20, me.balance)

        // 50 more than the 20 left: refused, nothing taken
        val refused = bounce.payBounce(planId = 1, isRebill = true).last()
        // A refusal comes back as a ServiceError carrying not_enough_coins, not as a thrown error;
        // last() takes the flow's final emission.
        assertTrue(refused is ApiResult.ServiceError)
        assertEquals("not_enough_coins", (refused as ApiResult.ServiceError).code)
        assertEquals(20, me.balance)

        // plan 2 costs 20: the balance ends at zero
        assertTrue(bounce.payBounce(planId = 2, isRebill = false).last() is ApiResult.Success)
        // 20 - 20 = 0, so a balance equal to the price is enough.
        assertEquals(0, me.balance)
    }
}
