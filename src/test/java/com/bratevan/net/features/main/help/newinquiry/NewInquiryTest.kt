/*
 * Drives the support inquiry feature against TestNetwork's backend and checks its state, its news
 * and what the backend logs. Each test builds the feature by hand from NewInquiryModule's
 * providers around a real NewInquiryRepositoryImpl, whose profile source is a reflection proxy. It
 * then waits until the subjects have loaded and feeds wishes through accept. The private await
 * drains the main looper and polls its condition, so that results posted back to the main thread
 * are applied. The first test ends by reading the backend's request log under the backend's lock.
 * The second test checks only the news that comes out.
 */
package com.bratevan.net.features.main.help.newinquiry

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import com.bratevan.net.ContextHolder
import com.bratevan.net.data.main.help.newinquiry.InquiryApiService
import com.bratevan.net.data.main.help.newinquiry.NewInquiryRepositoryImpl
import com.bratevan.net.di.featuresscope.help.newinquiry.NewInquiryModule
import io.reactivex.Observable
import java.lang.reflect.Proxy
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A new support inquiry: the server's subjects, the form's check, and the message sent. */
@RunWith(RobolectricTestRunner::class)
class NewInquiryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds a new instance of the class for each test method, so every test gets its own
     * started network, and tearDown stops it.
     */
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun aFilledInquiryReachesSupport() {
        val me = network.signIn()
        // The profile source is a java.lang.reflect.Proxy: getMyProfile answers MyProfile.empty(),
        // and any other method called on it returns null.
        val myProfile = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, method, _ ->
            if (method.name == "getMyProfile") MyProfile.empty() else null
        } as MyProfileDataSource
        val module = NewInquiryModule()
        // The inquiry data source talks to the backend through network.altRetrofit, and the
        // repository gets network.news as its news channel.
        val feature = module.provideNewInquiryFeature(
            NewInquiryRepositoryImpl(
                myProfile,
                module.provideInquiryDataSource(network.altRetrofit.create(InquiryApiService::class.java), module.providePrepareMsgToSupportMapper()),
                network.news,
                ContextHolder(context),
            )
        )
        val news = mutableListOf<NewInquiryFeature.News>()
        // Every News the feature emits is appended to this list, which is read by the waits and
        // assertions below.
        Observable.wrap(feature.news).subscribe { news += it }
        // The subjects arrive asynchronously, so the test waits for status Success before it reads
        // availableSubjects with the non-null assertion.
        await { feature.state.status == NewInquiryFeature.State.Status.Success }
        // The backend must offer a subject titled Payments; otherwise first throws
        // NoSuchElementException.
        val subject = feature.state.availableSubjects!!.subjects.first { it.title == "Payments" }

        feature.accept(NewInquiryFeature.Wish.ChangedSubject(subject.subjectId))
        feature.accept(NewInquiryFeature.Wish.ChangedPhone("49", "1701234567"))
        // With subject and phone set, "Too short" keeps sending disabled while the longer
        // description below enables it; the test pins only these two cases, not where the limit
        // lies.
        feature.accept(NewInquiryFeature.Wish.ChangeDescription("Too short"))
        assertFalse(feature.state.allowSending)
        feature.accept(NewInquiryFeature.Wish.ChangeDescription("My coins did not arrive"))
        assertTrue(feature.state.allowSending)

        feature.accept(NewInquiryFeature.Wish.SendInquiry)
        // The News arrives only after the send's round trip to the backend, hence the wait.
        await { news.isNotEmpty() }
        assertEquals(listOf<NewInquiryFeature.News>(NewInquiryFeature.News.Sent), news)
        // The log is copied while holding the backend's lock, so the backend cannot change it
        // during the search below.
        val log = network.backend.state.lock.withLock { network.backend.state.log.toList() }
        // The entry must begin with this member's id, name the chosen subject and end with the
        // description; the whole log is the failure message.
        assertTrue(log.toString(), log.any { it.startsWith("support member=${me.id}") && it.contains("subject=${subject.subjectId}") && it.endsWith(": My coins did not arrive") })
    }

    /** A member with no verified phone (nor email) can pick a phone for the inquiry. */
    @Test
    fun anUnverifiedPhoneCanBeChanged() {
        // The session that signIn creates is needed for the calls the feature makes; the returned
        // member is not used here.
        network.signIn()
        val myProfile = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, method, _ ->
            if (method.name == "getMyProfile") MyProfile.empty() else null
        } as MyProfileDataSource
        val module = NewInquiryModule()
        val feature = module.provideNewInquiryFeature(
            NewInquiryRepositoryImpl(
                myProfile,
                module.provideInquiryDataSource(network.altRetrofit.create(InquiryApiService::class.java), module.providePrepareMsgToSupportMapper()),
                network.news,
                ContextHolder(context),
            )
        )
        val news = mutableListOf<NewInquiryFeature.News>()
        Observable.wrap(feature.news).subscribe { news += it }
        await { feature.state.status == NewInquiryFeature.State.Status.Success }

        feature.accept(NewInquiryFeature.Wish.ChangePhone)
        // No await follows the wish, so the ChangePhone news must be emitted before accept returns
        // or during an earlier drain.
        assertTrue(news.toString(), news.any { it is NewInquiryFeature.News.ChangePhone })
    }

    /**
     * Each round idles the main looper, checks the condition, then sleeps 25 ms; 2400 rounds give
     * roughly a minute before the AssertionError.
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
