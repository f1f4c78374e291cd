/*
 * Tests the like button store built by LikeButtonStoreFactory over the test network's like
 * repository. The store is first initialised for one member with no like. The test then sends
 * intents and, after each one, waits with await, pumping the main looper until the backend or the
 * store's state has changed. Checks alternate between the backend's likes, read through its state,
 * and the store's likeStatus and unlikeConfirm fields. The order being tested is: like, ask to
 * confirm, unlike.
 */
package belrevia.feature.like_or_not

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.utils.domain.models.LikeStatus
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.database.AppDatabase
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.like_or_not.api.domain.like_button_store.LikeButtonStore
import belrevia.feature.like_or_not.api.domain.like_button_store.LikeButtonStoreFactory
import belrevia.feature.like_or_not.impl.di.LikeOrNotFeatureComponent
import belrevia.feature.like_or_not.impl.di.LikeOrNotFeatureDependencies
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The like button on a profile: a tap likes, a second tap asks first, and the confirmed unlike takes the like back. */
@RunWith(RobolectricTestRunner::class)
class LikeButtonStoreTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    /**
     * Polls every 20 ms for up to 60 seconds, idling the main looper, and returns the last state
     * even if the check never passed.
     */
    private fun LikeButtonStore.await(check: (LikeButtonStore.State) -> Boolean): LikeButtonStore.State {
        val end = System.currentTimeMillis() + 60_000
        while (!check(state) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state
    }

    @Test
    fun aLikeIsTakenBackOnlyAfterConfirming() {
        val me = network.signIn()
        val leo = network.newMember("Leo")
        // A fresh in-memory database, so no unlocked likes are left over from other tests.
        val dao: UnlockLikesDao = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build().unlockLikesDao
        // The profile proxy returns an empty profile for every call. The collaborator made by
        // unused() fails the test if the like path calls it.
        val store = LikeButtonStoreFactory(
            DefaultStoreFactory(),
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, _, _ -> MyProfile.empty() } as MyProfileDataSource,
            LikeOrNotFeatureComponent.create(object : LikeOrNotFeatureDependencies {
                override val globalNewsDataSource: GlobalNewsDataSource = network.news
                override val unlockLikesDao: UnlockLikesDao = dao
                override val likeOrNotApiService: LikeOrNotApiService = network.retrofit.create(LikeOrNotApiService::class.java)
            }).likeOrNotRepository,
            network.news,
            unused(),
            DispatchersProviderImpl(),
        ).create()
        // Binds the store to Leo with no like yet, which is the state the first tap starts from.
        store.accept(LikeButtonStore.Intent.Init(leo.id, leo.username, Gender.Male, "", LikeStatus.None))

        store.accept(LikeButtonStore.Intent.SwitchLike)
        // Waits for the server to record the like before the state check.
        store.await { network.backend.state.likes(me.id, leo.id) }
        assertEquals(LikeStatus.Like, store.await { it.likeStatus == LikeStatus.Like }.likeStatus)

        store.accept(LikeButtonStore.Intent.SwitchLike)
        // The second tap only asks for confirmation.
        assertTrue(store.await { it.unlikeConfirm }.unlikeConfirm)
        // The like is still on the server while the store waits for confirmation.
        assertTrue(network.backend.state.likes(me.id, leo.id))

        store.accept(LikeButtonStore.Intent.Unlike)
        // Confirming the unlike removes the like on the server.
        store.await { !network.backend.state.likes(me.id, leo.id) }
        assertFalse(network.backend.state.likes(me.id, leo.id))
        assertEquals(LikeStatus.None, store.state.likeStatus)
        // Releases the store after the test.
        store.dispose()
    }

    /** A collaborator the tested path never calls. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("not expected: ${method.name}")
        } as T
}
