/*
 * Checks the cancel flow of the current subscription against TestNetwork's backend. The member is
 * signed in and subscribed to the first plan, AboutSubscriptionRepositoryImpl loads that
 * subscription into its relay, and the feature built by Dagger reads it into its state.
 * Unsubscribe and then ConfirmAction must be sent in that order. The first only has to raise the
 * confirmation warning; after the second, the server marks the cancellation, the relay goes empty
 * and goBack is called once.
 */
package belrevia.feature.app_settings

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.member_payments.MemberPaymentsApiService
import belrevia.feature.app_settings.api.domain.about_subscription.AboutSubscriptionGlobalRouting
import belrevia.feature.app_settings.impl.data.AboutSubscriptionRepositoryImpl
import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionRepository
import belrevia.feature.app_settings.impl.domain.about_subscription.State
import belrevia.feature.app_settings.impl.domain.about_subscription.Wish
import belrevia.feature.app_settings.impl.domain.about_subscription.di.AboutSubscriptionFeatureDependencies
import belrevia.feature.app_settings.impl.domain.about_subscription.di.DaggerAboutSubscriptionFeatureComponent
import belrevia.feature.app_settings.impl.domain.about_subscription.models.SubscriptionData
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.stub.backend.BackendState
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My current subscription as the server has it, and cancelling it after the confirmation. */
@RunWith(RobolectricTestRunner::class)
class AboutSubscriptionCancelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun theSubscriptionShownIsCancelledOnConfirm() {
        val me = network.signIn()
        val plan = BackendState.ABONEMENT_PLANS.first()
        network.subscribe(me, plan)
        // The profile proxy answers MyProfile.empty() to every call, whatever the method.
        val repository = AboutSubscriptionRepositoryImpl(
            network.altRetrofit.create(MemberPaymentsApiService::class.java),
            network.preferences.userAppPreferencesDataSource,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, _, _ -> MyProfile.empty() } as MyProfileDataSource,
            network.news,
        )
        // Waits for the repository's own load before the feature is built, so the feature starts
        // from a subscription that is already known.
        await { repository.getSubscriptionRelay().value is SubscriptionData.Exist }
        // Counts goBack calls from the routing below; exactly one is expected after confirming.
        var closed = 0
        val feature = DaggerAboutSubscriptionFeatureComponent.builder().dependencies(object : AboutSubscriptionFeatureDependencies {
            override val subscriptionRepository: AboutSubscriptionRepository = repository
            override val globalRouting = object : AboutSubscriptionGlobalRouting {
                override fun goBack() { closed++ }
            }
        }).build().feature
        await { feature.state.subscriptionTitle == plan.title }

        feature.accept(Wish.Unsubscribe)
        // After Unsubscribe the state must hold the confirmation warning; the cancellation itself
        // is only checked after ConfirmAction.
        assertEquals(State.Warnings.UnsubscribeConfirm, feature.state.warnings)
        feature.accept(Wish.ConfirmAction)
        // Both conditions are polled together, so the wait ends only once the screen was closed
        // exactly once and loading has ended.
        await { closed == 1 && !feature.state.isLoading }

        assertEquals("1", me.device["sub_cancelled"])
        assertEquals(SubscriptionData.NotExist, repository.getSubscriptionRelay().value)
    }

    /**
     * Polls up to 2400 times with a 25 ms sleep, about 60 seconds plus idling time, before
     * failing. Each round first idles Robolectric's main looper so work posted to the main thread
     * runs, then checks the condition. The sleep gives background threads time to answer.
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
