/*
 * Defines the app shell's store for MVIKotlin. Intents come from the UI and the app's entry
 * points, and Actions come from the bootstrapper. State is what the shell renders, and Labels are
 * one-off navigation and interstitial events. AppBootstrapper runs on the main dispatcher and
 * starts six separate coroutines in its scope. Each one feeds a single source into dispatch: the
 * version check, profile changes, counters, ad items found for observed spots, later token
 * changes, and soft-launch and undefined-member news. Because the coroutines run independently,
 * the order in which actions from different sources arrive is not fixed.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper
import com.bratevan.net.models.entities.innernotifications.InnerNotification
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.routing.api.domain.RouteScreen
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.DeepLinkingDataModel
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.NotificationDataModel
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.SoftLaunchNews
import belrevia.feature.app_events.api.news.UndefinedMemberNews
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.feature.new_events_counter.api.domain.models.Counters
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * App-level store: decides the first screen, routes the drawer and bottom-bar sections, and keeps
 * the profile, counters and open-app advertising flags the shell shows.
 */
interface AppStore : Store<AppStore.Intent, AppStore.State, AppStore.Label> {

    /**
     * The Route* objects carry no data and differ only by type. PromoRouteByTarget instead carries
     * the promo target it was asked for.
     */
    sealed class Intent {
        /**
         * Any of the three entry values can be null, so Init also covers a plain launch with no
         * link, push or widget.
         */
        data class Init(
            val deepLink: DeepLinkingDataModel?,
            val notification: NotificationDataModel?,
            val username: String?
        ) : Intent()
        data object AdvertisingInit : Intent()
        data class AuthByHash(val hash: String) : Intent()
        data class AppLinkHandle(val deepLink: DeepLinkingDataModel) : Intent()
        data class PushNotificationHandle(val notification: NotificationDataModel) : Intent()
        data class InnerNotificationHandle(val notification: InnerNotification) : Intent()
        data class WidgetHandle(val username: String) : Intent()
        data object DisableOpenAppAdvertising : Intent()
        data object EnableOpenAppAdvertising : Intent()
        data object RouteGameOfSympathy : Intent()
        data object RouteMessages : Intent()
        data object RouteMyGuests : Intent()
        data object RouteMyProfile : Intent()
        data object RouteSearch : Intent()
        data object RouteBalance : Intent()
        data object RouteDailyRewards : Intent()
        data object RouteGetAbonement : Intent()
        data object RouteGifts : Intent()
        data object RouteHelp : Intent()
        data object RouteMyPhoto : Intent()
        data object RoutePolls : Intent()
        data object RouteSettings : Intent()
        data object RouteSympathies : Intent()
        data class PromoRouteByTarget(val target: PromoTarget) : Intent()
    }

    /**
     * The data objects mark app lifecycle events with no payload. The data classes carry the
     * profile, counters or interstitial item that the bootstrapper read.
     */
    sealed class Action {
        data object Init : Action()
        data object FirstLaunch : Action()
        data object AfterUpdateVersion : Action()
        data object Login : Action()
        data object Registration : Action()
        data object TokenChanged : Action()
        data object Logout : Action()
        data object SoftLaunch : Action()
        data class UpdateMyProfile(val profile: MyProfile) : Action()
        data class UpdateCounters(val counters: Counters) : Action()
        data class ShowInterstitial(val interstitial: AdGroupEntity.Item) : Action()
    }

    /**
     * The defaults describe a guest before any profile arrives: search as the default screen, free
     * subscription options, zero coins and counters, and open-app advertising allowed but not yet
     * initialized. index depends only on appDefaultScreen. The default Search gives 0,
     * GameSympathies gives 3, and every other screen also falls back to 0.
     */
    data class State(
        val guest: Boolean = true,
        val appDefaultScreen: MyProfile.AppDefaultScreen = MyProfile.AppDefaultScreen.Search,
        val gender: Gender = Gender.Male,
        val photoUrls: List<String> = emptyList(),
        val firstName: String = "",
        val age: Int = 0,
        val isVerified: Boolean = false,
        val locationCity: String = "",
        val profileProgress: Int = 0,
        val subscriptionsOption: SubscriptionsOption = SubscriptionsOption.Free,
        val subscriptionButtonOption: SubscriptionButtonOption = SubscriptionButtonOption.Free,
        val coins: Int = 0,
        val toolbarCounter: Int = 0,
        val messagesCounter: Int = 0,
        val guestsCounter: Int = 0,
        val dailyRewardsCounter: Int = 0,
        val sympathiesCounter: Int = 0,
        val giftsCounter: Int = 0,
        val allowOpenAppAdvertising: Boolean = true,
        val advertisingInitialized: Boolean = false
    ) {
        /** Bottom bar position of the default screen's tab: search is the first, the game the fourth. */
        val index: Int get() = if (appDefaultScreen == MyProfile.AppDefaultScreen.GameSympathies) 3 else 0
    }

    /**
     * Labels are one-shot events for the shell, not state. NavigateChain keeps its screens in list
     * order, and NavigationRoot names no screen.
     */
    sealed class Label {
        data object FirstLaunch : Label()
        data object NavigationRoot : Label()
        data class Navigate(val screen: RouteScreen) : Label()
        data class NavigateChain(val steps: List<RouteScreen>) : Label()
        /**
         * Carries the same item type as Action.ShowInterstitial.
         */
        data class ShowInterstitial(val interstitial: AdGroupEntity.Item) : Label()
    }

    /**
     * Checks the app version once, then turns profile loads, counters, shown interstitials, token
     * changes and global news into actions for as long as the store lives.
     */
    class AppBootstrapper(
        val myProfileDataSource: MyProfileDataSource,
        val userPreferencesDataSource: UserAppPreferencesDataSource,
        appPreferencesDataSource: PersistentAppPreferencesDataSource,
        val newEventsCounterDataStore: NewEventsCounterDataStore,
        val advertisingRepository: AdvertisingRepository,
        val globalNewsDataSource: GlobalNewsDataSource,
        dispatchersProvider: DispatchersProvider,
    ) : CoroutineBootstrapper<Action>(dispatchersProvider.main) {

        /**
         * These re-expose the two constructor parameters that are not properties. As a result,
         * everything injected can be read from the bootstrapper instance passed to runVersionCheck
         * and handleOnMain.
         */
        val storage: PersistentAppPreferencesDataSource = appPreferencesDataSource
        val dispatchers: DispatchersProvider = dispatchersProvider

        /**
         * Every source gets its own launch because collect suspends until its flow ends. Sharing
         * one coroutine would leave each later source waiting behind the one before it.
         */
        override fun invoke() {
            scope.launch {
                runVersionCheck(this@AppBootstrapper, ::dispatch)
            }
            scope.launch {
                // filterNotNull drops null emissions, so onProfileLoaded only ever receives a
                // MyProfile.
                myProfileDataSource.observeChanges()
                    .filterNotNull()
                    .collect { onProfileLoaded(it, ::dispatch) }
            }
            scope.launch {
                newEventsCounterDataStore.observeCounters()
                    .collect { onCountersUpdated(it, ::dispatch) }
            }
            scope.launch {
                // Each observed spot is looked up with getItemForSpot. Spots that yield null are
                // dropped, so onInterstitialShown only gets items that were found.
                advertisingRepository.observeAdSpots()
                    .mapNotNull { advertisingRepository.getItemForSpot(it) }
                    .collect { onInterstitialShown(it, ::dispatch) }
            }
            scope.launch {
                // The stored value is emitted first; only later changes count.
                userPreferencesDataSource.tokenFlow
                    .drop(1)
                    .collect { onTokenChanged(it, ::dispatch) }
            }
            scope.launch {
                // The filter is given exactly two news classes. The chain only runs while it is
                // collected, so the bare collect() at the end is what starts it.
                globalNewsDataSource.newsFlow()
                    .filterByTypes(listOf(SoftLaunchNews::class, UndefinedMemberNews::class))
                    .handleOnMain(this@AppBootstrapper, ::dispatch)
                    .collect()
            }
        }
    }
}
