/*
 * Builds the real ChatRepositoryImpl on the stub backend started by TestNetwork and drives it
 * either directly or through ChatActor. Each test checks both the returned values and the backend
 * state. Every test signs in, creates a peer member and builds the repository with chat(); tests
 * that go through the actor first build a State by hand and then feed it an Action. The actor's
 * effects finish off the test thread, so those tests poll with awaitThat while idling the main
 * looper. Collaborators a path must not reach are proxies that fail on any call, so an unexpected
 * dependency surfaces as an AssertionError naming the method.
 */
package com.bratevan.net.data.main.chat

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.SettingsApiService
import belrevia.core.network.api.member_payments.MemberPaymentsApiService
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.ChangePushNotificationSwitchPosition
import belrevia.feature.app_events.api.news.SentMessageNews
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import belrevia.feature.app_settings.impl.di.AppSettingsFeatureComponent
import belrevia.feature.app_settings.impl.di.AppSettingsFeatureDependencies
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.stub.backend.BackendState
import belrevia.stub.backend.Member
import belrevia.core.utils.database.AppDatabase
import belrevia.core.utils.database.unsetmessages.DiskUnsetMessagesDataStore
import belrevia.core.utils.database.unsetmessages.UnsetMessagesDataStore
import com.bratevan.net.ContextHolder
import com.bratevan.net.data.chat.ChatImageUrlFactoryImpl
import com.bratevan.net.data.main.profile.ProfileApiService
import com.bratevan.net.data.main.profile.ProfileDataSource
import com.bratevan.net.data.main.profile.ProfileStringResourcesProviderImpl
import com.bratevan.net.data.units.UnitsStringDataSourceImpl
import com.bratevan.net.models.entities.main.chat.ChatStatus
import com.bratevan.net.models.entities.main.chat.Message
import com.bratevan.net.models.mappers.main.chat.PortionMessagesMapper
import com.bratevan.net.models.mappers.main.profile.ProfileMapper
import android.os.Looper
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import com.bratevan.net.features.main.chat.ChatActor
import com.bratevan.net.features.main.chat.State
import com.bratevan.net.features.main.chat.attached.Action
import com.bratevan.net.features.main.chat.attached.Effect
import com.bratevan.net.features.main.chat.attached.Wish
import com.bratevan.net.features.main.chat.media.ChatMediaFeature
import com.bratevan.net.features.main.chat.mergeMessages
import com.bratevan.net.features.main.chat.removeByDate
import com.bratevan.net.features.main.common.UserInitialType
import com.bratevan.net.presentation.main.chat.UIEvent
import com.bratevan.net.presentation.main.chat.UIEventTransformer
import com.bratevan.net.start.ShadowHostMediaPlayer
import com.bratevan.net.start.ShadowHostMediaRecorder
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Proxy
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The conversation's data side as ChatModule joins it: messages, the paid opening, photo permission, pickup lines. */
@RunWith(RobolectricTestRunner::class)
class ChatRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    /**
     * Every call on this proxy returns an empty profile with only the id set to myId, whatever the
     * method or arguments.
     */
    private fun profile(myId: Int) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, _, _ ->
        MyProfile.empty().copy(id = myId)
    } as MyProfileDataSource

    /**
     * Assembles the repository in its constructor's argument order. settings and unset default to
     * failing proxies, so a test must pass real ones when its path reaches them; player defaults
     * to a fresh media player source. One myProfile stub feeds the profile source, the message
     * mapper and the repository, so all of them see the same id. One urls factory is shared by the
     * mapper and the repository.
     */
    private fun chat(
        myId: Int, settings: AppSettingsDataSource = unused(), unset: UnsetMessagesDataStore = unused(),
        player: ChatMediaPlayerDataSource = ChatMediaPlayerDataSource(),
    ): ChatRepositoryImpl {
        val myProfile = profile(myId)
        val urls = ChatImageUrlFactoryImpl(NetworkHostDataStore(context))
        val holder = ContextHolder(context)
        // Chat and profile services are created on altRetrofit, and the coin-spending service on
        // retrofit.
        return ChatRepositoryImpl(
            context,
            network.altRetrofit.create(ChatApiService::class.java),
            network.retrofit.create(MemberSpendCoinsApiService::class.java),
            ProfileDataSource(
                network.altRetrofit.create(ProfileApiService::class.java),
                ProfileMapper(Gender.Male, ProfileStringResourcesProviderImpl(holder), UnitsStringDataSourceImpl(holder)),
                myProfile,
                network.news,
            ),
            PortionMessagesMapper(myProfile, urls),
            myProfile,
            player,
            unused(), settings, network.news, urls, unset, unused(), unused(), unused(),
        )
    }

    /**
     * Fails the test unless the wrapper reports Success, then returns its data, which can still be
     * null.
     */
    private fun <T> EntityWrapper<T>.ok(): T? {
        assertEquals(EntityWrapper.State.Success, state)
        return data
    }

    /**
     * The cast means reading text from a non-text message throws ClassCastException.
     */
    private val Message.text get() = (type as Message.Type.Text).text

    /** [from] sends [to] a small photo through the backend. */
    private fun sendPhoto(from: Member, to: Member) {
        // A real 4×4 RGB image encoded as PNG in memory, so the upload carries a valid image
        // without any file on disk.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // The sender acts on the backend directly, not through the repository, so the photo exists
        // before the tested chat loads anything.
        network.backend.actAs(from.username, "Messages", "SendMessage", mapOf("recipient_id" to "${to.id}", "message_type" to "image_media"),
            files = mapOf("image" to png))
    }

    @Test
    fun aSentMessageIsReadBackAndItsEditShows() {
        val me = network.signIn()
        val leo = network.newMember("Leo")
        val chat = chat(me.id)
        // Subscribed before sending, so the SentMessageNews published by sendMessage is captured;
        // exactly one is expected.
        val chatListHears = network.news.observeNews().ofType(SentMessageNews::class.java).test()

        // blockingFirst takes the send's first emission, ok() asserts it succeeded, and !! asserts
        // data was present.
        val sent = chat.sendMessage(leo.id, "Hi Leo").blockingFirst().ok()!!
        chatListHears.assertValueCount(1)
        assertEquals(ChatStatus.FullAccess, sent.chatStatus)
        assertEquals("Hi Leo", sent.message!!.text)
        assertTrue(sent.message!!.direction is Message.Direction.Outbox)

        chat.editMessage(leo.id, sent.message!!.id, "Hello Leo").blockingFirst().ok()
        // Reading the portion back from the server shows the edit was stored and not only
        // returned: the single message keeps its id and carries edited = true.
        val read = chat.getPortionMessages(leo.id, null, 20).blockingFirst().ok()!!.portionData.messages
        assertEquals(listOf(sent.message!!.id), read.map { it.id })
        assertEquals(Message.Type.Text("Hello Leo", edited = true), read.single().type)
    }

    @Test
    fun aReplyInAReloadedPortionIsAddedToTheShownMessages() {
        val me = network.signIn()
        val leo = network.newMember("Leo")
        val chat = chat(me.id)
        chat.sendMessage(leo.id, "Hi Leo").blockingFirst().ok()
        val shown = chat.getPortionMessages(leo.id, null, 20).blockingFirst().ok()!!.portionData.messages
        // The peer replies through the backend after shown was taken, so the reloaded portion
        // holds one message more than shown.
        network.backend.actAs(leo.username, "Messages", "SendMessage", mapOf("recipient_id" to "${me.id}", "text" to "Hi"))

        val reloaded = chat.getPortionMessages(leo.id, null, 20).blockingFirst().ok()!!.portionData.messages
        // Merging must give exactly the reloaded ids. For example, shown [m1] merged with reloaded
        // [m1, r1] gives [m1, r1], with no duplicate m1 and no lost reply. Both sides are sorted,
        // so order does not matter.
        assertEquals(reloaded.map { it.id }.sorted(), shown.mergeMessages(reloaded).map { it.id }.sorted())
    }

    @Test
    fun anOwnPhotoDeletedFromItsMenuLeavesTheChat() {
        val me = network.signIn()
        val leo = network.newMember("Leo")
        val chat = chat(me.id)
        sendPhoto(me, leo)
        val shown = chat.getPortionMessages(leo.id, null, 20).blockingFirst().ok()!!.portionData.messages
        // The state already holds the photo's localDate as the context menu key, since
        // DeleteMessage carries no message of its own.
        val state = State(
            userId = leo.id, myGender = Gender.Male, myPhotoUrl = "", messagesVoicesDuration = 0,
            subscriptionButtonOption = SubscriptionButtonOption.Free,
            messagesData = State.MessagesData(messages = shown), contextMenuMessageKey = shown.single().localDate,
        )
        // The actor is built over the same repository and news source the test inspects, so its
        // effects and backend calls can both be checked.
        val actor = ChatActor(UserInitialType.Id(leo.id, leo.username), profile(me.id), chat, network.news)
        // cast requires the first emission to be the menu effect. For an own photo, that menu must
        // offer only Remove.
        assertEquals(listOf(State.Dialog.MessageContextMenu.MenuItem.Remove),
            actor(state, Action.Execute(Wish.MessageLongClickReaction(shown.single().localDate))).cast(Effect.ShowMessageContextMenu::class.java).blockingFirst().menuItems)

        val effects = actor(state, Action.Execute(Wish.DeleteMessage)).test()
        // Idling the main looper runs the work posted to it; the delete must end with exactly two
        // effects.
        awaitThat { shadowOf(Looper.getMainLooper()).idle(); effects.values().size == 2 }
        val removed = effects.values().filterIsInstance<Effect.RemoveMessage>().single()
        // removeByDate with the removed date empties the one-message list, which proves the effect
        // names the shown photo.
        assertTrue(shown.removeByDate(removed.date).isEmpty())
        // The server keeps the deleted message and marks its status as delete.
        assertEquals("delete", network.backend.state.messages.single { it.from == me.id }.status)
    }

    @Test
    fun aNewDialogOverTheDayLimitIsOpenedForCoins() = runBlocking {
        val me = network.signIn()
        val leo = network.newMember("Leo")
        // Puts the member at the day's free-dialog limit with five coins above the price. Opening
        // then costs PRICE_CHAT and leaves PRICE_CHAT + 5 − PRICE_CHAT = 5.
        network.backend.state.lock.withLock {
            me.day = LocalDate.now(); me.newDialogsToday = BackendState.FREE_DIALOGS_PER_DAY; me.balance = BackendState.PRICE_CHAT + 5
        }
        val chat = chat(me.id)

        val locked = chat.getChatStatus(leo.id).blockingFirst().ok()
        // The message is copied from the result itself, so only the coin flag and the price are
        // really compared.
        assertEquals(ChatStatus.ChatForCoins(locked!!.message, hasEnoughCoins = true, price = BackendState.PRICE_CHAT), locked)
        // Sending while locked returns the ChatForCoins status instead of full access.
        assertTrue(chat.sendMessage(leo.id, "Hi").blockingFirst().ok()!!.chatStatus is ChatStatus.ChatForCoins)

        // openChatForCoins returns a Flow; last() collects it to its final emission, which must be
        // Success, and this is why the test runs inside runBlocking.
        assertTrue(chat.openChatForCoins(leo.id).last() is ApiResult.Success)
        assertEquals(5, me.balance)
        // After paying, the status switches to full access, and the same text that was refused
        // before now comes back as a sent message.
        assertEquals(ChatStatus.FullAccess, chat.getChatStatus(leo.id).blockingFirst().ok())
        assertEquals("Hi", chat.sendMessage(leo.id, "Hi").blockingFirst().ok()!!.message!!.text)
    }

    @Test
    fun photosRefusedFromAFreshChatCanBeAllowedAgain() {
        val me = network.signIn()
        val leo = network.newMember("Leo")
        val state = State(
            userId = leo.id, myGender = Gender.Male, myPhotoUrl = "", messagesVoicesDuration = 0,
            subscriptionButtonOption = SubscriptionButtonOption.Free,
            initialData = State.UserInfo(leo.id, leo.username, leo.name, leo.age, Gender.Male, ""),
        )
        val actor = ChatActor(UserInitialType.Id(leo.id, leo.username), profile(me.id), chat(me.id), network.news)

        // DisallowImages must emit ChangeReceivingImageFlag(false) and leave the pair of me and
        // the peer recorded as blocked on the backend.
        val refused = actor(state, Action.Execute(Wish.DisallowImages)).test()
        awaitThat { shadowOf(Looper.getMainLooper()).idle(); Effect.ChangeReceivingImageFlag(false) in refused.values() }
        assertTrue((me.id to leo.id) in network.backend.state.imagesBlocked)
        // The state is copied with images refused, so AllowImages starts from the position the
        // first step left.
        val allowed = actor(state.copy(allowReceivingImageMessages = false), Action.Execute(Wish.AllowImages)).test()
        awaitThat { shadowOf(Looper.getMainLooper()).idle(); Effect.ChangeReceivingImageFlag(true) in allowed.values() }
        assertFalse((me.id to leo.id) in network.backend.state.imagesBlocked)
    }

    @Test
    fun aChatReopenedAfterPhotosWereRefusedLoadsThemAsRefused() {
        val me = network.signIn()
        val leo = network.newMember("Leo")
        sendPhoto(leo, me)
        // The refusal is written straight into backend state, so the chat can only learn of it
        // from the data it loads.
        network.backend.state.lock.withLock { network.backend.state.imagesBlocked += me.id to leo.id }
        val state = State(
            userId = leo.id, myGender = Gender.Male, myPhotoUrl = "", messagesVoicesDuration = 0,
            subscriptionButtonOption = SubscriptionButtonOption.Free,
        )
        // A real unset store backed by the app database replaces the failing default because this
        // path uses it.
        val chat = chat(me.id, unset = DiskUnsetMessagesDataStore(AppDatabase.getDatabase(context).chatUnsetMessagesDao))
        val actor = ChatActor(UserInitialType.Id(leo.id, leo.username), profile(me.id), chat, network.news)

        // the blurred photo tells the reopened chat that photos are refused, so that YES asks the server again
        val opened = actor(state, Action.CheckInitialData).test()
        // Once the portion is inserted, the refused-photos flag must be among the effects already
        // emitted.
        awaitThat { shadowOf(Looper.getMainLooper()).idle(); opened.values().any { it is Effect.InsertMessagesPortion } }
        assertTrue(Effect.ChangeReceivingImageFlag(false) in opened.values())
    }

    @Test
    @Config(shadows = [ShadowHostMediaPlayer::class])
    fun aReceivedVoiceLoadedWithTheChatIsReadyAndPlays() {
        // Set up before the player source below is created, together with the player shadow
        // configured on this test.
        ShadowHostMediaRecorder.installPlayer()
        val me = network.signIn()
        network.useAppNetwork() // the voice's address carries the app's session
        val leo = network.newMember("Leo")
        // The peer sends a 64-byte voice file through the backend before the chat loads.
        network.backend.actAs(leo.username, "Messages", "SendMessage", mapOf("recipient_id" to "${me.id}", "message_type" to "voice_media"),
            files = mapOf("voice" to ByteArray(64)))
        // One player is shared by the media feature and the repository, so saveMediaUrl on the
        // repository is what the feature's state reacts to.
        val player = ChatMediaPlayerDataSource()
        val voices = ChatMediaFeature(player)
        val chat = chat(me.id, player = player)

        val voice = chat.getPortionMessages(leo.id, null, 20).blockingFirst().ok()!!.portionData.messages.single()
        chat.saveMediaUrl(voice.id, (voice.type as Message.Type.Voice).url)
        // The download counts as done when isDownloading turns false; a null entry means the
        // feature has not seen the voice yet, so the wait continues.
        awaitThat { shadowOf(Looper.getMainLooper()).idle(); voices.state.intermediateMessagesData[voice.localId]?.isDownloading == false }
        assertFalse(voices.state.intermediateMessagesData[voice.localId]!!.isDownloadingError)
        voices.accept(ChatMediaFeature.Wish.Play(voice.localId))
        awaitThat { shadowOf(Looper.getMainLooper()).idle(); voices.state.intermediateMessagesData[voice.localId]?.isPlaying == true }
        // Releases the shared player's resources before the test ends.
        player.releaseAll()
    }

    @Test
    @Config(shadows = [ShadowHostMediaPlayer::class])
    fun aRecordedVoiceReloadedIsReadyAgain() {
        ShadowHostMediaRecorder.installPlayer()
        val recorded = File(context.cacheDir, "voice.wav").apply { writeBytes(ByteArray(64)) }
        val player = ChatMediaPlayerDataSource()
        // Counts only ReadyToPlay events: the first must come from add and the second from reload
        // of the same id.
        val ready = player.events.filter { it is ChatMediaPlayerDataSource.Events.ReadyToPlay }.test()

        // The path is a local cache file, flagged with urlIsLocal = true, and 7L is the id that
        // reload uses below.
        player.add(7L, recorded.path, urlIsLocal = true)
        awaitThat { shadowOf(Looper.getMainLooper()).idle(); ready.values().size == 1 }
        player.reload(7L)
        awaitThat { shadowOf(Looper.getMainLooper()).idle(); ready.values().size == 2 }
        player.releaseAll()
    }

    @Test
    fun thePickupLineLoadedForAnEmptyChatIsTheOneSent() {
        val me = network.signIn()
        val leo = network.newMember("Leo")
        val state = State(
            userId = leo.id, myGender = Gender.Male, myPhotoUrl = "", messagesVoicesDuration = 0,
            subscriptionButtonOption = SubscriptionButtonOption.Free,
            initialData = State.UserInfo(leo.id, leo.username, leo.name, leo.age, Gender.Male, ""),
        )
        val actor = ChatActor(UserInitialType.Id(leo.id, leo.username), profile(me.id), chat(me.id), network.news)

        // GetRandomPickupLine must emit exactly one effect, an UpdatePickupLine with a non-null
        // line.
        val loaded = actor(state, Action.GetRandomPickupLine).test()
        awaitThat { shadowOf(Looper.getMainLooper()).idle(); loaded.values().isNotEmpty() }
        val line = (loaded.values().single() as Effect.UpdatePickupLine).pickupLine!!
        // The line is put into the state because SendPickupLine carries no text of its own.
        actor(state.copy(pickupLine = line), Action.Execute(Wish.SendPickupLine)).test()
        awaitThat { network.backend.state.lock.withLock { network.backend.state.messages.any { it.from == me.id } } }
        // line.second is the pair's text part; exactly that text, sent once, must reach the peer.
        assertEquals(listOf(line.second), network.backend.state.messages.filter { it.from == me.id && it.to == leo.id }.map { it.text })
    }

    @Test
    fun aMemberBlockedFromTheChatMenuIsUnblockedFromTheClosedChatAndFavouritesAreKept() {
        val me = network.signIn()
        val leo = network.newMember("Leo")
        val chat = chat(me.id, unset = DiskUnsetMessagesDataStore(AppDatabase.getDatabase(context).chatUnsetMessagesDao))
        // blockUser runs in the background, so the wait polls the backend's blocks check under its
        // lock.
        chat.blockUser(leo.username, leo.id)
        awaitThat { network.backend.state.lock.withLock { network.backend.state.blocks(me.id, leo.id) } }
        // Favourites are added here and removed at the end, both through the repository, with the
        // block lifted in between.
        chat.addToFavorite(leo.username)
        awaitThat { (me.id to leo.id) in network.backend.state.favorites }
        val state = State(
            userId = leo.id, myGender = Gender.Male, myPhotoUrl = "", messagesVoicesDuration = 0,
            subscriptionButtonOption = SubscriptionButtonOption.Free,
        )
        val leoData = UserInitialType.Data(UserInitialType.Data.UserInfo(leo.id, leo.username, leo.name, leo.age, Gender.Male, "", "", ""))
        val actor = ChatActor(leoData, profile(me.id), chat, network.news)

        val opened = actor(state, Action.CheckInitialData).test()
        awaitThat { shadowOf(Looper.getMainLooper()).idle(); opened.values().any { it is Effect.Initialized } }
        // The restriction comes from the single Initialized effect; its ClosedIgnoring text names
        // the blocked member.
        val closed = opened.values().filterIsInstance<Effect.Initialized>().single().restriction
        assertEquals(State.Restriction.ClosedIgnoring("You have blocked Leo"), closed)
        val info = opened.values().filterIsInstance<Effect.CheckInitialDataSuccess>().single().userInfo
        // The click passes through UIEventTransformer, so the UI event to wish mapping is tested
        // too. The state carries the loaded user info and the closed restriction.
        actor(state.copy(initialData = info, restriction = closed), Action.Execute(UIEventTransformer()(UIEvent.ClickUnblockUserButton))).test()
        // The unblock is confirmed only when the server reports full access again.
        awaitThat { chat.getChatStatus(leo.id).blockingFirst().data == ChatStatus.FullAccess }
        chat.removeFromFavorite(leo.username)
        awaitThat { (me.id to leo.id) !in network.backend.state.favorites }
    }

    @Test
    fun messagePushesTurnedOffAreTurnedOnFromTheChatBanner() {
        val me = network.signIn()
        // The setting is turned off on the backend as the string 0, the same string form the test
        // later reads back as 1.
        network.backend.state.lock.withLock { me.settings["mobile_app_notification"] = "0" }
        val chat = chat(me.id, settings())
        // readCache = false makes this first read go to the server; the readCache = true read at
        // the end must return true after the enable.
        assertFalse(chat.isPushNotificationsEnabled(readCache = false).blockingFirst())

        // Subscribed before enabling, so the single switch-position news is captured.
        val switched = network.news.observeNews().ofType(ChangePushNotificationSwitchPosition::class.java).test()
        chat.enablePushNotifications().blockingFirst()
        assertEquals("1", me.settings["mobile_app_notification"])
        switched.assertValueCount(1)
        assertTrue(chat.isPushNotificationsEnabled(readCache = true).blockingFirst())
    }

    @Test
    fun theMessageFilterFromTheChatMenuShowsItsSwitchesAndSavesOne() {
        val me = network.signIn()
        // The state has no peer, with userId 0, because only the filter menu is exercised.
        val state = State(
            userId = 0, myGender = Gender.Male, myPhotoUrl = "", messagesVoicesDuration = 0,
            subscriptionButtonOption = SubscriptionButtonOption.Free,
        )
        val actor = ChatActor(UserInitialType.Id(0, ""), profile(me.id), chat(me.id, settings()), network.news)

        val shown = actor(state, Action.Execute(Wish.ShowFilterScreen)).test()
        awaitThat { shadowOf(Looper.getMainLooper()).idle(); shown.values().any { it is Effect.MessagesFilterSuccess } }
        val filter = shown.values().filterIsInstance<Effect.MessagesFilterSuccess>().single().settingsBlock
        // The filter block must hold exactly these two switches, in this order.
        assertEquals(listOf("look_filter_photo", "look_filter_age"), filter.settings.map { it.id })
        actor(state, Action.Execute(Wish.SwitchMessageFilterSetting("look_filter_photo", true))).test()
        // Saving one switch writes it on the backend as the string 1.
        awaitThat { network.backend.state.lock.withLock { me.settings["look_filter_photo"] == "1" } }
    }

    /**
     * Builds the real settings component on the stub network. Its profile source is a failing
     * proxy, so the settings paths tested here must never read the profile.
     */
    private fun settings(): AppSettingsDataSource = AppSettingsFeatureComponent.create(object : AppSettingsFeatureDependencies {
        override fun getSettingsApiService(): SettingsApiService = network.altRetrofit.create(SettingsApiService::class.java)
        override fun getGlobalNewsDataSource(): GlobalNewsDataSource = network.news
        override fun getMyProfileDataSource(): MyProfileDataSource = unused()
        override fun getUserAppPreferencesDataSource(): UserAppPreferencesDataSource = network.preferences.userAppPreferencesDataSource
        override fun getMemberPaymentsApiService(): MemberPaymentsApiService = network.altRetrofit.create(MemberPaymentsApiService::class.java)
    }).appSettingsDataSource

    /** The menu's calls run in the background: waits until the condition holds. */
    private fun awaitThat(condition: () -> Boolean) {
        // Sets a 60-second deadline. The condition is checked first, so one that already holds
        // returns at once; otherwise it is rechecked every 50 ms, and the test fails with timed
        // out once the deadline passes.
        val until = System.currentTimeMillis() + 60_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            Thread.sleep(50)
        }
    }

    /** A collaborator the tested path never calls. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("not expected: ${method.name}")
        } as T
}
