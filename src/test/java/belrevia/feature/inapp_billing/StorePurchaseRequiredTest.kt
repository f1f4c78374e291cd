/*
 * Checks the coin and subscription purchase paths of the payment repositories when the store
 * offers the plan's product but no purchase completes. Each test signs a member in on the test
 * network and builds a repository over its Retrofit services, the shared billing wrapper and
 * reflective proxies. It registers the product with the shadow store through offer, then runs the
 * purchase flow to its last value with lastOf. assertUnpaid then reads the backend state under its
 * lock and checks the recorded calls in profileWrites. PlayStore and the network are shared for
 * the whole test and are reset and stopped afterwards.
 */
package belrevia.feature.inapp_billing

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.member_payments.PaymentsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.debug_logger.api.domain.DebugLoggerDataSource
import belrevia.feature.event_logging.api.domain.EventTrackerDataSource
import belrevia.feature.get_abonement.api.domain.models.AbonementPaymentDataItem
import belrevia.feature.get_abonement.impl.data.GetAbonementRepositoryImpl
import belrevia.feature.inapp_billing.api.domain.models.CoinsPaymentDataItem
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling
import belrevia.feature.inapp_billing.impl.data.MemberPaymentsRepositoryImpl
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.stub.backend.BackendState
import belrevia.stub.backend.Member
import belrevia.stub.backend.Plan
import com.bratevan.net.start.PlayStore
import com.bratevan.net.start.ShadowBillingClientBuilder
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * Buying coins or a subscription prepares the server transaction of the chosen plan, but when the
 * store's purchase isn't made nothing is confirmed, credited or written to the profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBillingClientBuilder::class])
class StorePurchaseRequiredTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()
    private val dispatchers: DispatchersProvider = DispatchersProviderImpl()
    /**
     * Receives the first argument of every setCoins call made on the profile proxy; assertUnpaid
     * requires it to stay empty.
     */
    private val profileWrites = mutableListOf<Any?>()
    /**
     * Answers getMyProfile with an empty profile, records setCoins and returns null for any other
     * method.
     */
    private val myProfile = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, method, args ->
        when (method.name) {
            "getMyProfile" -> MyProfile.empty()
            "setCoins" -> { profileWrites += args[0]; null }
            else -> null
        }
    } as MyProfileDataSource
    /**
     * Both repositories use the same billing wrapper, whose activity tracking reads the test
     * network's persistent preferences and news.
     */
    private val billing = BelreviaBilling(
        context, ActivityLifecycleProcessing(context, Activity::class.java, network.preferences.persistentAppPreferencesDataSource, network.news)
    )
    /**
     * Every call to these two proxies returns null, so the repositories can log events and debug
     * output without any effect.
     */
    private val events = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventTrackerDataSource::class.java)) { _, _, _ -> null } as EventTrackerDataSource
    private val debug = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DebugLoggerDataSource::class.java)) { _, _, _ -> null } as DebugLoggerDataSource

    /**
     * Runs after each test, so products registered through offer and the network's server don't
     * carry over into the next test.
     */
    @After
    fun tearDown() {
        PlayStore.reset()
        network.stop()
    }

    @Test
    fun noCoinsWithoutAStorePurchase() {
        val me = network.signIn()
        // Set under the backend lock, because the server thread reads members; the final balance
        // check relies on this starting value of 10.
        network.backend.state.lock.withLock { me.balance = 10 }
        val payments = MemberPaymentsRepositoryImpl(network.retrofit.create(PaymentsApiService::class.java), billing, myProfile, events, debug, dispatchers)
        val plan = BackendState.COIN_PLANS[1]
        // "inapp" is the store's product type for one-time purchases; the subscription test
        // registers "subs".
        offer(plan, "inapp")

        // The item carries the plan's backend id, store product id and title, so the server
        // transaction is prepared for this exact plan.
        val result = lastOf { payments.buyCoins(CoinsPaymentDataItem(plan.id, plan.androidId, plan.title, "", false, false, 2.99f, "EUR", "2,99 €")) }

        // "balance" is the payFor value the backend records for a coin purchase.
        assertUnpaid(result, me, plan, "balance")
        // An unchanged balance of 10 shows that the server credited no coins.
        assertEquals(10, me.balance)
    }

    @Test
    fun noSubscriptionWithoutAStorePurchase() {
        val me = network.signIn()
        // Built from the same collaborators as the coin repository, so profile writes land in the
        // same profileWrites list.
        val abonement = GetAbonementRepositoryImpl(network.retrofit.create(PaymentsApiService::class.java), billing, myProfile, events, debug, dispatchers)
        val plan = BackendState.ABONEMENT_PLANS[0]
        offer(plan, "subs")

        val result = lastOf {
            abonement.buyAbonement(AbonementPaymentDataItem(plan.id, plan.androidId, plan.title, false, false, "9,99 €", 9.99f, "EUR", "9,99 €", "9,99 €"))
        }

        assertUnpaid(result, me, plan, "abonement")
        // The subscription end date is still unset on the backend member.
        assertNull(me.abonementTill)
    }

    /**
     * The store offers the plan's product, as on a device, and a screen is in front for its purchase
     * screen; the buyer leaves that without paying.
     */
    private fun offer(plan: Plan, type: String) {
        // Builds and resumes a plain activity, so the billing flow finds one in the foreground.
        Robolectric.buildActivity(Activity::class.java).setup()
        // The product JSON gives the price both as text and in micros: 2990000 micros is 2.99 EUR.
        PlayStore.registerProduct("""{"productId":"${plan.androidId}","type":"$type","price":"2,99 €","price_amount_micros":2990000,"price_currency_code":"EUR"}""")
    }

    private fun assertUnpaid(result: ApiResult<*>?, me: Member, plan: Plan, payFor: String) {
        // The result's text is used as the failure message, so a wrong outcome shows what came
        // back, including null on timeout.
        assertTrue("$result", result is ApiResult.ServiceError)
        // single() fails on zero transactions as well as on more than one, so exactly one
        // transaction must exist for this member.
        val txn = network.backend.state.lock.withLock { network.backend.state.txns.values.single { it.memberId == me.id } }
        // Comparing the two fields as one pair shows both values in a single failure message.
        assertEquals(plan.id to payFor, txn.planId to txn.payFor)
        assertFalse(txn.confirmed)
        assertEquals(emptyList<Any?>(), profileWrites)
    }

    /** The store answers on the main thread, which the test drives (and its clock) while the purchase runs. */
    private fun <T> lastOf(start: suspend () -> Flow<T>): T? {
        // Written on an IO thread and read on the test thread, so an atomic holder makes the value
        // visible across threads.
        val last = AtomicReference<T>()
        // The flow runs off the test thread, which keeps that thread free to pump the main looper
        // that the store answers on.
        CoroutineScope(Dispatchers.IO).launch { last.set(start().last()) }
        // At most 2400 rounds, each advancing the looper clock by 25 ms and sleeping 25 ms, which
        // gives up after about 60 seconds.
        for (i in 0 until 2400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            // A null value means the flow has not finished yet, so a flow whose last value is null
            // would run until the time limit.
            if (last.get() != null) break
            Thread.sleep(25)
        }
        return last.get()
    }
}
