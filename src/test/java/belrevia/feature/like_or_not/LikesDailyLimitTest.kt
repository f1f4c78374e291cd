/*
 * Checks the daily free-like limit end to end: the like-or-not repository comes from its real
 * feature component and talks to the stub backend that TestNetwork serves. Before any like, the
 * member is set one like short of FREE_LIKES_PER_DAY. The first like returns Done and brings the
 * count to the limit. The second returns a Lock carrying the backend's price and extra-like count,
 * and that offer is written through the in-memory Room DAO, where the test reads it back.
 */
package belrevia.feature.like_or_not

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.utils.database.AppDatabase
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.like_or_not.api.domain.models.LikeResult
import belrevia.feature.like_or_not.impl.di.LikeOrNotFeatureComponent
import belrevia.feature.like_or_not.impl.di.LikeOrNotFeatureDependencies
import belrevia.stub.backend.BackendState
import java.time.LocalDate
import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A like in the game when the day's free likes run out: the last one counts, the next is locked with its unlock offer kept. */
@RunWith(RobolectricTestRunner::class)
class LikesDailyLimitTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    /**
     * runBlocking on Dispatchers.IO keeps dao.get() off the main thread, so Room's default
     * main-thread check does not fire even though this database has no allowMainThreadQueries.
     */
    @Test
    fun theLikeAfterTheLastFreeOneIsLockedWithItsUnlockOffer() = runBlocking(Dispatchers.IO) {
        val me = network.signIn()
        val first = network.newMember("Leo")
        val second = network.newMember("Tim")
        // The change is made under the backend state's lock, the same lock the other tests take
        // before touching that state. Setting day to today ties likesToday to the current day, and
        // FREE_LIKES_PER_DAY - 1 leaves exactly one free like.
        network.backend.state.lock.withLock { me.day = LocalDate.now(); me.likesToday = BackendState.FREE_LIKES_PER_DAY - 1 }
        val dao = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build().unlockLikesDao
        val likes = LikeOrNotFeatureComponent.create(object : LikeOrNotFeatureDependencies {
            override val globalNewsDataSource: GlobalNewsDataSource = network.news
            override val unlockLikesDao: UnlockLikesDao = dao
            override val likeOrNotApiService: LikeOrNotApiService = network.retrofit.create(LikeOrNotApiService::class.java)
        }).likeOrNotRepository

        // last() waits for the flow to finish and takes its final result. The cast fails the test
        // with a ClassCastException if the call ended in any ApiResult other than Success.
        assertEquals(LikeResult.Done(isMatchingLikes = false), (likes.like(first.id, true).last() as ApiResult.Success).data)
        assertEquals(BackendState.FREE_LIKES_PER_DAY, me.likesToday)

        // This like is over the limit. It still comes back as a Success, and the data inside it is
        // the Lock.
        val locked = (likes.like(second.id, true).last() as ApiResult.Success).data
        assertEquals(LikeResult.Lock(needAbonement = true, price = BackendState.PRICE_LIKES_GAME, likes = BackendState.EXTRA_LIKES), locked)
        // The locked like was not stored as a vote by the backend.
        assertFalse(network.backend.state.likes(me.id, second.id))
        // The price from the Lock was persisted. The !! fails the test if the DAO holds no offer.
        assertEquals(BackendState.PRICE_LIKES_GAME, dao.get()!!.price)
    }
}
