/*
 * Drives UnlockLikesStore from its factory with the real coin-spending API. The profile is a
 * reflective proxy that reports a chosen coin count, and the router records where the store
 * navigates. The test first sets the free likes to the limit and makes one like through the
 * repository, which stores a Lock offer in the DAO that the stores share. A store whose profile
 * holds fewer coins than the price routes to buying coins and spends nothing. A store with enough
 * coins pays on the backend and deletes the offer, after which the next like goes through.
 */
package belrevia.feature.like_or_not

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.database.AppDatabase
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.like_or_not.api.domain.models.LikeResult
import belrevia.feature.like_or_not.api.domain.unlock_likes.UnlockLikesRouter
import belrevia.feature.like_or_not.api.domain.unlock_likes.UnlockLikesStore
import belrevia.feature.like_or_not.api.domain.unlock_likes.UnlockLikesStoreFactory
import belrevia.feature.like_or_not.impl.di.LikeOrNotFeatureComponent
import belrevia.feature.like_or_not.impl.di.LikeOrNotFeatureDependencies
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.stub.backend.BackendState
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import java.lang.reflect.Proxy
import java.time.LocalDate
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
import org.robolectric.Shadows.shadowOf

/** Out of free likes: coins buy the offered extra likes; a wallet short of the price goes to buy coins. */
@RunWith(RobolectricTestRunner::class)
class UnlockLikesStoreTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()
    /**
     * allowMainThreadQueries is needed because this test runs on Robolectric's main thread and
     * calls dao.get() directly. The one DAO instance is shared by the repository and both stores.
     */
    private val dao: UnlockLikesDao = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build().unlockLikesDao
    /**
     * Router calls in the order they happen: "coins" for openBuyCoins and "abonement" for
     * getAbonement.
     */
    private val routed = mutableListOf<String>()

    @After
    fun tearDown() = network.stop()

    /**
     * Polls for up to 60 s. Each round it runs the main looper's pending tasks so that work the
     * stores post there can proceed. On timeout it returns quietly, and the assertion that follows
     * reports the failure.
     */
    private fun await(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The proxy answers getMyProfile with an empty profile holding the given coins, and every
     * other method with null. The also-block waits until the store's state shows a positive price,
     * so intents are sent only once the price is known.
     */
    private fun store(coins: Int): UnlockLikesStore = UnlockLikesStoreFactory(
        DefaultStoreFactory(),
        DispatchersProviderImpl(),
        dao,
        network.retrofit.create(MemberSpendCoinsApiService::class.java),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, method, _ ->
            if (method.name == "getMyProfile") MyProfile.empty().copy(coins = coins) else null
        } as MyProfileDataSource,
        object : UnlockLikesRouter {
            override fun openBuyCoins() { routed += "coins" }
            override fun getAbonement() { routed += "abonement" }
        },
        network.news,
    ).create().also { store -> await { store.state.price > 0 } }

    @Test
    fun coinsBuyTheOfferedLikesAndAShortWalletGoesToBuyCoins() {
        val me = network.signIn()
        val leo = network.newMember("Leo")
        val tim = network.newMember("Tim")
        network.backend.state.lock.withLock { me.day = LocalDate.now(); me.likesToday = BackendState.FREE_LIKES_PER_DAY; me.balance = 40 }
        val likes = LikeOrNotFeatureComponent.create(object : LikeOrNotFeatureDependencies {
            override val globalNewsDataSource: GlobalNewsDataSource = network.news
            override val unlockLikesDao: UnlockLikesDao = dao
            override val likeOrNotApiService: LikeOrNotApiService = network.retrofit.create(LikeOrNotApiService::class.java)
        }).likeOrNotRepository
        // This like creates the offer in the DAO that both stores read.
        runBlocking { assertTrue((likes.like(leo.id, true).last() as ApiResult.Success).data is LikeResult.Lock) }

        // The profile reports PRICE_LIKES_GAME - 1 coins while the backend still holds 40. The
        // routing below therefore shows that the store decides from the profile's coins.
        val short = store(coins = BackendState.PRICE_LIKES_GAME - 1)
        short.accept(UnlockLikesStore.Intent.PayLikes)
        await { routed.isNotEmpty() }
        assertEquals(listOf("coins"), routed)
        // No coins were taken from the backend.
        assertEquals(40, me.balance)
        // Disposed before the next store is built, so only one store acts on the shared offer.
        short.dispose()

        val unlock = store(coins = 40)
        // inWallet mirrors the profile's 40 coins.
        assertEquals(BackendState.PRICE_LIKES_GAME to 40, unlock.state.price to unlock.state.inWallet)
        unlock.accept(UnlockLikesStore.Intent.PayLikes)
        // A successful payment shows up as the offer row being deleted.
        await { dao.get() == null }
        assertNull(dao.get())
        // For example, if PRICE_LIKES_GAME were 30, the balance would be 10: exactly one price is
        // taken.
        assertEquals(40 - BackendState.PRICE_LIKES_GAME, me.balance)
        unlock.dispose()

        // The paid-for extra likes let Tim's like through, even though likesToday is at the free
        // limit.
        runBlocking { assertEquals(LikeResult.Done(isMatchingLikes = false), (likes.like(tim.id, true).last() as ApiResult.Success).data) }
    }
}
