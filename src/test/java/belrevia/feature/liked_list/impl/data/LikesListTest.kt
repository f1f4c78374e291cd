package belrevia.feature.liked_list.impl.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.feature.liked_list.impl.domain.LikesRepository
import belrevia.feature.liked_list.impl.domain.LikesRepository.LikesFilter
import belrevia.feature.liked_list.impl.domain.models.LikeMapper
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.stub.backend.BackendState
import belrevia.stub.backend.Vote
import java.lang.reflect.Proxy
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The likes screen: its three tabs, marking likes as seen, and the paid reveal of who liked me. */
@RunWith(RobolectricTestRunner::class)
class LikesListTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()
    /**
     * Calls made on the counters store, in order, such as "setNewLikes=0".
     */
    private val countersSet = mutableListOf<String>()

    @After
    fun tearDown() = network.stop()

    /**
     * For a method without arguments, args is null, so that call is logged as "name=null".
     */
    private fun likes(): LikesRepository = LikesRepositoryImpl(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, _, _ -> null } as MyProfileDataSource,
        network.retrofit.create(LikeOrNotApiService::class.java),
        network.retrofit.create(MemberSpendCoinsApiService::class.java),
        LikeMapper(),
        unused(),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NewEventsCounterDataStore::class.java)) { _, method, args ->
            countersSet += "${method.name}=${args?.firstOrNull()}"; null
        } as NewEventsCounterDataStore,
        network.news,
    )

    /**
     * Fetches the first page of 20 items from offset 0, which holds every vote these tests create.
     */
    private suspend fun LikesRepository.portion(filter: LikesFilter) =
        (getLikesPortion(filter, limit = 20, offset = 0).last() as ApiResult.Success).data

    /**
     * Appends a positive vote from one member to another, under the backend lock.
     */
    private fun vote(from: Int, to: Int, at: Long) = network.backend.state.lock.withLock {
        network.backend.state.votes += Vote(from, to, true, 0, at)
    }

    @Test
    fun eachTabListsItsLikesAndSeenLikesAreMarked() = runBlocking {
        val me = network.signIn()
        val leo = network.newMember("Leo")
        val tim = network.newMember("Tim")
        val ben = network.newMember("Ben")
        // The list is marked as paid, so WhoLikedMe comes back open in this test.
        network.backend.state.lock.withLock { me.likesListPaid = true }
        vote(leo.id, me.id, 1000); vote(me.id, tim.id, 2000); vote(me.id, ben.id, 3000); vote(ben.id, me.id, 4000)
        val likes = likes()

        assertEquals(listOf(leo.id), likes.portion(LikesFilter.WhoLikedMe).likes.map { it.id })
        assertEquals(listOf(ben.id, tim.id), likes.portion(LikesFilter.WhoILiked).likes.map { it.id })
        assertEquals(listOf(ben.id), likes.portion(LikesFilter.Mutual).likes.map { it.id })

        assertTrue(likes.markAllLikesAsViewed(LikesFilter.WhoLikedMe).last() is ApiResult.Success)
        // The stored vote from Leo is now flagged viewed.
        assertTrue(network.backend.state.votes.single { it.from == leo.id }.viewed)
        // Exactly one counter call was made: the new-likes counter set to 0.
        assertEquals(listOf("setNewLikes=0"), countersSet)
    }

    @Test
    fun whoLikedMeIsHiddenUntilPaidAndAShortWalletPaysNothing() = runBlocking {
        val me = network.signIn()
        val leo = network.newMember("Leo")
        vote(leo.id, me.id, 1000)
        // The balance is one coin short of the list's price.
        network.backend.state.lock.withLock { me.balance = BackendState.PRICE_LIKES_LIST - 1 }
        val likes = likes()

        // While unpaid, no likes are listed. The restriction data carries the price, requires a
        // subscription, and shows one avatar for the one member who liked me.
        val locked = likes.portion(LikesFilter.WhoLikedMe)
        assertTrue(locked.likes.isEmpty())
        assertEquals(BackendState.PRICE_LIKES_LIST, locked.restrictionData!!.priceCoins)
        assertTrue(locked.restrictionData!!.needAbonement)
        assertEquals(1, locked.restrictionData!!.avatars.size)

        // The short wallet makes the payment end as a ServiceError rather than a Success.
        assertTrue(likes.payLikesList().last() is ApiResult.ServiceError)
        network.backend.state.lock.withLock { me.balance = BackendState.PRICE_LIKES_LIST + 10 }
        assertTrue(likes.payLikesList().last() is ApiResult.Success)
        // 10 coins are left, so exactly PRICE_LIKES_LIST was taken.
        assertEquals(10, me.balance)

        // After payment, the same filter has no restriction and lists Leo.
        val open = likes.portion(LikesFilter.WhoLikedMe)
        assertNull(open.restrictionData)
        assertEquals(listOf(leo.id), open.likes.map { it.id })
    }

    /** A collaborator the tested path never calls. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("not expected: ${method.name}")
        } as T
}
