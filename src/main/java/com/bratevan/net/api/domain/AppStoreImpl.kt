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
 * Store whose intents and bootstrapper actions each go to one handler, with state changed only
 * through the reducer below. autoInit = true starts the bootstrapper as soon as the store is
 * built. The initial state is computed once here from whether the stored token is empty, before
 * any action runs.
 */
internal class AppStoreImpl(
    factory: AppStoreFactory
) : AppStore, Store<AppStore.Intent, AppStore.State, AppStore.Label> by factory.storeFactory.create<Intent, Action, AppStoreFactory.Msg, State, Label>(
    name = "AppStore",
    autoInit = true,
    initialState = State(isTokenEmpty(factory.userPreferencesDataSource)),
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

        /**
         * Handlers that take factory are built anew for every action or intent, so they keep
         * nothing between dispatches. All handlers start on the main dispatcher passed to
         * coroutineExecutorFactory.
         */
        onAction<Action.InitAction> {
            InitActionHandler(factory).onInitAction(it)
        }

        onAction<Action.FirstLaunchAction> {
            FirstLaunchHandler(factory).handleFirstLaunch(it)
        }

        onAction<Action.AfterUpdateVersionAction> {
            AfterUpdateVersionHandler(factory).handleAfterUpdateVersion()
        }

        onAction<Action.LoginAction> {
            LoginHandler(factory).navigateAfterLogin()
        }

        onAction<Action.RegistrationAction> {
            RegistrationHandler(factory).navigateAfterRegistration()
        }

        onAction<Action.TokenChangedAction> {
            TokenChangedHandler(factory).updateGuestStatus(it)
        }

        onAction<Action.LogoutAction> {
            LogoutHandler(factory).handleLogout()
        }

        /**
         * Called on a shared object rather than a fresh instance, with the action passed in.
         */
        onAction<Action.UpdateMyProfileAction> {
            UpdateMyProfileHandler.updateProfileData(it)
        }

        onAction<Action.UpdateCountersAction> {
            UpdateCountersHandler.updateCounters(it)
        }

        onAction<Action.SoftLaunchAction> {
            SoftLaunchHandler(factory).onSoftLaunchAction()
        }

        onAction<Action.ShowInterstitialAction> {
            ShowInterstitialHandler.onShowInterstitialAction(it)
        }

        /**
         * Intents run on the same main dispatcher. Routing intents below carry no data, so their
         * handlers are called without the intent.
         */
        onIntent<Intent.InitIntent> {
            InitIntentHandler(factory).onInitIntent(it)
        }

        onIntent<Intent.AdvertisingInit> {
            AdvertisingInitHandler(factory).onAdvertisingInit()
        }

        onIntent<Intent.AuthByHash> {
            AuthByHashHandler(factory).onAuthByHash(it)
        }

        onIntent<Intent.AppLinkHandle> {
            AppLinkHandleHandler(factory).onAppLinkHandle(it)
        }

        onIntent<Intent.PushNotificationHandle> {
            PushNotificationHandleHandler(factory).onPushNotificationHandle(it)
        }

        onIntent<Intent.InnerNotificationHandle> {
            InnerNotificationHandleHandler(factory).onInnerNotificationHandle(it)
        }

        onIntent<Intent.WidgetHandle> {
            WidgetHandleHandler.onWidgetHandle(it)
        }

        /**
         * Passed as a function reference, so the handler's signature must match the one onIntent
         * expects, and no per-call instance is made.
         */
        onIntent<Intent.DisableOpenAppAdvertising>(
            handler = DisableOpenAppAdvertisingHandler::handleDisableOpenAppAdvertising
        )

        onIntent<Intent.EnableOpenAppAdvertising>(
            handler = EnableOpenAppAdvertisingHandler::handleEnableOpenAppAdvertising
        )

        onIntent<Intent.RouteGameOfSympathyIntent> {
            RouteGameOfSympathyHandler.handleRouteGameOfSympathy()
        }

        onIntent<Intent.RouteMessages> {
            RouteMessagesHandler.handleRouteMessages()
        }

        onIntent<Intent.RouteMyGuests> {
            RouteMyGuestsHandler.handleRouteMyGuests()
        }

        onIntent<Intent.RouteMyProfile> {
            RouteMyProfileHandler.handleRouteMyProfile()
        }

        onIntent<Intent.RouteSearch> {
            RouteSearchHandler.handleRouteSearch()
        }

        onIntent<Intent.RouteBalance> {
            RouteBalanceHandler.handleRouteBalance()
        }

        onIntent<Intent.RouteDailyRewards> {
            RouteDailyRewardsHandler.handleRouteDailyRewards()
        }

        onIntent<Intent.RouteGetAbonement> {
            RouteGetAbonementHandler(factory).handleRouteGetAbonement()
        }

        onIntent<Intent.RouteGifts> {
            RouteGiftsHandler.handleRouteGifts()
        }

        onIntent<Intent.RouteHelp> {
            RouteHelpHandler.handleRouteHelp()
        }

        onIntent<Intent.RouteMyPhoto> {
            RouteMyPhotoHandler.handleRouteMyPhoto()
        }

        onIntent<Intent.RoutePolls> {
            RoutePollsHandler.handleRoutePolls()
        }

        onIntent<Intent.RouteSettings> {
            RouteSettingsHandler.handleRouteSettings()
        }

        onIntent<Intent.RouteSympathies> {
            RouteSympathiesHandler.handleRouteSympathies()
        }

        onIntent<Intent.PromoRouteByTarget> {
            PromoRouteByTargetHandler(factory).handlePromoRouteByTarget(it)
        }

    },
    reducer = { msg ->
        when (msg) {
            is AppStoreFactory.Msg.UpdateMyProfileData -> copy(
                userGeneralScreen = msg.userGeneralScreen,
                gender = msg.gender,
                photoUrls = msg.photoUrls,
                name = msg.name,
                age = msg.age,
                isVerified = msg.isVerified,
                locationCity = msg.locationCity,
                profileProgress = msg.profileProgress,
                subscriptionsOption = msg.subscriptionsOption,
                subscriptionButtonOption = msg.subscriptionButtonOption,
                coins = msg.coins
            )

            is AppStoreFactory.Msg.UpdateCounters -> copy(
                counters = msg.counters,
                messagesCounter = msg.messagesCounter,
                guestsCounter = msg.guestsCounter,
                dailyRewardsCounter = msg.dailyRewardsCounter,
                sympathiesCounter = msg.sympathiesCounter,
                giftsCounter = msg.giftsCounter,
            )

            is AppStoreFactory.Msg.UpdateGuestStatus -> copy(
                guest = msg.guest
            )

            is AppStoreFactory.Msg.ChangeOpenAppAdvertising -> copy(
                allowOpenAppAdvertising = msg.allowOpenAppAdvertising
            )

            // The when has no else branch and is the reducer's result, so every Msg type needs a
            // branch here. These two carry no data and only flip advertisingInited, leaving every
            // other field as it was.
            AppStoreFactory.Msg.AdvertisingInit -> {
                copy(advertisingInited = true)
            }

            AppStoreFactory.Msg.AdvertisingDestroy -> {
                copy(advertisingInited = false)
            }
        }
    },
) {
}
