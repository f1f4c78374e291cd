/*
 * Drives the in-app review store from a server request through its rating and text steps, and
 * checks that a logout closes it. reviewStore builds the store from its DI component over the test
 * network and waits until the store subscribes to the news. Each test then sends news or store
 * intents and polls with await. await pumps the main looper until the store's state, its labels or
 * the backend's log match what the test expects. The backend log is shared with the server thread,
 * so log reads it under the backend lock.
 */
package belrevia.feature.inapp_review

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.network.api.user.UserApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.domain.models.review.ReviewData
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.LogoutEvent
import belrevia.feature.app_events.api.news.ShowInAppReviewNews
import belrevia.feature.inapp_review.api.domain.in_app_review_store.InAppReviewStore
import belrevia.feature.inapp_review.impl.presentation.di.InAppReviewComponent
import belrevia.feature.inapp_review.impl.presentation.di.InAppReviewDependencies
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import com.arkivanov.mvikotlin.core.rx.observer
import io.reactivex.Observable
import java.lang.reflect.Proxy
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
import org.robolectric.Shadows.shadowOf

/** The server asks for a review; a low rating leads to the text, which reaches the server with the rating. */
@RunWith(RobolectricTestRunner::class)
class InAppReviewFlowTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun aLowRatingIsFollowedByTheReviewText() {
        val me = network.signIn()
        val store = reviewStore()
        // Labels are one-off outputs rather than state, so they are collected from the start to be
        // checked once the text is sent.
        val labels = mutableListOf<InAppReviewStore.Label>()
        store.labels(observer(onNext = { labels += it }))
        // The log line prefix for the backend's review feedback call, tied to review alert 77 sent
        // below.
        val feedback = "MemberProfile/SaveReviewFeedback member=${me.id} review_alert_id=77"

        // Review alert id 77 is what makes the feedback call carry review_alert_id=77.
        network.news.sendNews(ShowInAppReviewNews(ReviewData(id = 77, allowSkip = false)))
        // Waits for the rating step with no stars and for the server to have marked the alert as
        // received with no rating yet.
        await { store.state.step == InAppReviewStore.State.Step.Rating(0) && "$feedback status=received rating=null" in log() }

        store.accept(InAppReviewStore.Intent.ChangeRating(2))
        store.accept(InAppReviewStore.Intent.ConfirmRating)
        // Checked right after accept with no wait, so the test requires the low rating to switch
        // to an empty text step within the same call.
        assertEquals(InAppReviewStore.State.Step.Review(""), store.state.step)
        // The rating of 2 reaches the server separately from the later text.
        await { "$feedback status=done rating=2" in log() }

        store.accept(InAppReviewStore.Intent.ChangeReviewMessage("Too many ads"))
        store.accept(InAppReviewStore.Intent.ConfirmReviewText)
        // Waits for the label that reports the text was sent, then expects the dialog to be
        // hidden.
        await { InAppReviewStore.Label.SendReviewSuccess in labels }
        assertEquals(InAppReviewStore.State.Step.Silent, store.state.step)
        // Exactly one support line is expected: it carries the member, no subject, and the review
        // alert id in front of the text.
        assertEquals(listOf("support member=${me.id} task=SendAppReviewMessage subject=null review=77: Too many ads"), log().filter { it.startsWith("support") })
    }

    /** The dialog asked for from the settings (no review alert) does not outlive the session. */
    @Test
    fun aLogoutHidesTheDialog() {
        network.signIn()
        val store = reviewStore()
        // No review data, which means there is no alert id, as when the dialog is opened from the
        // settings.
        network.news.sendNews(ShowInAppReviewNews(null))
        await { store.state.step == InAppReviewStore.State.Step.Rating(0) }
        // Sending the logout news must take the store from the rating step back to silent.
        network.news.sendNews(LogoutEvent)
        await { store.state.step == InAppReviewStore.State.Step.Silent }
    }

    /** The app's review store on the test's network, once it listens to the news. */
    private fun reviewStore(): InAppReviewStore {
        // Each store gets its own dispatchers provider and application scope.
        val dispatchers: DispatchersProvider = DispatchersProviderImpl()
        // Released once, when the store's news subscription is attached to the test network's
        // news.
        val listening = CountDownLatch(1)
        // Delegates every member to the network's news except newsFlow, which is wrapped so the
        // latch is released.
        val news = object : GlobalNewsDataSource by network.news {
            // counts down once the relay holds the subscription, so no news sent after it is missed
            override fun newsFlow() = Observable.unsafeCreate<GlobalNewsDataSource.GlobalNews> { network.news.observeNews().subscribe(it); listening.countDown() }.asFlow()
        }
        val store = InAppReviewComponent.create(object : InAppReviewDependencies {
            override val context: Context = this@InAppReviewFlowTest.context
            override val globalNewsDataSource: GlobalNewsDataSource = news
            override val dispatchersProvider: DispatchersProvider = dispatchers
            // Every call on this profile proxy returns an empty profile.
            override val myProfileDataSource: MyProfileDataSource =
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, _, _ -> MyProfile.empty() } as MyProfileDataSource
            override val applicationCoroutineScope = ApplicationCoroutineScope(dispatchers)
            override val memberProfileApiService: MemberProfileApiServiceV2 = network.retrofit.create(MemberProfileApiServiceV2::class.java)
            override val userApiService: UserApiService = network.retrofit.create(UserApiService::class.java)
            // Every call on this proxy returns null.
            override val activityManagerDataSource: ActivityManagerDataSource =
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActivityManagerDataSource::class.java)) { _, _, _ -> null } as ActivityManagerDataSource
        }).store
        // the store listens to the news from its own coroutine
        assertTrue(listening.await(60, TimeUnit.SECONDS))
        return store
    }

    /**
     * Copies the backend log under its lock, so the server thread does not change it while the
     * test reads it.
     */
    private fun log(): List<String> = network.backend.state.lock.withLock { network.backend.state.log.toList() }

    /**
     * Polls up to 2400 times, idling the main looper and sleeping 25 ms each time, for about 60
     * seconds in all.
     */
    private fun await(done: () -> Boolean) {
        for (i in 0 until 2400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        // The failure message carries the backend log, which shows how far the flow got.
        throw AssertionError("timed out: ${log()}")
    }
}
