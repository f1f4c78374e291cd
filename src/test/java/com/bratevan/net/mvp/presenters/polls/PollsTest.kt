/*
 * Covers polls in two ways. The first test makes RestService calls against TestNetwork's backend:
 * it answers two polls, reads the answered list and one poll's matches, deletes an answer, and
 * compares with the backend's stored answers. The second test needs no network: it wires
 * AnsweredPollsPresenter to a proxied PollsDataSource whose pages never arrive. Its view proxy
 * reloads the way the fragment does, and the test checks that a reset during a pending load asks
 * for page 1 again.
 */
package com.bratevan.net.mvp.presenters.polls

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.utils.domain.models.my_profile.User
import belrevia.core.utils.rest.MessageServerModel
import belrevia.core.utils.rest.RestService
import belrevia.core.utils.rest.models.memberpolls.MatchMembersModel
import belrevia.core.utils.rest.models.memberpolls.PollData
import belrevia.core.utils.rest.models.memberpolls.PollModel
import belrevia.core.utils.rest.models.memberpolls.PollsModel
import belrevia.feature.my_profile_api.domain.PollsDataSource
import com.bratevan.net.mvp.views.polls.AnsweredPollsView
import java.lang.reflect.Proxy
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rx.subjects.PublishSubject

/** Polls through the app's REST calls: answering two, the answered list, the members who answered alike, taking an answer back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class PollsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun twoAnsweredPollsAreListedWithTheirMatchesAndOneIsTakenBack() {
        val me = network.signIn()
        network.useAppNetwork()
        val maria = network.newMember("Maria")
        // Maria's answer 12 to poll 1 is stored beforehand, so she must appear among poll 1's
        // matches after this member picks 12.
        network.backend.state.lock.withLock { network.backend.state.pollAnswers[maria.id to 1] = 12 }
        val rest = RestService.getInstance(context)

        // A poll with userAnswerId 0 is one this member has not answered yet.
        val first = rest.getPoll(null, null).execute().body() as PollModel
        assertEquals(1, first.pollData.pollId)
        assertEquals(0, first.userAnswerId)
        assertTrue((rest.saveAnswer(1, 12).execute().body() as MessageServerModel).isSuccess)
        // Passing 1 as the second argument must return the poll after poll 1, which is poll 2.
        val next = rest.getPoll(null, 1).execute().body() as PollModel
        assertEquals(2, next.pollData.pollId)
        assertTrue((rest.saveAnswer(2, 22).execute().body() as MessageServerModel).isSuccess)

        val list = rest.getPollsList(1).execute().body() as PollsModel
        // Only polls marked isVoted are kept, as pairs of poll id and chosen answer.
        assertEquals(listOf(1 to 12, 2 to 22), list.pollsList.map { it as PollData }.filter { it.isVoted }.map { it.pollId to it.userAnswerId })
        val matches = rest.getPollMatches(1, 1).execute().body() as MatchMembersModel
        assertEquals("The sea", matches.answerTitle)
        assertTrue(matches.matchMembers.map { (it as User).memberId }.contains(maria.id))

        // The answer is deleted by its answer id, 22, and poll 2 must then read as unanswered
        // again.
        assertTrue((rest.deletePollAnswer(22).execute().body() as MessageServerModel).isSuccess)
        assertEquals(0, (rest.getPoll(2, null).execute().body() as PollModel).userAnswerId)
        // On the backend, this member must keep only the answer to poll 1.
        assertEquals(mapOf(1 to 12), network.backend.state.lock.withLock { network.backend.state.pollAnswers.filterKeys { it.first == me.id }.mapKeys { it.key.second } })
    }

    @Test
    fun aRefreshWhileAPageLoadsAsksForTheFirstPageAgain() {
        val pages = mutableListOf<Int>()
        // only getPolls is called: each page request stays unanswered
        val source = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PollsDataSource::class.java)) { _, _, args ->
            pages += args[0] as Int
            PublishSubject.create<PollsModel>()
        } as PollsDataSource
        val presenter = AnsweredPollsPresenter(source)
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnsweredPollsView::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> "view"
                // as AnsweredPollsFragment.showContent does
                "showContent" -> { presenter.loadPolls(); null }
                else -> null
            }
        } as AnsweredPollsView

        presenter.attachView(view)
        // reset comes while the first page is still pending.
        presenter.reset()

        // Exactly two requests must be made, both for page 1: the first load and the one after
        // reset.
        assertEquals(listOf(1, 1), pages)
        // The view is detached and the presenter destroyed, so the pending subjects are not left
        // attached to this test.
        presenter.detachView(view)
        presenter.onDestroy()
    }
}
