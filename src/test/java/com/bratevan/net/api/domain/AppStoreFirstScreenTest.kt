/*
 * Checks which navigation label the app store emits on Init: Auth when the stored token is null,
 * otherwise a chain built from the profile's default screen. labelsOnInit builds the store from
 * AppStoreFactory with a reflective fake for every dependency. Both dispatchers are unconfined, so
 * the work runs inside accept while labels are being collected. The fake helper answers named
 * methods from a map and gives neutral defaults for every other method.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.api.core.ApiResult
import belrevia.core.routing.api.domain.RouteScreen
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The first screen on a cold start, as the store decides it from the stored token: Auth without
 * one, else the member's default chain.
 */
@RunWith(RobolectricTestRunner::class)
class AppStoreFirstScreenTest {

    @Test
    fun withoutTokenTheStoreOpensAuth() {
        assertEquals(listOf(AppStore.Label.Navigate(RouteScreen.Auth)), labelsOnInit(token = null, MyProfile.empty()))
    }

    @Test
    fun withTokenTheStoreOpensTheDefaultChain() {
        // With appDefaultScreen set to GameSympathies, the expected chain holds that one screen.
        val profile = MyProfile.empty().copy(appDefaultScreen = MyProfile.AppDefaultScreen.GameSympathies)
        assertEquals(
            listOf(AppStore.Label.NavigateChain(listOf(RouteScreen.GameSympathies))),
            labelsOnInit(token = "token", profile)
        )
    }

    private fun labelsOnInit(token: String?, profile: MyProfile): List<AppStore.Label> {
        // Unconfined dispatchers start coroutines at once in the caller's thread, up to their
        // first suspension, so the Init work runs inside accept and nothing is left to wait for.
        val dispatchers = object : DispatchersProvider {
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
        }
        // Only the getters the Init path reads get answers: the token and its flow, the profile, a
        // saved version string and a successful device-info load. Every other dependency returns
        // null, false or an empty flow.
        val store = AppStoreFactory(
            storeFactory = DefaultStoreFactory(),
            inAppUpdateRepository = fake(),
            appPreferencesDataSource = fake<PersistentAppPreferencesDataSource>(
                "getLastVersionSaveDeviceHash" to "1.80.16"
            ),
            userPreferencesDataSource = fake<UserAppPreferencesDataSource>(
                "getToken" to token,
                "getTokenFlow" to flowOf(token)
            ),
            myProfileDataSource = fake<MyProfileDataSource>("getMyProfile" to profile),
            authDataSource = fake(),
            promoRouter = fake(),
            advertisingRepository = fake(),
            popupStarter = fake(),
            newEventsCounterDataStore = fake(),
            searchCriteriaDataSource = fake(),
            checkVersionDataSource = fake(),
            deviceInfoRepository = fake("loadDeviceInfo" to ApiResult.Success(Unit)),
            pushNotificationChannelsDataStore = fake(),
            permissionsDataStore = fake(),
            globalNewsDataSource = fake(),
            dispatchersProvider = dispatchers
        ).createStore()
        val labels = mutableListOf<AppStore.Label>()
        // The collector is started before accept so that labels emitted while Init is handled are
        // not missed; with Unconfined it subscribes before launch returns.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { store.labels.collect { labels += it } }
        store.accept(AppStore.Intent.Init(deepLink = null, notification = null, username = null))
        // Cancelling and disposing afterwards keeps the collector and the store from outliving the
        // call.
        collecting.cancel()
        store.dispose()
        return labels
    }

    /** An interface whose named getters answer the given values; flows are empty, the rest do nothing. */
    private inline fun <reified T : Any> fake(vararg answers: Pair<String, Any?>): T {
        val values = answers.toMap()
        // A JDK dynamic proxy implements interfaces only, so T must be an interface.
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when {
                // A mapped name wins over every later rule, and overloads that share a name get
                // the same answer.
                method.name in values -> values[method.name]
                // equals, hashCode and toString are answered by identity and type name so that the
                // proxy can be compared, hashed or printed.
                method.name == "equals" -> proxy === args?.get(0)
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "toString" -> T::class.java.simpleName
                Flow::class.java.isAssignableFrom(method.returnType) -> emptyFlow<Any>()
                // A proxy that returns null for a primitive boolean throws NullPointerException,
                // so booleans default to false.
                method.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as T
    }
}
