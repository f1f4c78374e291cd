/*
 * Drives the app store against a TestNetwork backend through several cases: deep links for the
 * signed-in member or for another member, an UndefinedMemberNews event, counters loaded at start
 * and after a login, and the chain built after login from permissions and the main photo. store
 * wires AppStoreFactory with a real AuthDataSourceImpl over the test network's Retrofit services
 * and with recording fakes for the rest. It starts collecting labels, then clears labels and
 * calls, so each test sees only what follows its own action. The fakes append setter arguments to
 * calls, and the assertions read them back in order.
 */
package com.bratevan.net.api.domain

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Looper
import com.bratevan.net.data.permissions.PermissionsDataStore
import com.bratevan.net.data.permissions.PermissionsDataStoreImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.app_config.AppConfigApiService
import belrevia.core.network.api.auth.SignInApiService
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.routing.api.domain.RouteScreen
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.DispatchersProviderImpl
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureComponent
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureDependencies
import belrevia.stub.backend.GiftGiven
import belrevia.stub.backend.Visit
import belrevia.core.utils.domain.models.DeepLinkingDataModel
import belrevia.core.utils.domain.models.my_profile.User
import belrevia.feature.app_events.api.news.UndefinedMemberNews
import belrevia.feature.auth.impl.data.AuthDataSourceImpl
import belrevia.feature.device_info.api.domain.DeviceInfoRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.search_criteria.api.SearchCriteriaData
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import belrevia.feature.server_driven_app_config.impl.di.ServerDrivenAppConfigFeatureComponent
import belrevia.feature.server_driven_app_config.impl.di.ServerDrivenAppConfigFeatureDependencies
import java.lang.reflect.Proxy
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the shell's store does with the server's counters and a tab, with an app link (for me,
 * or for another member with its sign-in hash), after a login, and with the server no longer
 * knowing the member.
 */
@RunWith(RobolectricTestRunner::class)
class AppStoreLinksTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The network starts when the instance is built, which JUnit does once per test method, and is
     * stopped in tearDown.
     */
    private val network = TestNetwork(context).start()
    /**
     * A shared log of setter calls from every fake: SearchCriteriaData objects, User profiles, and
     * tagged strings of the form setDeviceToken=value, token=value, and clear.
     */
    private val calls = mutableListOf<Any?>()
    /**
     * Every label the store emits, appended by the collector started in store.
     */
    private val labels = mutableListOf<AppStore.Label>()

    @After
    fun tearDown() = network.stop()

    @Test
    fun aSearchLinkForMeSetsItsCriteriaAndOpensSearch() {
        // The link's memberId equals myId, so the link is taken as the member's own and no sign-in
        // happens.
        val store = store(myId = 7)
        store.accept(AppStore.Intent.AppLinkHandle(
            DeepLinkingDataModel(DeepLinkingDataModel.Type.Search, memberId = 7, key = "k1", minAge = 30, maxAge = 40)
        ))

        assertEquals(listOf(AppStore.Label.Navigate(RouteScreen.Search)), labels)
        // single() also requires the criteria to have been set exactly once; ages 30 and 40 come
        // straight from the link.
        val criteria = calls.filterIsInstance<SearchCriteriaData>().single()
        assertEquals(30 to 40, criteria.ageFrom to criteria.ageTo)
        assertEquals(SearchCriteriaData.SearchLocationType.Region, criteria.searchLocationType)
        // The link's key is the last recorded call, stored as the device token after the criteria.
        assertEquals("setDeviceToken=k1", calls.last())
    }

    @Test
    fun aLinkForAnotherMemberSignsInByItsHashThenOpensItsScreen() {
        val leo = network.newMember("Leo")
        // The backend state is written under its lock because the backend serves requests on other
        // threads.
        network.backend.state.lock.withLock { leo.device["login_hash"] = "hash-of-leo" }
        // Adding 100 makes the link name a different member. The real Main dispatcher means work
        // posted to it runs only when awaitThat idles the looper.
        val store = store(myId = leo.id + 100, mainDispatcher = Dispatchers.Main)

        store.accept(AppStore.Intent.AppLinkHandle(
            DeepLinkingDataModel(DeepLinkingDataModel.Type.Guests, memberId = leo.id, secureAuthHash = "wrong")
        ))
        // A wrong hash yields two labels, Curtain then Auth, and the wait stops at two.
        awaitThat { labels.size == 2 }
        assertEquals(listOf(AppStore.Label.Navigate(RouteScreen.Curtain), AppStore.Label.Navigate(RouteScreen.Auth)), labels)
        // Cleared so that the second link's three labels are counted from zero.
        labels.clear()

        store.accept(AppStore.Intent.AppLinkHandle(
            DeepLinkingDataModel(DeepLinkingDataModel.Type.Guests, memberId = leo.id, secureAuthHash = "hash-of-leo")
        ))
        // With the right hash three labels arrive. Only the last is checked: the default
        // GameSympathies followed by the link's Guests screen.
        awaitThat { labels.size == 3 }
        assertEquals(AppStore.Label.NavigateChain(listOf(RouteScreen.GameSympathies, RouteScreen.Guests)), labels.last())
        // the session is leo's: his token and his profile are stored
        assertEquals(leo.id, network.backend.state.tokens[calls.single { it is String && it.startsWith("token=") }.toString().substringAfter('=')])
        // single() requires exactly one profile to have been set, and it must be the other
        // member's.
        assertEquals(leo.id, calls.filterIsInstance<User>().single().memberId)
    }

    @Test
    fun aMemberUnknownToTheServerIsSentToAuth() {
        // The assertions follow sendNews directly, so with Unconfined dispatchers the news must be
        // handled before sendNews returns.
        store(myId = 7)
        network.news.sendNews(UndefinedMemberNews)
        assertEquals(listOf(AppStore.Label.Navigate(RouteScreen.Auth)), labels)
        // The profile source's clear must be the last recorded call.
        assertEquals("clear", calls.last())
    }

    @Test
    fun theServersCountersShowAsBadgesAndATabOpensItsScreen() {
        // The member is signed in on the backend, and one visit and one gift to them are seeded,
        // so the counters come from the server through a real counter store.
        val me = network.signIn()
        val visitor = network.newMember("Boris")
        network.backend.state.lock.withLock {
            network.backend.state.visits += Visit(visitor.id, me.id, System.currentTimeMillis())
            network.backend.state.gifts += GiftGiven(network.backend.state.nextId(), visitor.id, me.id, 1, false, System.currentTimeMillis())
        }
        val counters = NewEventsCounterFeatureComponent.create(object : NewEventsCounterFeatureDependencies {
            override val context: Context = this@AppStoreLinksTest.context
            override val dispatchersProvider: DispatchersProvider = DispatchersProviderImpl()
            override val applicationCoroutineScope = ApplicationCoroutineScope(dispatchersProvider)
            override val globalNewsDataSource: GlobalNewsDataSource = network.news
            override val memberProfileApiServiceV2: MemberProfileApiServiceV2 = network.retrofit.create(MemberProfileApiServiceV2::class.java)
        }).newEventsCounterDataStore
        // extraBufferCapacity = 1 lets tryEmit, which never suspends, buffer one value for the
        // subscribed store instead of failing.
        val profiles = MutableSharedFlow<MyProfile?>(extraBufferCapacity = 1)
        val store = store(myId = me.id, counters = counters, profiles = profiles, mainDispatcher = Dispatchers.Main)

        // the start loads them, and so does a login
        awaitThat { store.state.guestsCounter == 1 }
        assertEquals(1, store.state.giftsCounter)
        // The label is checked without waiting, so RouteMyGuests must emit it inside accept.
        store.accept(AppStore.Intent.RouteMyGuests)
        assertEquals(listOf(AppStore.Label.Navigate(RouteScreen.Guests)), labels)
        val carl = network.newMember("Carl")
        network.backend.state.lock.withLock { network.backend.state.visits += Visit(carl.id, me.id, System.currentTimeMillis()) }
        // Source.Login marks this emission as a login, which reloads the counters so that the
        // second visit shows as 2.
        profiles.tryEmit(MyProfile.empty().copy(id = me.id, source = MyProfile.Source.Login))
        awaitThat { store.state.guestsCounter == 2 }
    }

    @Test
    fun afterLoginTheDuePermissionsAndAMissingPhotoFollowTheDefaultScreen() {
        // Both runs use this login profile with GameSympathies as the default screen. They differ
        // only in mainPhotoUrl and in the location permission granted between them.
        val login = MyProfile.empty().copy(id = 7, appDefaultScreen = MyProfile.AppDefaultScreen.GameSympathies, source = MyProfile.Source.Login)
        fun chainAfterLogin(profile: MyProfile): AppStore.Label {
            val profiles = MutableSharedFlow<MyProfile?>(extraBufferCapacity = 1)
            // Each run builds a fresh store with the real permissions store and the network's
            // persistent preferences. labels is cleared inside store, so labels.last() is the
            // chain this run's login produced.
            store(myId = 7, profile = profile, profiles = profiles, permissions = PermissionsDataStoreImpl(context),
                prefs = network.preferences.persistentAppPreferencesDataSource)
            profiles.tryEmit(profile)
            return labels.last()
        }

        // With no permission granted and no main photo, the chain adds Permissions and AddAvatar
        // after the default screen.
        assertEquals(
            AppStore.Label.NavigateChain(listOf(RouteScreen.GameSympathies, RouteScreen.Permissions, RouteScreen.AddAvatar)),
            chainAfterLogin(login.copy(mainPhotoUrl = null))
        )
        // Granting fine location on the Robolectric application and setting a photo URL leaves
        // only the default screen.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertEquals(
            AppStore.Label.NavigateChain(listOf(RouteScreen.GameSympathies)),
            chainAfterLogin(login.copy(mainPhotoUrl = "https://photo.example/1.jpg"))
        )
    }

    /** Waits until the condition holds, running the main looper meanwhile. */
    private fun awaitThat(condition: () -> Boolean) {
        // The wait is bounded at sixty seconds. The 50 ms sleep gives the backend and network
        // threads time between looper runs.
        val until = System.currentTimeMillis() + 60_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            // idle runs the tasks now due on the main looper, which is where the real Main
            // dispatcher's coroutines run.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * The defaults give a member whose default screen is GameSympathies, fakes for counters and
     * permissions, no profile changes, and preferences that answer only the saved version.
     */
    private fun store(
        myId: Int,
        mainDispatcher: CoroutineDispatcher = Dispatchers.Unconfined,
        profile: MyProfile = MyProfile.empty().copy(id = myId, appDefaultScreen = MyProfile.AppDefaultScreen.GameSympathies),
        counters: NewEventsCounterDataStore = fake(),
        profiles: Flow<MyProfile?> = emptyFlow(),
        permissions: PermissionsDataStore = fake(),
        prefs: PersistentAppPreferencesDataSource = fake("getLastVersionSaveDeviceHash" to "1.80.16"),
    ): AppStore {
        val dispatchers = object : DispatchersProvider {
            override val main = mainDispatcher
            override val io = Dispatchers.Unconfined
        }
        // The config data source uses the alternative Retrofit and is handed to
        // AuthDataSourceImpl.
        val appConfig = ServerDrivenAppConfigFeatureComponent.createComponent(object : ServerDrivenAppConfigFeatureDependencies {
            override val appConfigApiService: AppConfigApiService = network.altRetrofit.create(AppConfigApiService::class.java)
        }).serverDrivenAppConfigDataSource
        val store = AppStoreFactory(
            storeFactory = DefaultStoreFactory(),
            inAppUpdateRepository = fake(),
            appPreferencesDataSource = prefs,
            userPreferencesDataSource = fake<UserAppPreferencesDataSource>("getToken" to "token", "getTokenFlow" to flowOf("token")),
            myProfileDataSource = fake<MyProfileDataSource>(
                "getMyProfile" to profile,
                "clear" to Unit,
                "observeChanges" to profiles,
            ),
            authDataSource = AuthDataSourceImpl(
                network.altRetrofit.create(SignInApiService::class.java),
                network.retrofit.create(MemberApiService::class.java),
                appConfig,
            ),
            promoRouter = fake(),
            advertisingRepository = fake(),
            popupStarter = fake(),
            newEventsCounterDataStore = counters,
            searchCriteriaDataSource = fake<SearchCriteriaDataSource>("getSearchCriteriaData" to SearchCriteriaData.create()),
            checkVersionDataSource = fake(),
            deviceInfoRepository = fake<DeviceInfoRepository>(),
            pushNotificationChannelsDataStore = fake(),
            permissionsDataStore = permissions,
            globalNewsDataSource = network.news,
            dispatchersProvider = dispatchers
        ).createStore()
        // This collector is never cancelled and keeps appending to labels for as long as the store
        // emits.
        CoroutineScope(Dispatchers.Unconfined).launch { store.labels.collect { labels += it } }
        // Idling lets start-up work posted to a real main dispatcher run, and the clears that
        // follow drop whatever it produced.
        shadowOf(Looper.getMainLooper()).idle()
        labels.clear()
        calls.clear()
        return store
    }

    /**
     * An interface whose named getters answer the given values and whose calls are recorded
     * (criteria set, device token, session token, profile set or cleared); flows are empty, the rest do nothing.
     */
    private inline fun <reified T : Any> fake(vararg answers: Pair<String, Any?>): T {
        val values = answers.toMap()
        // Calls are recorded before the answer is chosen, so a setter that has a mapped answer,
        // such as clear, is still logged.
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "setSearchCriteriaData" -> calls += args[0]
                "setDeviceToken" -> calls += "setDeviceToken=${args[0]}"
                "setToken" -> calls += "token=${args[0]}"
                "setMyProfile" -> calls += args[0]
                "clear" -> calls += "clear"
            }
            when {
                method.name in values -> values[method.name]
                method.name == "equals" -> proxy === args?.get(0)
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "toString" -> T::class.java.simpleName
                Flow::class.java.isAssignableFrom(method.returnType) -> emptyFlow<Any>()
                method.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as T
    }
}
