/*
 * Decides where the app navigates and which session chores run at startup, on deep links and on
 * notifications, for a store built on MVIKotlin. The factory holds the data sources, and
 * createStore hands the factory itself to AppStoreImpl. The internal dispatch functions forward to
 * private handlers, which build route lists from the profile's default screen and from the
 * permission state. When the target member is the current profile, link and notification handlers
 * route directly through onRoute; otherwise they first log in by secure hash and then publish a
 * NavigateChain label. Coroutine work is launched in the executor scope on the io dispatcher, and
 * results leave as labels through scope.publish.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import com.bratevan.net.data.permissions.PermissionsDataStore
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore
import com.bratevan.net.models.entities.innernotifications.InnerNotification
import com.bratevan.net.models.entities.innernotifications.InnerNotificationType
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.hasToken
import belrevia.core.app_preferences.api.domain.isTokenEmpty
import belrevia.core.network.api.core.ApiResult
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.routing.api.domain.RouteScreen
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.DeepLinkingDataModel
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.NotificationDataModel
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.auth.impl.domain.AuthDataSource
import belrevia.feature.device_info.api.domain.DeviceInfoRepository
import belrevia.feature.inapp_update.api.InAppUpdateRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.search_criteria.api.SearchCriteriaData
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds every repository and data source the store's handlers need. Fields marked internal are
 * readable from other code in the module, such as the collectors that receive this factory.
 */
internal class AppStoreFactory(
    internal val storeFactory: StoreFactory,
    private val inAppUpdateRepository: InAppUpdateRepository,
    internal val appPreferencesDataSource: PersistentAppPreferencesDataSource,
    internal val userPreferencesDataSource: UserAppPreferencesDataSource,
    internal val myProfileDataSource: MyProfileDataSource,
    private val authDataSource: AuthDataSource,
    internal val promoRouter: PromoRouter,
    internal val advertisingRepository: AdvertisingRepository,
    internal val popupStarter: PopupStarter,
    internal val newEventsCounterDataStore: NewEventsCounterDataStore,
    private val searchCriteriaDataSource: SearchCriteriaDataSource,
    private val checkVersionDataSource: CheckVersionDataSource,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val pushNotificationChannelsDataStore: PushNotificationChannelsDataStore,
    private val permissionsDataStore: PermissionsDataStore,
    internal val globalNewsDataSource: GlobalNewsDataSource,
    internal val dispatchersProvider: DispatchersProvider
) {

    /**
     * Builds a store with the default State, an executor factory with no handlers and a reducer
     * that returns the state it is given, so any Msg leaves State as it was.
     */
    fun create(): AppStore =
        object : AppStore,
            Store<AppStore.Intent, AppStore.State, AppStore.Label> by storeFactory.create<AppStore.Intent, Nothing, Msg, AppStore.State, AppStore.Label>(
                initialState = AppStore.State(),
                executorFactory = coroutineExecutorFactory {},
                reducer = { this }
            ) {}

    /**
     * The store the app runs: intents and bootstrapper actions go to the handlers in AppStoreImpl.
     */
    fun createStore(): AppStore = AppStoreImpl(this)

    /**
     * Internal entry points that forward to the private builders and handlers below. The handlers
     * take the caller's executor scope, so their coroutines and labels belong to that store.
     */
    internal fun getInitialScreens(): List<RouteScreen> = buildInitialScreens()

    internal fun getWelcomeScreens(): List<RouteScreen> = buildWelcomeScreens()

    internal fun getScreenChain(embedScreen: RouteScreen? = null): List<RouteScreen> = buildScreenChain(embedScreen)

    internal fun dispatchAppLink(
        scope: CoroutineExecutorScope<*, *, *, AppStore.Label>,
        deepLinkDataModel: DeepLinkingDataModel,
        onRoute: (RouteScreen?) -> Unit
    ) = appLinkHandle(scope, deepLinkDataModel, onRoute)

    internal fun dispatchNotificationHandle(
        scope: CoroutineExecutorScope<*, *, *, AppStore.Label>,
        notificationDataModel: NotificationDataModel,
        onRoute: (RouteScreen?) -> Unit
    ) = notificationHandle(scope, notificationDataModel, onRoute)

    /**
     * Returns null for inner notification types that have no route, or when the fields the route
     * needs are missing.
     */
    internal fun dispatchInnerRoute(innerNotification: InnerNotification): RouteScreen? =
        innerNotificationRoute(innerNotification)

    internal fun dispatchAuthByHash(
        scope: CoroutineExecutorScope<*, *, *, AppStore.Label>,
        secureHash: String,
        onSuccess: () -> Unit
    ) = authByHash(scope, secureHash, onSuccess)

    internal fun dispatchAfterLaunch(scope: CoroutineExecutorScope<*, *, *, AppStore.Label>) = doAfterLaunch(scope)

    /**
     * Leaves the previous session behind when a member comes in: its counters and device cache are
     * cleared and the navigation goes back to the root before the new chain is published.
     */
    internal fun resetOnExit(scope: CoroutineExecutorScope<*, *, *, AppStore.Label>) {
        // Cleanup runs first and the NavigationRoot label second.
        clearSession(scope)
        scope.publish(AppStore.Label.NavigationRoot)
    }

    internal companion object {
        /**
         * Runs initAppSession on target, with factory serving only as the receiver of the with
         * block. Unqualified fields inside that extension resolve to target, the extension
         * receiver, ahead of factory.
         */
        fun dispatchAppInit(factory: AppStoreFactory, target: AppStoreFactory) = with(factory) { target.initAppSession() }

        /**
         * Forwards to the private onFirstLaunch, which ends by publishing the FirstLaunch label.
         */
        fun dispatchFirstLaunch(factory: AppStoreFactory, scope: CoroutineExecutorScope<*, *, *, AppStore.Label>) =
            factory.onFirstLaunch(scope)
    }

    /**
     * The list is ordered default tab, then Permissions, then AddAvatar. For example, a Search
     * default, with the permission screen due, location denied and the main photo flagged as
     * avatar, gives [Search, Permissions, AddAvatar]. Default screens other than GameSympathies
     * and Search add nothing.
     */
    private fun buildInitialScreens(): List<RouteScreen> {
        val profile = myProfileDataSource.myProfile
        return buildList {
            when (profile.appDefaultScreen) {
                MyProfile.AppDefaultScreen.GameSympathies -> {
                    add(RouteScreen.GameSympathies)
                }
                MyProfile.AppDefaultScreen.Search -> {
                    add(RouteScreen.Search)
                }
                else -> Unit
            }
            // Permissions is added only while the preference marks it as due and at least one of
            // notifications or location is still not granted.
            if (appPreferencesDataSource.isPermissionScreenDue
                && (!permissionsDataStore.isNotificationsGranted() || !permissionsDataStore.isLocationGranted())
            ) {
                add(RouteScreen.Permissions)
            }
            // A null or empty main photo URL, or a main photo flagged as avatar, both count as
            // having no real photo.
            if (profile.mainPhotoUrl.isNullOrEmpty() || profile.mainPhotoIsAvatar) {
                add(RouteScreen.AddAvatar)
            }
        }
    }

    /**
     * Works like the initial list but puts Welcome between Permissions and AddAvatar. With no
     * known default tab, both permissions granted and a real photo, the result is just [Welcome].
     */
    private fun buildWelcomeScreens(): List<RouteScreen> {
        val profile = myProfileDataSource.myProfile
        return buildList {
            when (profile.appDefaultScreen) {
                MyProfile.AppDefaultScreen.GameSympathies -> {
                    add(RouteScreen.GameSympathies)
                }
                MyProfile.AppDefaultScreen.Search -> {
                    add(RouteScreen.Search)
                }
                else -> Unit
            }
            if (appPreferencesDataSource.isPermissionScreenDue
                && (!permissionsDataStore.isNotificationsGranted() || !permissionsDataStore.isLocationGranted())
            ) {
                add(RouteScreen.Permissions)
            }
            add(RouteScreen.Welcome)
            if (profile.mainPhotoUrl.isNullOrEmpty() || profile.mainPhotoIsAvatar) {
                add(RouteScreen.AddAvatar)
            }
        }
    }

    /**
     * Unlike the other builders, this one puts the embedded screen right after the default tab and
     * never adds AddAvatar. For example, a GameSympathies default with embedScreen Messages, the
     * permission screen due but both permissions granted, gives [GameSympathies, Messages]. A null
     * embedScreen adds nothing.
     */
    internal fun buildScreenChain(embedScreen: RouteScreen? = null): List<RouteScreen> {
        return buildList {
            val profile = myProfileDataSource.myProfile
            when (profile.appDefaultScreen) {
                MyProfile.AppDefaultScreen.GameSympathies -> {
                    add(RouteScreen.GameSympathies)
                }
                MyProfile.AppDefaultScreen.Search -> {
                    add(RouteScreen.Search)
                }
                else -> {}
            }
            embedScreen?.let {
                add(it)
            }
            if (appPreferencesDataSource.isPermissionScreenDue
                && (!permissionsDataStore.isNotificationsGranted() || !permissionsDataStore.isLocationGranted())
            ) {
                add(RouteScreen.Permissions)
            }
        }
    }

    private fun applyDeepLinkParams(deepLinkDataModel: DeepLinkingDataModel) {
        if (deepLinkDataModel.type is DeepLinkingDataModel.Type.Search) {
            val criteria = searchCriteriaDataSource.getSearchCriteriaData()
            // Only Search links rewrite the criteria. A missing minAge, maxAge, region or photo
            // flag keeps the current value. The online filter is always cleared, and the location
            // is forced to Region.
            searchCriteriaDataSource.setSearchCriteriaData(
                data = criteria.copy(
                    ageFrom = deepLinkDataModel.minAge ?: criteria.ageFrom,
                    ageTo = deepLinkDataModel.maxAge ?: criteria.ageTo,
                    geoId = deepLinkDataModel.regionId ?: criteria.geoId,
                    lookPhoto = deepLinkDataModel.withPhoto ?: criteria.lookPhoto,
                    activeType = SearchCriteriaData.ActiveType.All,
                    searchLocationType = SearchCriteriaData.SearchLocationType.Region
                )
            )
        }
        // EmailConfirm links store both the token and the key. Every other type, Search included,
        // stores only the key as the device token.
        if (deepLinkDataModel.type == DeepLinkingDataModel.Type.EmailConfirm) {
            deviceInfoRepository.setDeviceTokenWithKey(deepLinkDataModel.token, deepLinkDataModel.key)
        } else {
            deviceInfoRepository.setDeviceToken(deepLinkDataModel.key)
        }
    }


    /**
     * A link with no memberId is dropped without calling onRoute. For another member, a non-empty
     * secure hash starts authByHash with a callback that applies the link and publishes the full
     * chain, while an empty hash drops the link. For the current member, the link is applied and
     * onRoute receives the mapped screen, which may be null.
     */
    private fun appLinkHandle(
        scope: CoroutineExecutorScope<*, *, *, AppStore.Label>,
        deepLinkDataModel: DeepLinkingDataModel,
        onRoute: (RouteScreen?) -> Unit
    ) {
        val memberId = deepLinkDataModel.memberId ?: return
        if (memberId != myProfileDataSource.myProfile.id) {
            if (deepLinkDataModel.secureAuthHash.isNotEmpty()) {
                authByHash(scope, deepLinkDataModel.secureAuthHash, {
                    applyDeepLinkParams(deepLinkDataModel)
                    val chain = buildScreenChain(getDeepLinkRoute(deepLinkDataModel))
                    scope.publish(AppStore.Label.NavigateChain(chain))
                })
            }
        } else {
            applyDeepLinkParams(deepLinkDataModel)
            onRoute(getDeepLinkRoute(deepLinkDataModel))
        }
    }

    /**
     * Link types not listed here map to null, and the caller passes that null on as the route.
     */
    private fun getDeepLinkRoute(deepLinkingDataModel: DeepLinkingDataModel): RouteScreen? {
        return when (deepLinkingDataModel.type) {
            DeepLinkingDataModel.Type.CommonLikes -> RouteScreen.MatchSympathies
            DeepLinkingDataModel.Type.EmailConfirm -> RouteScreen.ConfirmEmail
            DeepLinkingDataModel.Type.Gifts -> RouteScreen.Gifts
            DeepLinkingDataModel.Type.Guests -> RouteScreen.Guests
            DeepLinkingDataModel.Type.Likes -> RouteScreen.Sympathies
            DeepLinkingDataModel.Type.Messages -> RouteScreen.Messages
            DeepLinkingDataModel.Type.Profile -> RouteScreen.MyProfile
            DeepLinkingDataModel.Type.ProfileSearchCriteria -> RouteScreen.SearchCriteria
            DeepLinkingDataModel.Type.Search -> RouteScreen.Search
            DeepLinkingDataModel.Type.Settings -> RouteScreen.Settings
            else -> null
        }
    }

    /**
     * Follows the same member check as appLinkHandle, but for push data. Instead of applying link
     * parameters, it marks the push as handled before routing.
     */
    private fun notificationHandle(
        scope: CoroutineExecutorScope<*, *, *, AppStore.Label>,
        deepLinkDataModel: NotificationDataModel,
        onRoute: (RouteScreen?) -> Unit
    ) {
        val memberId = deepLinkDataModel.memberId ?: return
        if (memberId != myProfileDataSource.myProfile.id) {
            // Returning on a null or empty hash means the !! on the next line is never reached
            // with null.
            if (deepLinkDataModel.secureAuthHash.isNullOrEmpty()) return
            authByHash(scope, deepLinkDataModel.secureAuthHash!!) {
                cancelPushNotification(deepLinkDataModel)
                val chain = buildScreenChain(notificationRoute(deepLinkDataModel))
                scope.publish(AppStore.Label.NavigateChain(chain))
            }
        } else {
            cancelPushNotification(deepLinkDataModel)
            onRoute(notificationRoute(deepLinkDataModel))
        }
    }

    /**
     * A null pushId skips the call, and Demo notifications are never passed to handlePush. The id
     * is converted with toInt before the type check.
     */
    private fun cancelPushNotification(deepLinkDataModel: NotificationDataModel) {
        val pushId = deepLinkDataModel.pushId?.toInt() ?: return
        if (deepLinkDataModel.type !is NotificationDataModel.Type.Demo) {
            deviceInfoRepository.handlePush(pushId)
        }
    }

    /**
     * Clears the cached profile before observing registration for the hash, then passes every
     * emission to AuthByHashCollector together with this factory, the scope and onSuccess. The
     * work is launched on the io dispatcher, so this returns before authentication finishes.
     */
    private fun authByHash(
        scope: CoroutineExecutorScope<*, *, *, AppStore.Label>,
        secureHash: String,
        onSuccess: () -> Unit
    ) {
        scope.launch(dispatchersProvider.io) {
            myProfileDataSource.resetMyProfile()
            authDataSource.observeRegisterState(secureHash)
                .collect(AuthByHashCollector(this@AppStoreFactory, scope, onSuccess))
        }
    }

    private fun doAfterLaunch(scope: CoroutineExecutorScope<*, *, *, AppStore.Label>) {
        // An empty token means a guest session, so only the guest device info is sent. Otherwise
        // the profile is refreshed and the counters are reset, then loaded from the server.
        if (userPreferencesDataSource.isTokenEmpty()) {
            updateGuestMobileClientInfo(scope)
        } else {
            myProfileDataSource.refresh()

            newEventsCounterDataStore.resetCounters()
            newEventsCounterDataStore.update()
        }
        // The version check runs in both the guest and the member branch. Its results go to
        // AfterLaunchResultCollector with this factory.
        scope.launch(dispatchersProvider.io) {
            checkVersionDataSource.observeCheckVersion()
                .collect(AfterLaunchResultCollector(this@AppStoreFactory))
        }
    }

    /**
     * Sends the client info, saves the device hash, then resets and updates the event counters.
     * None of this is launched in the scope, so the calls happen in order on the caller's thread.
     */
    private fun clearSession(scope: CoroutineExecutorScope<*, *, *, AppStore.Label>) {
        deviceInfoRepository.updateMobileClientInfo()
        deviceInfoRepository.saveDeviceHash()
        newEventsCounterDataStore.resetCounters()
        newEventsCounterDataStore.update()
    }

    /**
     * Stores the fixed version string as the last device-hash save, then creates, updates and
     * prunes the notification channels in that order before publishing FirstLaunch.
     */
    private fun onFirstLaunch(scope: CoroutineExecutorScope<*, *, *, AppStore.Label>) {
        appPreferencesDataSource.lastVersionSaveDeviceHash = "1.80.16"
        pushNotificationChannelsDataStore.createChannels()
        pushNotificationChannelsDataStore.updateChannels()
        pushNotificationChannelsDataStore.removeOutdatedChannels()
        scope.publish(AppStore.Label.FirstLaunch)
    }

    /**
     * Does the same preference and channel work as onFirstLaunch but publishes no label. It sends
     * client info and the device hash only when a token exists.
     */
    private fun AppStoreFactory.initAppSession() {
        appPreferencesDataSource.lastVersionSaveDeviceHash = "1.80.16"
        pushNotificationChannelsDataStore.createChannels()
        pushNotificationChannelsDataStore.updateChannels()
        pushNotificationChannelsDataStore.removeOutdatedChannels()
        val hasToken = userPreferencesDataSource.hasToken()
        if (hasToken) {
            deviceInfoRepository.updateMobileClientInfo()
            deviceInfoRepository.saveDeviceHash()
        }
    }

    /**
     * Retries loading device info on the io dispatcher, waiting 5000 ms after each Loading,
     * service error or network error. It stops on Success, or once a token appears because the
     * user has logged in. For example, two network errors followed by Success take three calls and
     * two 5-second waits.
     */
    private fun updateGuestMobileClientInfo(scope: CoroutineExecutorScope<*, *, *, AppStore.Label>) {
        scope.launch(dispatchersProvider.io) {
            var result = false
            while (!result && userPreferencesDataSource.isTokenEmpty()) {
                when (deviceInfoRepository.loadDeviceInfo()) {
                    is ApiResult.Loading,
                    is ApiResult.ServiceError,
                    is ApiResult.NetworkError -> {
                        delay(5000)
                    }
                    is ApiResult.Success -> {
                        result = true
                    }
                }
            }
        }
    }


    /**
     * Message types used as the store's Msg parameter in create(), where the reducer ignores them
     * and returns the same state.
     */
    internal sealed class Msg {
        data class ChangeOpenAppAdvertising(val isAllow: Boolean) : Msg()

        data class UpdateMyProfileData(
            val userGeneralScreen: MyProfile.AppDefaultScreen,
            val gender: Gender,
            val photoUrls: List<String>,
            val name: String,
            val age: Int,
            val isVerified: Boolean,
            val locationCity: String,
            val profileProgress: Int,
            val subscriptionsOption: SubscriptionsOption,
            val subscriptionButtonOption: SubscriptionButtonOption,
            val coins: Int
        ) : Msg()

        data class UpdateCounters(
            val counter: Int,
            val messagesCounter: Int,
            val guestsCounter: Int,
            val dailyRewardsCounter: Int,
            val sympathiesCounter: Int,
            val giftsCounter: Int
        ) : Msg()

        data object AdvertisingInit : Msg()
        data object AdvertisingDestroy : Msg()

        data class UpdateGuestStatus(val isGuest: Boolean) : Msg()
    }

    /**
     * Gift and Like open the sender's profile only when initUsername is set. PhotoDeclined and
     * PhotosDeclined open a chat only when both initMemberId and initUsername are set, and give
     * null otherwise. Unlisted types also give null.
     */
    private fun notificationRoute(notificationDataModel: NotificationDataModel): RouteScreen? {
        return when (notificationDataModel.type) {
            NotificationDataModel.Type.Gift,
            NotificationDataModel.Type.Like -> notificationDataModel.initUsername?.let { RouteScreen.Profile(it) }

            NotificationDataModel.Type.LikeMatch -> RouteScreen.MatchSympathies

            NotificationDataModel.Type.Message,
            NotificationDataModel.Type.UnreadMessages -> RouteScreen.Messages

            NotificationDataModel.Type.PhotoDeclined,
            NotificationDataModel.Type.PhotosDeclined -> if (notificationDataModel.initUsername == null || notificationDataModel.initMemberId == null) null else RouteScreen.Chat(
                notificationDataModel.initMemberId!!, notificationDataModel.initUsername!!
            )

            NotificationDataModel.Type.Visit -> RouteScreen.Guests
            else -> null
        }
    }

    /**
     * Profile routes need a username, while MESSAGE and PHOTOS_DECLINED need both memberId and
     * username to open a Chat. PHOTOS_ACCEPTED goes to MyPhotos without any check. For example, a
     * LIKE_MATCH with a null username gives null, whereas a push LikeMatch always goes to
     * MatchSympathies.
     */
    private fun innerNotificationRoute(innerNotification: InnerNotification): RouteScreen? {
        return when (innerNotification.type) {
            InnerNotificationType.GIFT -> innerNotification.username?.let { RouteScreen.Profile(it) }
            InnerNotificationType.LIKE -> innerNotification.username?.let { RouteScreen.Profile(it) }
            InnerNotificationType.LIKE_MATCH -> innerNotification.username?.let { RouteScreen.Profile(it) }
            InnerNotificationType.MESSAGE -> if (innerNotification.memberId == null || innerNotification.username == null) null else RouteScreen.Chat(
                innerNotification.memberId!!, innerNotification.username!!
            )

            InnerNotificationType.PHOTOS_ACCEPTED -> RouteScreen.MyPhotos
            InnerNotificationType.PHOTOS_DECLINED -> if (innerNotification.memberId == null || innerNotification.username == null) null else RouteScreen.Chat(
                innerNotification.memberId!!, innerNotification.username!!
            )

            InnerNotificationType.VISIT -> innerNotification.username?.let { RouteScreen.Profile(it) }
            else -> null
        }
    }
}
