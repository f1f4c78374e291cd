/*
 * Plays the sympathy game through the full feature by disliking every card until none is left. The
 * test builds GameOfSympathyFeature from the repository, the like repository and reflective
 * proxies, all over the test network and an in-memory database. The await extension pumps the main
 * looper until the feature's state passes a check. The loop records each card and dislikes it,
 * then waits until the backend holds that vote and the state has moved on. At the end, every
 * seeded man must have been dealt exactly once and the state must be finished with the server's
 * message.
 */
package belrevia.feature.like_or_not

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.like_or_not.GameOfSympathyApiService
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.database.AppDatabase
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.like_or_not.api.domain.gameofsympathy.GameOfSympathyFeature
import belrevia.feature.like_or_not.api.domain.gameofsympathy.Wish
import belrevia.feature.like_or_not.api.domain.gameofsympathy.state.State
import belrevia.feature.like_or_not.impl.data.GameOfSympathyRepositoryImpl
import belrevia.feature.like_or_not.impl.di.LikeOrNotFeatureComponent
import belrevia.feature.like_or_not.impl.di.LikeOrNotFeatureDependencies
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.my_profile_impl.data.old.SearchFilterDataImpl
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The game goes on past its first portion of cards and, with no one left, ends with the server's message. */
@RunWith(RobolectricTestRunner::class)
class GameNextPortionTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()
    /**
     * A woman looking for men, so the men seeded below qualify as cards.
     */
    private val profile = MyProfile.empty().copy(gender = Gender.Female, lookGender = Gender.Male)

    @After
    fun tearDown() = network.stop()

    /**
     * Polls every 20 ms for up to 60 seconds, idling the main looper each time, and returns the
     * state whether or not the check passed.
     */
    private fun GameOfSympathyFeature.await(check: (State) -> Boolean): State {
        val end = System.currentTimeMillis() + 60_000
        while (!check(state) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state
    }

    @Test
    fun skippingEveryCardGoesThroughSeveralPortionsToTheServersGameOver() {
        val me = network.signIn()
        // Twelve men, each 30 years old and with a photo, are enough for more than one portion.
        val men = (1..12).map { i ->
            network.newMember("Man$i").also { network.backend.state.lock.withLock { it.dob = LocalDate.now().minusYears(30); network.backend.state.addPhoto(it) } }
        }
        // Returns the test profile only for methods whose return type is MyProfile; other calls
        // fall back to the proxy's defaults.
        val myProfile = proxy<MyProfileDataSource> { type -> profile.takeIf { type == MyProfile::class.java } }
        // The unlock-likes DAO is backed by a fresh in-memory database, so no data is kept between
        // tests.
        val dao: UnlockLikesDao = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build().unlockLikesDao
        val game = GameOfSympathyFeature(
            GameOfSympathyRepositoryImpl(
                SearchFilterDataImpl(context), myProfile,
                network.altRetrofit.create(GameOfSympathyApiService::class.java),
                network.retrofit.create(LikeOrNotApiService::class.java),
                network.retrofit.create(MemberSpendCoinsApiService::class.java),
                proxy(), proxy(), network.preferences.persistentAppPreferencesDataSource, proxy(), proxy(), network.news,
            ),
            proxy(),
            LikeOrNotFeatureComponent.create(object : LikeOrNotFeatureDependencies {
                override val globalNewsDataSource: GlobalNewsDataSource = network.news
                override val unlockLikesDao: UnlockLikesDao = dao
                override val likeOrNotApiService: LikeOrNotApiService = network.retrofit.create(LikeOrNotApiService::class.java)
            }).likeOrNotRepository,
            myProfile, network.news, DispatchersProviderImpl(),
        )

        val seen = mutableListOf<Int>()
        // Waits for the first card, or for the end if none is dealt.
        var state = game.await { it.currentMember != null || it.isFinished }
        // The cap of 40 ends the loop even if cards keep coming, for example when a card is dealt
        // twice.
        while (state.currentMember != null && seen.size < 40) {
            val card = state.currentMember!!.memberId
            seen += card
            game.accept(Wish.Dislike)
            // at a member's pace: the skip is on the stand-in before the next card is skipped
            state = game.await {
                // The vote for this card must be on the backend, and the state must either be
                // finished with no card or show a different member.
                network.backend.state.lock.withLock { network.backend.state.votes.any { v -> v.from == me.id && v.to == card } } &&
                    (it.isFinished && it.currentMember == null || it.currentMember.let { m -> m != null && m.memberId != card })
            }
        }

        assertTrue(seen.size > 10) // more than the stand-in's portion of 10
        // No member appears twice across portions.
        assertEquals(seen.distinct(), seen)
        // Every seeded man was dealt at some point.
        assertTrue(seen.containsAll(men.map { it.id }))
        assertNull(state.currentMember)
        // The finish message is the text the test backend sends when no one is left.
        assertEquals("You have seen everyone for now", state.finishMessage)
    }

    /** An implementation of [T] that answers every call with an empty value of the call's return type. */
    private inline fun <reified T> proxy(crossinline answer: (Class<*>) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.returnType) ?: when (method.returnType) {
                // Calls that return an Observable get an empty one, so subscribers complete
                // instead of failing on null.
                Observable::class.java -> Observable.empty<Any>()
                // A primitive boolean return can't be null, since unboxing null from a proxy
                // throws, so false is returned instead.
                Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as T
}
