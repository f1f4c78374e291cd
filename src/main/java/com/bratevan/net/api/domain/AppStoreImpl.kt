/*
 * Builds the app-level MVIKotlin store, delegating every Store member to one store created from
 * the shared factory. The bootstrapper dispatches actions; the executor routes actions and intents
 * by type to separate handler classes on the main dispatcher. Each handler gets the executor scope
 * and the message, and many also get the factory and its data sources. Msg values from the
 * executor are folded into State by the reducer. Because autoInit is true, the store starts, and
 * so runs its bootstrapper, as soon as it is created.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import com.bratevan.net.api.domain.AppStore.Action
import com.bratevan.net.api.domain.AppStore.AppBootstrapper
import com.bratevan.net.api.domain.AppStore.Intent
import com.bratevan.net.api.domain.AppStore.Label
import com.bratevan.net.api.domain.AppStore.State
import belrevia.core.app_preferences.api.domain.isTokenEmpty

/**
 * Has no body of its own: every Store call goes to the store built in the delegate expression
 * below, created once when this class is constructed.
 */
internal class AppStoreImpl(
    factory: AppStoreFactory
) : AppStore, Store<AppStore.Intent, AppStore.State, AppStore.Label> by factory.storeFactory.create<Intent, Action, AppStoreFactory.Msg, State, Label>(
    name = "AppStore",
    autoInit = true,
    initialState = State(factory.userPreferencesDataSource.isTokenEmpty()),
    bootstrapper = AppBootstrapper(
        myProfileDataSource = factory.myProfileDataSource,
        userPreferencesDataSource = factory.userPreferencesDataSource,
        appPreferencesDataSource = factory.appPreferencesDataSource,
        newEventsCounterDataStore = factory.newEventsCounterDataStore,
        advertisingRepository = factory.advertisingRepository,
        globalNewsDataSource = factory.globalNewsDataSource,
        dispatchersProvider = factory.dispatchersProvider,
    ),
    executorFactory = coroutineExecutorFactory(factory.dispatchersProvider.main) {

        onAction<Action.Init> {
            // A new handler is built from the factory for every Init action; no handler instance
            // is reused across actions.
            InitActionHandler(factory).onInitAction(this, it)
        }

        onAction<Action.FirstLaunch> {
            FirstLaunchHandler(factory)(this, it)
        }

        onAction<Action.AfterUpdateVersion> {
            AfterUpdateVersionHandler(factory)(this, it)
        }

        onAction<Action.Login> {
            NavigateAfterLoginAction(factory).navigateAfterLogin(this, it)
        }

        onAction<Action.Registration> {
            NavigateAfterRegistrationAction(factory).navigateAfterRegistration(this, it)
        }

        onAction<Action.TokenChanged> {
            UpdateGuestStatusAction(factory).updateGuestStatus(this, it)
        }

        onAction<Action.Logout> {
            HandleLogoutAction(factory).handleLogout(this, it)
        }

        onAction<Action.UpdateMyProfile> {
            // Unlike the factory-built handlers, these two go through a shared instance and get no
            // factory.
            UpdateProfileDataAction.shared.updateProfileData(this, it)
        }

        onAction<Action.UpdateCounters> {
            UpdateCountersAction.shared.updateCounters(this, it)
        }

        onAction<Action.SoftLaunch> {
            SoftLaunchActionHandler(factory).onSoftLaunchAction(this, it)
        }

        onAction<Action.ShowInterstitial> {
            // Called on the type name itself with no factory and nothing constructed, as the
            // widget intent handler below is too.
            ShowInterstitialActionHandler.onShowInterstitialAction(this, it)
        }

        /**
         * Intents run on the same main dispatcher. Routing intents below carry no data; their
         * handlers get it only to match the handler type.
         */
        onIntent<Intent.Init> {
            // Init comes both as an action and as an intent, each with its own handler class.
            InitIntentHandler(factory).onInitIntent(this, it)
        }

        onIntent<Intent.AdvertisingInit> {
            AdvertisingInitIntentHandler(factory).onAdvertisingInit(this, it)
        }

        onIntent<Intent.AuthByHash> {
            AuthByHashIntentHandler(factory).onAuthByHash(this, it)
        }

        onIntent<Intent.AppLinkHandle> {
            AppLinkHandleIntentHandler(factory).onAppLinkHandle(this, it)
        }

        onIntent<Intent.PushNotificationHandle> {
            PushNotificationHandleIntentHandler(factory).onPushNotificationHandle(this, it)
        }

        onIntent<Intent.InnerNotificationHandle> {
            InnerNotificationHandleIntentHandler(factory).onInnerNotificationHandle(this, it)
        }

        onIntent<Intent.WidgetHandle> {
            WidgetHandleIntentHandler.onWidgetHandle(this, it)
        }

        /**
         * Passed as the handler object itself, so its signature must match the one onIntent
         * expects, and no per-call instance is made.
         */
        onIntent<Intent.DisableOpenAppAdvertising>(
            handler = DisableOpenAppAdvertisingHandler
        )

        onIntent<Intent.EnableOpenAppAdvertising>(
            handler = EnableOpenAppAdvertisingHandler
        )

        /**
         * Most route intents go straight to a handler called with scope and intent and no factory;
         * RouteGetAbonement and PromoRouteByTarget instead build a handler from the factory first.
         */
        onIntent<Intent.RouteGameOfSympathy> {
            RouteGameOfSympathyHandler(this, it)
        }

        onIntent<Intent.RouteMessages> {
            RouteMessagesHandler(this, it)
        }

        onIntent<Intent.RouteMyGuests> {
            RouteMyGuestsHandler(this, it)
        }

        onIntent<Intent.RouteMyProfile> {
            RouteMyProfileHandler(this, it)
        }

        onIntent<Intent.RouteSearch> {
            RouteSearchHandler(this, it)
        }

        onIntent<Intent.RouteBalance> {
            RouteBalanceHandler(this, it)
        }

        onIntent<Intent.RouteDailyRewards> {
            RouteDailyRewardsHandler(this, it)
        }

        onIntent<Intent.RouteGetAbonement> {
            RouteGetAbonementHandler(factory)(this, it)
        }

        onIntent<Intent.RouteGifts> {
            RouteGiftsHandler(this, it)
        }

        onIntent<Intent.RouteHelp> {
            RouteHelpHandler(this, it)
        }

        onIntent<Intent.RouteMyPhoto> {
            RouteMyPhotoHandler(this, it)
        }

        onIntent<Intent.RoutePolls> {
            RoutePollsHandler(this, it)
        }

        onIntent<Intent.RouteSettings> {
            RouteSettingsHandler(this, it)
        }

        onIntent<Intent.RouteSympathies> {
            RouteSympathiesHandler(this, it)
        }

        onIntent<Intent.PromoRouteByTarget> {
            PromoRouteByTargetHandler(factory)(this, it)
        }

    },
    reducer = { msg ->
        when (msg) {
            is AppStoreFactory.Msg.UpdateMyProfileData -> copy(
                appDefaultScreen = msg.userGeneralScreen,
                gender = msg.gender,
                photoUrls = msg.photoUrls,
                firstName = msg.name,
                age = msg.age,
                isVerified = msg.isVerified,
                locationCity = msg.locationCity,
                profileProgress = msg.profileProgress,
                subscriptionsOption = msg.subscriptionsOption,
                subscriptionButtonOption = msg.subscriptionButtonOption,
                coins = msg.coins
            )

            is AppStoreFactory.Msg.UpdateCounters -> copy(
                toolbarCounter = msg.counter,
                messagesCounter = msg.messagesCounter,
                guestsCounter = msg.guestsCounter,
                dailyRewardsCounter = msg.dailyRewardsCounter,
                sympathiesCounter = msg.sympathiesCounter,
                giftsCounter = msg.giftsCounter,
            )

            is AppStoreFactory.Msg.UpdateGuestStatus -> copy(
                guest = msg.isGuest
            )

            is AppStoreFactory.Msg.ChangeOpenAppAdvertising -> copy(
                allowOpenAppAdvertising = msg.isAllow
            )

            // The when has no else branch and is the reducer's result, so every Msg type needs a
            // branch here. These two carry no data and only flip advertisingInitialized, leaving every
            // other field as it was.
            AppStoreFactory.Msg.AdvertisingInit -> {
                // Sets the flag to true; a later AdvertisingDestroy clears it again, so the flag
                // follows whichever of the two came last.
                copy(advertisingInitialized = true)
            }

            // For example, AdvertisingInit then AdvertisingDestroy leaves advertisingInitialized
            // false, while allowOpenAppAdvertising stays as the last ChangeOpenAppAdvertising set
            // it.
            AppStoreFactory.Msg.AdvertisingDestroy -> {
                copy(advertisingInitialized = false)
            }
        }
    },
) {
}
