/*
 * Checks that a signed-in member gets a Google ad configuration from the server and that its
 * rewarded video ends in a failed load. config() wires AdvertisingRepositoryImpl to TestNetwork's
 * retrofit, preferences and news, passes do-nothing proxies for the profile, activity manager and
 * image cache, and waits for ad groups that carry a provider. The test then hands that provider to
 * advertisingSetup on a Robolectric activity. It records AdvertisingHolder's statuses from a
 * coroutine on the IO dispatcher, and checks showRewardedAd and releaseAll against that same
 * shared AdvertisingHolder.
 */
package belrevia.feature.advertising

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.AdApiService
import belrevia.core.network.awaitValue
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.feature.advertising.api.domain.models.AdConfigEntity
import belrevia.feature.advertising.api.domain.models.AdvertisingProvider
import belrevia.feature.advertising.impl.data.AdvertisingRepositoryImpl
import belrevia.feature.advertising.impl.presentation.AdvertisingHolder
import belrevia.feature.advertising.impl.presentation.BaseRewardedAd
import belrevia.feature.advertising.impl.presentation.profile_ad.advertisingSetup
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * R4: the member's ad config names the ad provider the main screen sets up; its rewarded video
 * never fills here, which the free-coins hub reads as "not available".
 */
@RunWith(RobolectricTestRunner::class)
class RewardedVideoNoFillTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The network is started as each test instance is built, and tearDown stops it after the test.
     */
    private val network = TestNetwork(context).start()

    /**
     * An empty subclass, so Robolectric can build a BelreviaActivityBase for advertisingSetup to
     * run on.
     */
    class ScreenActivity : BelreviaActivityBase()

    @After
    fun tearDown() = network.stop()

    private fun config(): AdConfigEntity = runBlocking {
        val dispatchers = DispatchersProviderImpl()
        // Every call on the returned proxy answers null whatever the method, so these
        // collaborators can be passed in but give nothing back.
        fun <T> none(type: Class<T>): T = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> null })
        val ads = AdvertisingRepositoryImpl(
            context, none(belrevia.feature.my_profile_api.domain.MyProfileDataSource::class.java),
            network.news, network.preferences.userAppPreferencesDataSource, network.preferences.persistentAppPreferencesDataSource,
            none(belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource::class.java),
            network.altRetrofit.create(AdApiService::class.java), none(belrevia.core.utils.domain.ImagesCacheRepository::class.java),
            belrevia.core.network.impl.data.NetworkHostDataStore(context, network.buildConfig, network.news), dispatchers, ApplicationCoroutineScope(dispatchers),
        )
        ads.initialize()
        // Earlier emissions with a null provider are skipped. If no provider arrives within 60
        // seconds, withTimeout throws and the test fails.
        withTimeout(TimeUnit.SECONDS.toMillis(60)) { ads.observeAdGroups().first { it.provider != null } }
    }

    @Test
    fun aMemberWithoutASubscriptionGetsItsProvidersAdsAndTheirVideoDoesNotFill() {
        network.signIn()
        // The cast throws ClassCastException if the config names any other provider, so this line
        // also asserts the provider kind.
        val provider = config().provider as AdvertisingProvider.Google
        assertEquals("native-1", provider.adNativeUnitId)

        // the main screen sets the provider up: consent, the SDK, the holder; the video's load ends in no fill
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val statuses = CopyOnWriteArrayList<BaseRewardedAd.Status>()
        // The collector appends from an IO thread while the test thread polls the list, hence the
        // CopyOnWriteArrayList. It is launched before advertisingSetup so it is already collecting
        // when the load begins.
        val watching = CoroutineScope(Dispatchers.IO).launch { AdvertisingHolder.observeStatus().collect { statuses += it } }
        activity.advertisingSetup(provider)
        val status = awaitValue { statuses.filterIsInstance<BaseRewardedAd.Status.FailedLoad>().firstOrNull() }
        assertEquals("No fill.", status.message)
        watching.cancel()
        // asked to show it anyway, nothing is shown and the caller goes on
        var dismissed = false
        // Because the assertion comes right after the call, the callback must have run before
        // showRewardedAd returns when no video has loaded.
        AdvertisingHolder.showRewardedAd(1L) { dismissed = true }
        assertTrue(dismissed)
        // the screen going releases the ads, which grants no reward
        AdvertisingHolder.releaseAll()
        // Runs anything releaseAll posted to the main looper before the replay cache is read.
        ShadowLooper.idleMainLooper()
        // replayCache holds only what the flow still replays, so this checks the buffered
        // statuses, not every status ever emitted.
        assertTrue(AdvertisingHolder.observeStatus().replayCache.none { it is BaseRewardedAd.Status.Dismissed && it.reward })
    }
}
