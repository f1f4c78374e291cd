/*
 * Gets the invite-friends store from its component, with a real free-coins repository over the
 * test network and a profile proxy that returns a fixed profile. It records the labels the store
 * emits. Sharing before the invite data has loaded must emit nothing. After it loads, Shared and
 * then CopyLink must emit exactly a ShareLink and a CopyLink label built from the loaded invite.
 * tearDown resets the store component before stopping the network.
 */
package belrevia.feature.daily_reward

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendStore
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendsRouter
import belrevia.feature.daily_reward.impl.di.invite.InviteFriendsDependencies
import belrevia.feature.daily_reward.impl.di.invite.InviteFriendsStoreComponent
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.inapp_billing.impl.data.free_coins.FreeCoinsRepositoryImpl
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureComponent
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureDependencies
import com.arkivanov.mvikotlin.core.rx.observer
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Inviting friends shares the member's own invite from the free-coins list; nothing is shared before it has loaded. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendStoreTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() {
        InviteFriendsStoreComponent.reset()
        network.stop()
    }

    @Test
    fun theSharedInviteIsTheMembersOwn() {
        val me = network.signIn()
        val dispatchers: DispatchersProvider = DispatchersProviderImpl()
        // Every call to the profile proxy returns this same profile, so "Dana" is the name
        // expected in the ShareLink label.
        val profile = MyProfile.empty().copy(firstName = "Dana")
        val counters = NewEventsCounterFeatureComponent.create(object : NewEventsCounterFeatureDependencies {
            override val context: Context = this@InviteFriendStoreTest.context
            override val dispatchersProvider: DispatchersProvider = dispatchers
            override val applicationCoroutineScope = ApplicationCoroutineScope(dispatchers)
            override val globalNewsDataSource: GlobalNewsDataSource = network.news
            override val memberProfileApiServiceV2: MemberProfileApiServiceV2 = network.retrofit.create(MemberProfileApiServiceV2::class.java)
        }).newEventsCounterDataStore
        // Built over the test network with a real counter store, so the invite comes from the
        // backend's free-coins data for the signed-in member.
        val freeCoins = FreeCoinsRepositoryImpl(network.retrofit.create(MemberGetCoinsApiService::class.java), counters, network.news, dispatchers)
        val store = InviteFriendsStoreComponent.getInstance(object : InviteFriendsDependencies {
            override fun getDispatchersProvider(): DispatchersProvider = dispatchers
            override fun getMyProfileDataSource(): MyProfileDataSource =
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, _, _ -> profile } as MyProfileDataSource
            override fun getInviteFriendsRouter(): InviteFriendsRouter =
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(InviteFriendsRouter::class.java)) { _, _, _ -> null } as InviteFriendsRouter
            override fun getFreeCoinsRepository(): FreeCoinsRepository = freeCoins
        })
        val labels = mutableListOf<InviteFriendStore.Label>()
        // Subscribed before any intent is sent, so no label emitted by the store can be missed.
        store.labels(observer(onNext = { labels += it }))

        // before the list has loaded there is nothing to share
        store.accept(InviteFriendStore.Intent.Shared)
        // Checked straight after accept with no waiting: the first Shared must emit nothing.
        assertEquals(emptyList<InviteFriendStore.Label>(), labels)

        // Polls up to 2400 rounds, idling the main looper each time. Unlike the other tests it
        // does not throw on timeout; if the data never loads, the !! below fails instead.
        for (i in 0 until 2400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (store.state.inviteFriendData != null) break
            Thread.sleep(25)
        }
        store.accept(InviteFriendStore.Intent.Shared)
        store.accept(InviteFriendStore.Intent.CopyLink)
        val invite = store.state.inviteFriendData!!
        // The link is "R" followed by the member id; an id of 7 gives "R7".
        assertEquals("R${me.id}", invite.link)
        // Exactly these two labels in this order; the early Shared must have added none.
        assertEquals(
            listOf(InviteFriendStore.Label.ShareLink("Dana", invite.message, invite.link), InviteFriendStore.Label.CopyLink(invite.link)),
            labels,
        )
    }
}
