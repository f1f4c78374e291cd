/*
 * Tests parts of another member's profile screen under Robolectric. It renders the collapsing
 * toolbar with Compose to click its menu icon. It then drives the profile and similar-users
 * binders, built from real stores over the stub backend, and watches their state flows. await
 * polls a value while idling the main looper, because store and binder work is posted there. The
 * backend's block table is checked to show the order: no block while the confirmation is pending,
 * a block after it is confirmed, and none after unblocking. Routing and the own-profile source are
 * proxies returning null and an empty profile.
 */
package belrevia.feature.profile.impl.presentation

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.network.api.polls.PollsApiService
import belrevia.core.network.api.similar_members.SimilarMembersApiService
import belrevia.core.network.api.user.UserApiService
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.composables.CollapsingToolbar
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.profile.R
import belrevia.feature.profile.api.domain.profile_store.ProfileStore
import belrevia.feature.profile.api.domain.profile_store.ProfileStoreFactory
import belrevia.feature.profile.api.domain.similar_users.SimilarUsersStoreFactory
import belrevia.feature.profile.impl.data.ProfileDataSourceImpl
import belrevia.feature.profile.impl.data.SimilarUsersDataSourceImpl
import belrevia.feature.profile.impl.presentation.profile.UIData
import belrevia.feature.profile.impl.presentation.profile.blocks.GroupType
import belrevia.feature.profile.impl.presentation.profile.binder.Event
import belrevia.feature.profile.impl.presentation.profile.binder.ProfileBinder
import belrevia.feature.profile.impl.presentation.similar_users.binder.SimilarUsersBinder
import belrevia.stub.backend.Member
import com.bratevan.net.start.HostFirebase
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import java.lang.reflect.Proxy
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Another member's profile screen: its menu opens, blocking asks first and unblocking undoes it, similar members show. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseCrashlytics::class])
class MemberProfileScreenTest {

    /**
     * An empty compose rule, because the test builds its own activity and sets the content itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    private val dispatchers = DispatchersProviderImpl()

    /**
     * A lifecycle fixed at STARTED, so binders that collect while the owner is at least started
     * are active from the beginning.
     */
    private val started = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.STARTED }
    }

    private val routing = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GlobalRouting::class.java)) { _, _, _ -> null } as GlobalRouting

    private fun man(name: String): Member = network.newMember(name).also {
        network.backend.state.lock.withLock { network.backend.state.addPhoto(it) }
    }

    /**
     * Polls for up to 60 seconds, idling the main looper between reads, then returns the latest
     * value even if done never held, so the assertions that follow report a timeout.
     */
    private fun <T> await(value: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 60_000
        while (!done(value()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value()
    }

    @Test
    fun theToolbarsMenuIconOpensTheMenu() {
        var opened = 0
        HostFirebase.start(context)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The context-menu icon is passed as the end icon, and each click adds one to opened.
            CollapsingToolbar(title = "Leo", endIconRes = R.mipmap.ic_context_menu, header = null, onActionClick = { opened++ }) {}
        }

        // The icon is found by its content description, the chat_menu string.
        compose.onNodeWithContentDescription(context.getString(R.string.chat_menu)).performClick()
        compose.waitForIdle()
        assertEquals(1, opened)
    }

    @Test
    fun aBlockIsConfirmedFirstAndUnblockingShowsTheProfileAgain() {
        val me = network.signIn()
        val leo = man("Leo")
        // The height is set under the backend lock before the profile is fetched, so the
        // appearance chip reflects it.
        network.backend.state.lock.withLock { leo.height = 182 }
        val store = ProfileStoreFactory(
            DefaultStoreFactory(),
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, _, _ -> MyProfile.empty() } as MyProfileDataSource,
            ProfileDataSourceImpl(
                context.resources,
                network.retrofit.create(UserApiService::class.java),
                network.retrofit.create(LikeOrNotApiService::class.java),
                network.retrofit.create(PollsApiService::class.java),
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, _, _ -> MyProfile.empty() } as MyProfileDataSource,
                network.news,
            ),
            network.news,
            routing,
            dispatchers,
        ).create()
        // The binder starts from the username and the basic fields a list would pass in, then
        // loads the rest through the store.
        val binder = ProfileBinder(
            ProfileStore.State.InitialData(leo.username, "Leo", null, Gender.Male, null, null),
            store, started.lifecycle, context.resources, dispatchers,
        )
        await({ binder.state.value.status }) { it == UIData.Status.Success }
        // 182 cm is 71.65 in: shown as 6', not 5' 12" (my units are mixed)
        assertEquals("6' (182 cm)", (binder.state.value.appearance.first() as GroupType.Chips).chipGroup.items.single().title)

        binder.dispatch(Event.ClickFavoriteButton)
        assertTrue(await({ binder.state.value.isFavorite }) { it })

        // The first click only asks for confirmation: a title appears and the backend has no block
        // yet.
        binder.dispatch(Event.ClickBlockUserButton)
        assertEquals("Block Leo? He will not be able to write to you.", await({ binder.state.value.confirmBlockUserTitle }) { it != null })
        assertTrue(!network.backend.state.blocks(me.id, leo.id))
        // Only the confirm event makes the block request, after which the screen shows
        // UserIsIgnoring and the title is cleared.
        binder.dispatch(Event.ClickConfirmBlockUserButton)
        assertTrue(await({ binder.state.value.status }) { it is UIData.Status.UserIsIgnoring } is UIData.Status.UserIsIgnoring)
        assertTrue(network.backend.state.blocks(me.id, leo.id))
        assertNull(binder.state.value.confirmBlockUserTitle)

        // Unblocking removes the backend block and the profile loads again as Success.
        binder.dispatch(Event.ClickUnblockUserButton)
        assertEquals(UIData.Status.Success, await({ binder.state.value.status }) { it == UIData.Status.Success })
        assertTrue(!network.backend.state.blocks(me.id, leo.id))
        // Disposing the store stops its work before the network is torn down.
        store.dispose()
    }

    @Test
    fun similarMembersShowForTheMemberOpened() {
        network.signIn()
        val leo = man("Leo")
        val ben = man("Ben")
        val store = SimilarUsersStoreFactory(
            DefaultStoreFactory(),
            SimilarUsersDataSourceImpl(network.retrofit.create(SimilarMembersApiService::class.java)),
            routing,
            dispatchers,
        ).create()
        // The binder observes the same STARTED lifecycle, so it collects store state for the whole
        // test.
        val binder = SimilarUsersBinder(store, started.lifecycle, dispatchers)
        // The block sends its Init as it enters composition, before the binding has started collecting.
        binder.dispatch(belrevia.feature.profile.impl.presentation.similar_users.binder.Event.Init(leo.username))

        // Waits until the list is non-null; the !! is safe only after a successful wait.
        val shown = await({ binder.uiState.value.similarUsers }) { it != null }!!
        // Each similar member's title is "name, age", taken from the backend member.
        assertTrue(shown.any { it.username == ben.username && it.title == "Ben, ${ben.age}" })
        assertTrue(shown.none { it.username == leo.username })
        store.dispose()
    }
}
