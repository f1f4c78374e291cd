/*
 * Checks that EventLoggingDataSourceImpl, once built, turns items on the global news stream into
 * backend requests. The news source wraps network.news and replaces only newsFlow, so the test can
 * wait on a latch until the logger's subscription exists before it sends anything. After sending
 * three news items, the test polls the stub backend's request log under its lock and compares it
 * with the expected lines.
 */
package belrevia.feature.event_logging

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.network.api.user.UserApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.domain.models.AnalyticsEvent
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.AnalyticsEventNews
import belrevia.feature.app_events.api.news.ConfirmInAppUpdateNews
import belrevia.feature.event_logging.impl.data.EventLoggingDataSourceImpl
import io.reactivex.Observable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.withLock
import kotlinx.coroutines.rx2.asFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** App news the event logger reports to the server: review trigger events and the in-app update alert stages. */
@RunWith(RobolectricTestRunner::class)
class EventLoggingNewsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun analyticsAndUpdateAlertNewsReachTheServer() {
        val me = network.signIn()
        val dispatchers: DispatchersProvider = DispatchersProviderImpl()
        val listening = CountDownLatch(1)
        // Every other member is delegated to network.news, so sendNews below reaches the same
        // stream the logger reads.
        val news = object : GlobalNewsDataSource by network.news {
            // counts down once the relay holds the subscription, so no news sent after it is missed
            override fun newsFlow() = Observable.unsafeCreate<GlobalNewsDataSource.GlobalNews> { network.news.observeNews().subscribe(it); listening.countDown() }.asFlow()
        }
        // The instance is not kept; the test relies only on the listening it starts on the
        // application scope.
        EventLoggingDataSourceImpl(
            context, news,
            network.retrofit.create(MemberApiService::class.java), network.retrofit.create(UserApiService::class.java),
            dispatchers, ApplicationCoroutineScope(dispatchers),
        )
        // the logger listens to the news from its own coroutine
        assertTrue(listening.await(60, TimeUnit.SECONDS))

        network.news.sendNews(AnalyticsEventNews(analyticsEvent = AnalyticsEvent.ClickGetDailyRewardButton))
        network.news.sendNews(AnalyticsEventNews(analyticsEvent = AnalyticsEvent.ClickAddFavoriteButton))
        network.news.sendNews(ConfirmInAppUpdateNews(ConfirmInAppUpdateNews.Type.HardAlertDecline))

        val expected = listOf(
            "review event member=${me.id} received_daily_reward",
            "review event member=${me.id} add_favorite",
            "Member/ConfirmAppUpdateAlert member=${me.id} custom_event=hard_alert_decline",
        )
        var log = emptyList<String>()
        for (i in 0 until 2400) {
            // The copy is taken under the backend's lock, so requests appended from other threads
            // cannot change it mid-read.
            log = network.backend.state.lock.withLock { network.backend.state.log.toList() }
            // Up to 2400 rounds of 25 ms, about 60 seconds in all.
            if (log.size >= expected.size) break
            Thread.sleep(25)
        }
        // Sorting drops the arrival order, but a missing or extra entry still fails the check.
        assertEquals(expected.sorted(), log.sorted())
    }
}
