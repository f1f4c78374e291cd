/*
 * Tests the sympathy game's repository and the like repository against the test backend, plus one
 * step of the feature's post-processor. game() builds the repository with a profile proxy that
 * records setCoins calls in coinsSet and serves the test profile. Its other collaborators are
 * unused proxies, so any call on them fails the test. likes() builds the like repository over a
 * fresh in-memory database. man() seeds 30-year-old men under the backend lock. The tests set
 * votes and balances directly in the backend state and then compare results, balances and votes.
 */
package belrevia.feature.like_or_not

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.like_or_not.GameOfSympathyApiService
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.database.AppDatabase
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.like_or_not.api.domain.gameofsympathy.Action
import belrevia.feature.like_or_not.api.domain.gameofsympathy.Effect
import belrevia.feature.like_or_not.api.domain.gameofsympathy.GameOfSympathyFeature
import belrevia.feature.like_or_not.api.domain.gameofsympathy.Wish
import belrevia.feature.like_or_not.api.domain.gameofsympathy.state.State
import belrevia.feature.like_or_not.api.domain.models.AllowPreviousProfileResult
import belrevia.feature.like_or_not.api.domain.models.LikeResult
import belrevia.feature.like_or_not.impl.data.GameOfSympathyRepositoryImpl
import belrevia.feature.like_or_not.impl.di.LikeOrNotFeatureComponent
import belrevia.feature.like_or_not.impl.di.LikeOrNotFeatureDependencies
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.my_profile_impl.data.old.SearchFilterDataImpl
import belrevia.stub.backend.BackendState
import belrevia.stub.backend.Vote
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The game's cards, going back to the last card for coins, a like back that makes a match, and a chat opened from it. */
@RunWith(RobolectricTestRunner::class)
class GameOfSympathyTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()
    /**
     * Holds the argument of every setCoins call, in order; it must show the balance that the
     * server returns after paying.
     */
    private val coinsSet = mutableListOf<Int?>()
    /**
     * A woman looking for men, so the men created by man() qualify as cards.
     */
    private val profile = MyProfile.empty().copy(gender = Gender.Female, lookGender = Gender.Male)

    @After
    fun tearDown() = network.stop()

    private fun game() = GameOfSympathyRepositoryImpl(
        SearchFilterDataImpl(context),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, method, args ->
            if (method.name == "setCoins") coinsSet += args[0] as Int?
            if (method.name == "getMyProfile") profile else null
        } as MyProfileDataSource,
        network.altRetrofit.create(GameOfSympathyApiService::class.java),
        network.retrofit.create(LikeOrNotApiService::class.java),
        network.retrofit.create(MemberSpendCoinsApiService::class.java),
        unused(), unused(), unused(), unused(), unused(), network.news,
    )

    private fun likes() = LikeOrNotFeatureComponent.create(object : LikeOrNotFeatureDependencies {
        override val globalNewsDataSource: GlobalNewsDataSource = network.news
        // Each likes() call gets its own empty in-memory database.
        override val unlockLikesDao: UnlockLikesDao = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build().unlockLikesDao
        override val likeOrNotApiService: LikeOrNotApiService = network.retrofit.create(LikeOrNotApiService::class.java)
    }).likeOrNotRepository

    /**
     * Age 30 and a photo by default; passing photo = false leaves the member without one.
     */
    private fun man(name: String, photo: Boolean = true) = network.newMember(name).also {
        network.backend.state.lock.withLock {
            it.dob = LocalDate.now().minusYears(30)
            if (photo) network.backend.state.addPhoto(it)
        }
    }

    @Test
    fun theNextCardsAreMenWithPhotosNotYetVotedNorQueued() {
        val me = network.signIn()
        val leo = man("Leo")
        val ben = man("Ben")
        val tim = man("Tim")
        val max = man("Max", photo = false)
        // Eva has a photo but is created with gender 2, and the expected result leaves her out.
        val eva = network.newMember("Eva", gender = 2).also { network.backend.state.lock.withLock { network.backend.state.addPhoto(it) } }
        // A dislike from me to Tim already exists, so Tim counts as voted.
        network.backend.state.lock.withLock { network.backend.state.votes += Vote(me.id, tim.id, false, 1, System.currentTimeMillis()) }

        // Ben is passed as already queued. The timeout fails the test after 60 seconds instead of
        // blocking forever.
        val cards = game().getNextPortion(listOf(ben.id.toString())).timeout(60, TimeUnit.SECONDS).blockingFirst()
        val mine = listOf(leo.id, ben.id, tim.id, max.id, eva.id)
        // Only this test's members are compared. Of them, only Leo has a photo, the right gender
        // and no vote or queue entry.
        assertEquals(listOf(leo.id), cards.data!!.map { it.memberId }.filter { it in mine })
    }

    @Test
    fun goingBackIsLockedForAFreeMemberAndPayingTakesBackTheLastVote() = runBlocking {
        val me = network.signIn()
        val leo = man("Leo")
        network.backend.state.lock.withLock {
            // Enough for exactly one paid go-back, with 3 coins left over.
            me.balance = BackendState.PRICE_LIKE_BACK + 3
            // The last vote, against Leo, is the one that going back should remove.
            network.backend.state.votes += Vote(me.id, leo.id, false, 1, System.currentTimeMillis())
        }
        val game = game()

        assertEquals(
            AllowPreviousProfileResult.Lock(true, BackendState.PRICE_LIKE_BACK),
            (game.isAllowPreviousProfile(leo.id).last() as ApiResult.Success).data,
        )
        assertTrue(game.payGoBackService().last() is ApiResult.Success)
        // The price of going back was taken, leaving 3 coins.
        assertEquals(3, me.balance)
        // The profile is updated once, with the balance the server returned.
        assertEquals(listOf<Int?>(3), coinsSet)
        // Paying for going back removed the member's only vote.
        assertTrue(network.backend.state.votes.none { it.from == me.id })

        // 3 coins left: refused, nothing taken
        assertTrue(game.payGoBackService().last() is ApiResult.ServiceError)
        // The refused payment leaves the balance at 3.
        assertEquals(3, me.balance)
    }

    @Test
    fun aLikeBackToWhoLikedMeIsAMatch() = runBlocking {
        val me = network.signIn()
        val leo = man("Leo")
        // Leo has already liked me, so my like closes the pair.
        network.backend.state.lock.withLock { network.backend.state.votes += Vote(leo.id, me.id, true, 1, System.currentTimeMillis()) }

        assertEquals(LikeResult.Done(isMatchingLikes = true), (likes().like(leo.id, true).last() as ApiResult.Success).data)
        // The backend now records the like in both directions.
        assertTrue(network.backend.state.mutual(me.id, leo.id))
    }

    /** The game's reward snippet offers a coin a like, which never came: a like from the game pays it into the wallet. */
    @Test
    fun aLikeFromTheGamePaysItsCoin() = runBlocking {
        val me = network.signIn()
        val leo = man("Leo")
        // Taken before the like, so the test checks the change rather than a fixed amount.
        val balance = me.balance

        assertTrue(likes().like(leo.id, true).last() is ApiResult.Success)
        // One coin is added for the like.
        assertEquals(balance + 1, me.balance)
    }

    @Test
    fun aChatOpenedFromAMatchGoesOnToTheNextCard() {
        // A state in which a match has just been shown, with no subscription button.
        val matched = State(subscriptionButtonOption = null, isMatch = true)
        // Feeds the post-processor the ShowChat action, its effect and the match state, as the
        // feature would after opening the chat.
        val next = GameOfSympathyFeature.PostProcessorImpl()(Action.Execute(Wish.ShowChat), Effect.ShowChat, matched)
        assertEquals(Action.Execute(Wish.Continue), next)
    }

    /** A collaborator the tested path never calls. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("not expected: ${method.name}")
        } as T
}
