/*
 * Builds the chat list data source from its feature component against a started test network, with
 * messages seeded into the backend first, and checks the all and new-only tabs, mark-all-read and
 * deleting a dialog. A second test builds the repository by hand to check the push warning flag.
 * Dependencies outside the test network are dynamic proxies. The profile proxy answers every call
 * with an empty profile. The counter proxy appends each call to countersSet as "name=firstArg",
 * and the first test compares that list exactly.
 */
package belrevia.feature.chat_list.impl.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.ChatListApiService
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import belrevia.feature.app_settings.api.domain.models.SettingsBlock
import belrevia.feature.chat_list.api.domain.ChatListDataSource
import belrevia.feature.chat_list.api.models.MessagesFilter
import belrevia.feature.chat_list.api.models.UsersFilter
import belrevia.feature.chat_list.impl.di.ChatListFeatureComponent
import belrevia.feature.chat_list.impl.di.ChatListFeatureDependencies
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.stub.backend.Message
import io.reactivex.Observable
import java.lang.reflect.Proxy
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat list: all and new tabs, mark all read, and a dialog swiped away. */
@RunWith(RobolectricTestRunner::class)
class ChatListTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Started when the test instance is built; JUnit makes a new instance for each test method, so
     * each test gets its own network, stopped in tearDown.
     */
    private val network = TestNetwork(context).start()
    /**
     * Kept as a list, not a set, so call order and repeats stay visible; an extra counter call
     * would fail the exact comparison in the first test.
     */
    private val countersSet = mutableListOf<String>()

    @After
    fun tearDown() = network.stop()

    /**
     * Each call builds a new component, but every instance writes into the same countersSet.
     */
    private fun chatList(): ChatListDataSource = ChatListFeatureComponent.create(object : ChatListFeatureDependencies {
        override fun getGlobalNewsDataSource(): GlobalNewsDataSource = network.news
        override fun getMyProfileDataSource(): MyProfileDataSource =
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, _, _ -> MyProfile.empty() } as MyProfileDataSource
        override fun getChatListApiService(): ChatListApiService = network.altRetrofit.create(ChatListApiService::class.java)
        // args is null for a method with no parameters, so such a call is recorded as "name=null";
        // every call returns null.
        override fun getNewEventsCounterDataStore(): NewEventsCounterDataStore =
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NewEventsCounterDataStore::class.java)) { _, method, args ->
                countersSet += "${method.name}=${args?.firstOrNull()}"; null
            } as NewEventsCounterDataStore
    }).chatListDataSource

    /**
     * Takes only the first emission of the load and keeps the user names in the order returned, so
     * the assertions also check ordering.
     */
    private fun ChatListDataSource.names(filter: MessagesFilter) =
        loadChatList(filter, UsersFilter.All, 20, 1).blockingFirst().map { it.user.userName }

    @Test
    fun newTabHoldsUnreadDialogsUntilAllAreReadAndADeletedDialogLeaves() {
        val me = network.signIn()
        val leo = network.newMember("Leo")
        val tim = network.newMember("Tim")
        val st = network.backend.state
        // The id counter and the message list are changed under the backend's lock, so the ids
        // taken and the messages added stay in step.
        st.lock.withLock {
            st.messages += Message(st.nextId(), me.id, tim.id, "Hi Tim", "text", 1000)
            st.messages += Message(st.nextId(), leo.id, me.id, "Hi", "text", 2000)
        }
        val chats = chatList()

        // Leo's message at 2000 is later than the one to Tim at 1000, so Leo's dialog is expected
        // first.
        assertEquals(listOf(leo.username, tim.username), chats.names(MessagesFilter.All))
        assertEquals(listOf(leo.username), chats.names(MessagesFilter.NewOnly))

        assertTrue(chats.markAllMessagesAsRead().blockingFirst().state.isSuccess)
        assertEquals(emptyList<String>(), chats.names(MessagesFilter.NewOnly))
        // Marking all read must reach the counter store exactly once, with 0.
        assertEquals(listOf("updateMessages=0"), countersSet)

        // Dialogs are deleted by the other member's username; afterwards only Leo's remains.
        assertTrue(chats.deleteDialog(tim.username).blockingFirst().state.isSuccess)
        assertEquals(listOf(leo.username), chats.names(MessagesFilter.All))
    }

    @Test
    fun aPushBlockWithoutTheMessagesSwitchCountsAsOn() {
        // The block's item list is empty, so it holds no messages switch at all.
        val block = SettingsBlock(SettingsBlock.BlockId.PushNotifications, "Push", emptyList())
        val settings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppSettingsDataSource::class.java)) { _, _, _ ->
            Observable.just(EntityWrapper.success<SettingsBlock?>(block))
        } as AppSettingsDataSource
        // Arguments are positional: settings is the sixth, and the other seven are null-returning
        // proxies.
        val repository = ChatListRepositoryImpl(none(), none(), none(), none(), none(), settings, none(), none())

        assertEquals(true, repository.observePushNotifyWarning(readCache = true).blockingFirst())
    }

    /**
     * Reified so T::class.java is known at run time; the proxy returns null from every method.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
}
