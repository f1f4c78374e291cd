/*
 * Exercises the account-info feature against TestNetwork's backend: deleting the profile after the
 * server's question, saving the assistant switch, rolling that switch back when saving fails, and
 * recovering a store purchase the server never confirmed. Each test builds a new
 * AboutMemberFeature through feature(). Its dependencies are TestNetwork services, a profile proxy
 * and a routing object that counts analytics shutdowns. Counters in the class collect those
 * routing calls and the NeedUpdateMyProfileDataNews events, so tests can check that the profile
 * was fetched anew. await idles the main looper between checks, and PlayStore is reset after every
 * test.
 */
package belrevia.feature.app_settings.about_member

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.member_payments.MemberPaymentsApiService
import belrevia.core.network.api.member_profile.MemberProfileApiService
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.core.network.api.SettingsApiService
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import belrevia.feature.app_settings.impl.data.AppSettingsDataSourceImpl
import belrevia.feature.app_settings.api.domain.about_member.AboutMemberGlobalRouting
import belrevia.feature.app_settings.impl.domain.about_member.AboutMemberFeature
import belrevia.feature.app_settings.impl.domain.about_member.News
import belrevia.feature.app_settings.impl.domain.about_member.State
import belrevia.feature.app_settings.impl.domain.about_member.Wish
import belrevia.feature.app_settings.impl.domain.about_member.di.AboutMemberFeatureDependencies
import belrevia.feature.app_settings.impl.domain.about_member.di.DaggerAboutMemberFeatureComponent
import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionRepository
import belrevia.feature.inapp_billing.api.domain.InAppBillingRepository
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.stub.backend.BackendState
import belrevia.stub.backend.Txn
import com.bratevan.net.start.PlayStore
import com.bratevan.net.start.ShadowBillingClientBuilder
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.lang.reflect.Proxy
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Account info: deleting my profile, and restoring a store purchase the server never confirmed. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBillingClientBuilder::class])
class AboutMemberTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()
    /**
     * Answers MyProfile.empty() to every call; one instance is shared by the billing repository
     * and the feature.
     */
    private val myProfile = proxy<MyProfileDataSource> { MyProfile.empty() }
    /**
     * Incremented by the routing's disableAnalytics.
     */
    private var analyticsOff = 0
    /**
     * Counts NeedUpdateMyProfileDataNews events. It is volatile so a write from the news
     * subscriber's thread is seen by the test thread polling in await.
     */
    @Volatile private var refreshes = 0

    init {
        // Subscribes as the instance is built, before any test body runs, so every refresh a test
        // causes is counted.
        network.news.observeNews().subscribe { if (it is NeedUpdateMyProfileDataNews) refreshes++ }
    }

    @After
    fun tearDown() {
        // PlayStore is used through static calls, so its products and purchases are cleared before
        // the next test can see them.
        PlayStore.reset()
        network.stop()
    }

    @Test
    fun theProfileIsSwitchedOffAfterTheServersQuestion() {
        val me = network.signIn()
        val feature = feature()
        val news = mutableListOf<News>()
        // feature.news is wrapped so it can be subscribed with a lambda; every news item is
        // collected for the exact-list check below.
        Observable.wrap(feature.news).subscribe { news += it }

        feature.accept(Wish.PrepareDeleteProfile)
        // Preparing only asks the server, so the status must still be active while the question is
        // shown.
        await { feature.state.alert != null && !feature.state.isLoading }
        val question = feature.state.alert as State.Alerts.NeedConfirmDeleteProfile
        assertTrue(question.message, question.message.startsWith("Switch off your profile?"))
        assertEquals("active", network.backend.state.lock.withLock { me.status })

        feature.accept(Wish.DeleteProfile)
        await { news.isNotEmpty() && !feature.state.isLoading }
        // Exactly one news item, the success, is expected; a failure or any extra item breaks the
        // equality.
        assertEquals(listOf<News>(News.DeleteProfileSuccess), news)
        assertEquals(1, analyticsOff)
        assertEquals("off", network.backend.state.lock.withLock { me.status })
        // the question closes, and the profile fetched anew tells the app the session is over
        assertEquals(null, feature.state.alert)
        assertTrue(refreshes > 0)
    }

    @Test
    fun theAssistSwitchIsSavedAndTheProfileFetchedAnew() {
        val me = network.signIn()
        val feature = feature()

        feature.accept(Wish.SwitchAssistMode(true))
        // The wait ends once the server holds "1" for the assistant setting and at least one
        // profile refresh has been announced.
        await { network.backend.state.lock.withLock { me.settings["smart_assistant_status"] } == "1" && refreshes > 0 }
        assertEquals(true, feature.state.assist)
    }

    @Test
    fun anAssistSwitchOffThatIsNotSavedTurnsBackOn() {
        network.signIn()
        val feature = feature()
        // With the backend stopped, the save cannot succeed.
        network.backend.stop()

        feature.accept(Wish.SwitchAssistMode(false))
        // Checked right after accept, so the switch must show off at once, before any answer
        // arrives.
        assertEquals(false, feature.state.assist)
        // The failed save must then put the switch back on.
        await { feature.state.assist == true }
    }

    @Test
    fun anUnconfirmedStorePurchaseIsConfirmedOnRecovery() {
        val me = network.signIn()
        val plan = BackendState.COIN_PLANS[0]
        val state = network.backend.state
        // Creates a server transaction for the coin plan under the backend lock and stores it by
        // its prepareId, still unconfirmed.
        val txn = state.lock.withLock { Txn(state.nextId(), me.id, plan.id, "coins").also { state.txns[it.prepareId] = it } }
        PlayStore.registerProduct("""{"productId":"${plan.androidId}","type":"inapp","title":"${plan.title}","price":"2,99 €","price_amount_micros":2990000,"price_currency_code":"EUR"}""")
        // The store purchase carries the transaction's prepareId as its developerPayload and is
        // marked unacknowledged.
        PlayStore.registerPurchase(
            """{"orderId":"GPA.1","packageName":"date123.me.dating.app","productId":"${plan.androidId}","purchaseTime":1,"purchaseState":0,""" +
                """"purchaseToken":"tok1","developerPayload":"${txn.prepareId}","acknowledged":false}""",
            "sig",
        )
        // Registers the same purchase token with the backend.
        state.registerPurchase("tok1")
        val feature = feature()

        feature.accept(Wish.RecoveryPurchases)
        await { feature.state.alert != null && !feature.state.isLoading }

        // The alert reads not-found, yet the server transaction is confirmed and the balance ends
        // at the plan's coins plus its bonus.
        assertEquals(State.Alerts.RecoveryPurchasesNotFound, feature.state.alert)
        assertTrue(state.lock.withLock { txn.confirmed })
        assertEquals(plan.coins + plan.bonus, state.lock.withLock { me.balance })
    }

    /**
     * Builds a new feature on every call. Its collaborators are TestNetwork services, except for
     * the shared profile proxy, an empty relay for the subscription and a routing object that only
     * counts disableAnalytics.
     */
    private fun feature(): AboutMemberFeature = DaggerAboutMemberFeatureComponent.builder().setDependencies(object : AboutMemberFeatureDependencies {
        // Every call on this repository answers a new BehaviorRelay holding no value.
        override fun aboutSubscriptionRepository() = proxy<AboutSubscriptionRepository> { BehaviorRelay.create<Any>() }
        override fun inAppBillingRepository() = InAppBillingRepository(
            myProfile,
            BelreviaBilling(context, ActivityLifecycleProcessing(context, Activity::class.java, network.preferences.persistentAppPreferencesDataSource, network.news)),
        )
        override val globalNewsDataSource: GlobalNewsDataSource = network.news
        override val myProfileDataSource = myProfile
        override val memberProfileApiService: MemberProfileApiService = network.altRetrofit.create(MemberProfileApiService::class.java)
        override val aboutMemberGlobalRouting = object : AboutMemberGlobalRouting {
            override fun goBack() = Unit
            override fun disableAnalytics() { analyticsOff++ }
            override fun openAboutSubscription() = Unit
            override fun openCouponActivation() = Unit
        }
        override val memberPaymentsApiService: MemberPaymentsApiService = network.altRetrofit.create(MemberPaymentsApiService::class.java)
        // Settings reads and writes go to the backend through the alternative retrofit client.
        override val appSettingsDataSource: AppSettingsDataSource = AppSettingsDataSourceImpl(network.altRetrofit.create(SettingsApiService::class.java))
    }).build().feature

    /**
     * Every method of the proxy, whatever its arguments, answers what answer returns. answer is
     * crossinline because it is called inside the handler lambda.
     */
    private inline fun <reified T> proxy(crossinline answer: () -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> answer() } as T

    /**
     * Runs up to 2400 rounds of idling the main looper, checking and sleeping 25 ms, about a
     * minute, and then fails.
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
