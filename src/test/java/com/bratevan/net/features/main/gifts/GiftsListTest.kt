/*
 * Builds the gifts feature from GiftsModule over the real repository, a real new-events counter
 * component and the stub backend, then drives it with wishes and polls its state. Two gifts are
 * seeded: one received from one member and one sent to another. The feature first loads the
 * received gift. A ReportGiftsViewing wish must then set that gift's viewed flag on the backend,
 * and the Sent filter must reload the list with only the sent gift. Each step waits with await,
 * which idles the main looper between checks.
 */
package com.bratevan.net.features.main.gifts

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureComponent
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureDependencies
import belrevia.stub.backend.GiftGiven
import com.bratevan.net.data.main.gifts.GiftApiService
import com.bratevan.net.data.main.gifts.GiftsRepositoryImpl
import com.bratevan.net.di.featuresscope.gifts.GiftsModule
import java.lang.reflect.Proxy
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The gifts screen: received gifts first, reported as viewed, then the sent ones by the filter. */
@RunWith(RobolectricTestRunner::class)
class GiftsListTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun receivedGiftsAreMarkedViewedAndTheFilterShowsSentOnes() {
        val me = network.signIn()
        val giver = network.newMember("Alex")
        val taker = network.newMember("Boris")
        val state = network.backend.state
        // Both gifts are added under the lock; the received one is kept so its flag can be polled
        // later.
        val received = state.lock.withLock {
            // Built with a fresh backend id, from the giver to me.
            GiftGiven(state.nextId(), giver.id, me.id, 1, false, System.currentTimeMillis()).also {
                state.gifts += it
                state.gifts += GiftGiven(state.nextId(), me.id, taker.id, 2, false, System.currentTimeMillis())
            }
        }
        // Answers getMyProfile with an empty profile and any other call with null.
        val myProfile = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, method, _ ->
            if (method.name == "getMyProfile") MyProfile.empty() else null
        } as MyProfileDataSource
        val dispatchers: DispatchersProvider = DispatchersProviderImpl()
        // The real counter component, wired to the stub network and the shared news source.
        val counters = NewEventsCounterFeatureComponent.create(object : NewEventsCounterFeatureDependencies {
            override val context: Context = this@GiftsListTest.context
            override val dispatchersProvider: DispatchersProvider = dispatchers
            // The application scope gets the same dispatchers provider as the component.
            override val applicationCoroutineScope = ApplicationCoroutineScope(dispatchers)
            override val globalNewsDataSource: GlobalNewsDataSource = network.news
            override val memberProfileApiServiceV2: MemberProfileApiServiceV2 = network.retrofit.create(MemberProfileApiServiceV2::class.java)
        }).newEventsCounterDataStore
        val module = GiftsModule()
        val feature = module.provideGiftsFeature(
            GiftsRepositoryImpl(myProfile, network.altRetrofit.create(GiftApiService::class.java), module.provideGiftMapper(), counters, network.news)
        )

        // Loading is done once the flag drops and gifts are present; only the giver of the
        // received gift may be listed.
        await { !feature.state.isLoading && feature.state.gifts.isNotEmpty() }
        assertEquals(listOf("Alex"), feature.state.gifts.map { it.userInfo.name })

        feature.accept(GiftsFeature.Wish.ReportGiftsViewing)
        // The flag is read under the backend's lock.
        await { state.lock.withLock { received.viewed } }

        feature.accept(GiftsFeature.Wish.ApplyFilter(State.GiftsFilterByDirection.Sent))
        // After the filter change, only the receiver of the sent gift may remain.
        await { !feature.state.isLoading && feature.state.gifts.map { it.userInfo.name } == listOf("Boris") }
    }

    private fun await(done: () -> Boolean) {
        // Up to 2400 rounds of 25 ms, 2400 × 25 = 60,000 ms or about a minute. Each round first
        // runs queued main-looper work, then checks the condition.
        for (i in 0 until 2400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
