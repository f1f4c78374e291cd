/*
 * Builds and holds the application-wide object graph. A Builder collects module instances. The
 * private constructor copies some of them and wires every binding into provider fields in two
 * passes. The public getters and inject() then hand the objects to the rest of the app. Providers
 * wrapped in DoubleCheck create their object on the first get() and return that same object
 * afterwards, while the bare factory fields add no caching. Shared objects such as the Router, the
 * dispatchers, the coroutine scope and the network dependencies flow into most feature bindings,
 * and inject() gives BrateVanApplication a map from dependency interface classes to the providers
 * that features look up.
 */
package com.bratevan.net.di.appscope.component;

import android.content.Context;

import com.github.terrakok.cicerone.Router;
import com.google.common.collect.ImmutableMap;
import com.bratevan.net.ContextHolder;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.BrateVanApplication_MembersInjector;
import com.bratevan.net.presentation.main.PurchaseScreenLauncher;
import com.bratevan.net.data.application.PersistentApplicationDataStore;
import com.bratevan.net.data.chat.ChatImageUrlFactory;
import com.bratevan.net.data.common.CrashlyticsLogImpl_Factory;
import com.bratevan.net.data.common.remotedebug.RemoteDebugApiService;
import com.bratevan.net.data.common.remotedebug.RemoteDebugDataSource;
import com.bratevan.net.data.common.urls.UrlsDataSource;
import com.bratevan.net.data.main.chat.ChatApiService;
import com.bratevan.net.data.main.gifts.GiftApiService;
import com.bratevan.net.data.main.guests.GuestsApiService;
import com.bratevan.net.di.application.retrofit.RetrofitAltModule;
import com.bratevan.net.di.application.retrofit.RetrofitAltModule_ProvideGiftApiServiceFactory;
import com.bratevan.net.di.application.retrofit.RetrofitAltModule_ProvideGuestsApiServiceFactory;
import com.bratevan.net.di.application.retrofit.RetrofitAltModule_ProvideMemberApiServiceFactory;
import com.bratevan.net.di.application.retrofit.RetrofitAltModule_ProvideMemberSpendCoinsApiServiceFactory;
import com.bratevan.net.di.application.retrofit.RetrofitAltModule_ProvideNewChatApiServiceFactory;
import com.bratevan.net.di.application.retrofit.RetrofitAltModule_ProvidePaymentsApiServiceFactory;
import com.bratevan.net.di.application.retrofit.RetrofitAltModule_ProvidePhoneVerifyApiServiceFactory;
import com.bratevan.net.di.application.retrofit.RetrofitAltModule_ProvideRemoteDebugApiServiceFactory;
import com.bratevan.net.di.appscope.module.AboutMemberModule;
import com.bratevan.net.di.appscope.module.AboutMemberModule_ProvideAboutMemberFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.AboutMemberModule_ProvideAboutMemberFeatureDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.AboutSubscriptionModule;
import com.bratevan.net.di.appscope.module.AboutSubscriptionModule_ProvideAboutMemberFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.AboutSubscriptionModule_ProvideAboutSubscriptionFeatureDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.ActivityManagerModule;
import com.bratevan.net.di.appscope.module.ActivityManagerModule_ProvideActivityManagerFeatureApiFactory;
import com.bratevan.net.di.appscope.module.ActivityManagerModule_ProvideActivityManagerFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.AdvertisingModule;
import com.bratevan.net.di.appscope.module.AdvertisingModule_ProvideAdvertisingDependenciesFactory;
import com.bratevan.net.di.appscope.module.AdvertisingModule_ProvideAdvertisingDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.AdvertisingModule_ProvideAdvertisingRepositoryFactory;
import com.bratevan.net.di.appscope.module.AgreeLanguagesStoreModule;
import com.bratevan.net.di.appscope.module.AgreeLanguagesStoreModule_ProvideAgreeLanguagesDependenciesFactory;
import com.bratevan.net.di.appscope.module.AgreeLanguagesStoreModule_ProvideEditPropertyDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.AndroidModule;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideAppFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideAppDatabaseFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideAppEventsFeatureApiFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideAppLocaleFeatureApiFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideAppLocaleFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideAppPreferencesApiFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideAppPreferencesDependenciesFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideApplicationCoroutineScopeFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideBillingServiceFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideBuildConfigDataSourceFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideChatListFeatureApiFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideChatListFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideContextFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideContextHolderFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideBelreviaWorkerFactoryFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideDeviceInfoApiFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideDeviceInfoCoreDependenciesFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideEventLoggingDataSourceFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideFavoriteMembersWidgetApiFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideMyProfileFeatureApiFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideMyProfileFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideNetworkApiFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideNetworkCoreDependenciesFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideNetworkHostDataStoreFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideNewMembersWidgetApiFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvidePermissionsDataStoreFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvidePersistentApplicationDataStoreFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvidePersistentDataPreferencesFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvidePushNotificationChannelsDataStoreFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvidePushNotificationsFeatureApiFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvidePushNotificationsFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideRemoteDebugDataSourceFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideResourcesFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideSchedulersProviderFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideSmsRetrieverFeatureApiFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideSmsRetrieverFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideUnsetMessagesDataStoreFactory;
import com.bratevan.net.di.appscope.module.AndroidModule_ProvideUrlsDataSourceFactory;
import com.bratevan.net.di.appscope.module.AppSettingsModule;
import com.bratevan.net.di.appscope.module.AppSettingsModule_ProvideAppSettingsFeatureApiFactory;
import com.bratevan.net.di.appscope.module.AppSettingsModule_ProvideAppSettingsFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.AppVariantsModule;
import com.bratevan.net.di.appscope.module.AppVariantsModule_ProvideAppVariantsFeatureApiFactory;
import com.bratevan.net.di.appscope.module.AuthComponent;
import com.bratevan.net.di.appscope.module.AuthComponent_ProvideAuthFeatureApiFactory;
import com.bratevan.net.di.appscope.module.AuthComponent_ProvideAuthFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.AuthComponent_ProvideAuthFeatureDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.BounceModule;
import com.bratevan.net.di.appscope.module.BounceModule_ProvideBounceDataSourceFactory;
import com.bratevan.net.di.appscope.module.BounceModule_ProvideBounceDependenciesFactory;
import com.bratevan.net.di.appscope.module.BounceModule_ProvideBounceDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.ColumnSwitcherModule;
import com.bratevan.net.di.appscope.module.ColumnSwitcherModule_ProvideColumnSwitcherDependenciesFactory;
import com.bratevan.net.di.appscope.module.ColumnSwitcherModule_ProvideColumnSwitcherDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.ConfirmEmailModule;
import com.bratevan.net.di.appscope.module.ConfirmEmailModule_ProvideConfirmEmailFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.ConfirmEmailModule_ProvideConfirmEmailFeatureDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.CoreRoutingModule;
import com.bratevan.net.di.appscope.module.CoreRoutingModule_ProvideGlobalRoutingFactory;
import com.bratevan.net.di.appscope.module.CountryCodesModule;
import com.bratevan.net.di.appscope.module.CountryCodesModule_ProvideCountryCodesDependenciesFactory;
import com.bratevan.net.di.appscope.module.CountryCodesModule_ProvideCountryCodesDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.DailyRewardModule;
import com.bratevan.net.di.appscope.module.DailyRewardModule_ProvideDailyRewardFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.DailyRewardModule_ProvideDailyRewardFeatureDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.DatabaseModule;
import com.bratevan.net.di.appscope.module.DatabaseModule_ProvideUnlockLikesDaoFactory;
import com.bratevan.net.di.appscope.module.DebugLoggerModule;
import com.bratevan.net.di.appscope.module.DebugLoggerModule_ProvideDebugLoggerFeatureApiFactory;
import com.bratevan.net.di.appscope.module.DebugLoggerModule_ProvideDebugLoggerFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.DeviceAccountsModule;
import com.bratevan.net.di.appscope.module.DeviceAccountsModule_ProvideDeviceAccountsFeatureApiFactory;
import com.bratevan.net.di.appscope.module.DeviceAccountsModule_ProvideDeviceAccountsFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.DeviceInfoModule;
import com.bratevan.net.di.appscope.module.DeviceInfoModule_ProvideDeviceInfoFeatureApiFactory;
import com.bratevan.net.di.appscope.module.DeviceInfoModule_ProvideDeviceInfoFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.DisplayModule;
import com.bratevan.net.di.appscope.module.DisplayModule_ProvideDisplayParametersDataSourceFactory;
import com.bratevan.net.di.appscope.module.EditPropertyStoreModule;
import com.bratevan.net.di.appscope.module.EditPropertyStoreModule_ProvideEditPropertyDependenciesFactory;
import com.bratevan.net.di.appscope.module.EditPropertyStoreModule_ProvideEditPropertyDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.EventsLoggerModule;
import com.bratevan.net.di.appscope.module.EventsLoggerModule_ProvideEventLoggerFeatureApiFactory;
import com.bratevan.net.di.appscope.module.EventsLoggerModule_ProvideEventsLoggerFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.FavoriteWidgetModule;
import com.bratevan.net.di.appscope.module.FavoriteWidgetModule_ProvideFavoriteMembersWidgetDependenciesFactory;
import com.bratevan.net.di.appscope.module.FavoriteWidgetModule_ProvideFavoriteMembersWidgetDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.FavoriteWidgetModule_ProvideFavoritesWidgetStatusDataStoreFactory;
import com.bratevan.net.di.appscope.module.GetAbonementModule;
import com.bratevan.net.di.appscope.module.GetAbonementModule_ProvideGetAbonementDependenciesFactory;
import com.bratevan.net.di.appscope.module.GetAbonementModule_ProvideGetCoinsDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.GetCoinsModule;
import com.bratevan.net.di.appscope.module.GetCoinsModule_ProvideGetCoinsDependenciesFactory;
import com.bratevan.net.di.appscope.module.GetCoinsModule_ProvideGetCoinsDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.GlobalNavigationModule;
import com.bratevan.net.di.appscope.module.GlobalNavigationModule_ProvideAppRoutingFactory;
import com.bratevan.net.di.appscope.module.GlobalNavigationModule_ProvideNavigatorHolderFactory;
import com.bratevan.net.di.appscope.module.GlobalNavigationModule_ProvideRouterFactory;
import com.bratevan.net.di.appscope.module.GlobalNewsModule;
import com.bratevan.net.di.appscope.module.GlobalNewsModule_ProvideGlobalNewsProviderFactory;
import com.bratevan.net.di.appscope.module.ImageCacheModule;
import com.bratevan.net.di.appscope.module.ImageCacheModule_ProvideImagesCacheRepositoryFactory;
import com.bratevan.net.di.appscope.module.InAppBillingModule;
import com.bratevan.net.di.appscope.module.InAppBillingModule_ProvideInAppBillingFeatureApiFactory;
import com.bratevan.net.di.appscope.module.InAppBillingModule_ProvideInAppBillingFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.InAppBillingModule_ProvideInAppBillingFeatureDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.InAppReviewModule;
import com.bratevan.net.di.appscope.module.InAppReviewModule_ProvideInAppReviewDependenciesFactory;
import com.bratevan.net.di.appscope.module.InAppReviewModule_ProvideInAppReviewDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.InAppUpdateModule;
import com.bratevan.net.di.appscope.module.InAppUpdateModule_ProvideInAppUpdateRepositoryFactory;
import com.bratevan.net.di.appscope.module.InviteFriendsModule;
import com.bratevan.net.di.appscope.module.InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.LikeButtonModule;
import com.bratevan.net.di.appscope.module.LikeButtonModule_ProvideLikeButtonDependenciesFactory;
import com.bratevan.net.di.appscope.module.LikeButtonModule_ProvideLikeButtonDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.LikeOrNotModule;
import com.bratevan.net.di.appscope.module.LikeOrNotModule_ProvideLikeOrNotFeatureApiFactory;
import com.bratevan.net.di.appscope.module.LikeOrNotModule_ProvideLikeOrNotFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.LikedListModule;
import com.bratevan.net.di.appscope.module.LikedListModule_ProvideLikedListFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.LikedListModule_ProvideMapLikedListFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.LocalNavigationModule;
import com.bratevan.net.di.appscope.module.LocalNavigationModule_ProvideLocalNavigationHolderFactory;
import com.bratevan.net.di.appscope.module.LocationModule;
import com.bratevan.net.di.appscope.module.LocationModule_ProvideLocationDependenciesFactory;
import com.bratevan.net.di.appscope.module.LocationModule_ProvideLocationFeatureApiFactory;
import com.bratevan.net.di.appscope.module.MainAppModule;
import com.bratevan.net.di.appscope.module.MainAppModule_ProvideMainDependenciesFactory;
import com.bratevan.net.di.appscope.module.MainAppModule_ProvideMainDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.NameInternationalStoreModule;
import com.bratevan.net.di.appscope.module.NameInternationalStoreModule_ProvideNameInternationalDependenciesFactory;
import com.bratevan.net.di.appscope.module.NameInternationalStoreModule_ProvideNameInternationalDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.NewEventsCounterFeatureModule;
import com.bratevan.net.di.appscope.module.NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureApiFactory;
import com.bratevan.net.di.appscope.module.NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.NewMembersWidgetModule;
import com.bratevan.net.di.appscope.module.NewMembersWidgetModule_ProvideFavoriteMembersWidgetDependenciesFactory;
import com.bratevan.net.di.appscope.module.NewMembersWidgetModule_ProvideNewMembersWidgetDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.NewMembersWidgetModule_ProvideNewMembersWidgetStatusDataStoreFactory;
import com.bratevan.net.di.appscope.module.PhoneNumberConfirmPopupModule;
import com.bratevan.net.di.appscope.module.PhoneNumberConfirmPopupModule_ProvideMapPopupsFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.PhoneNumberConfirmPopupModule_ProvidePopupsFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.PhoneNumberModule;
import com.bratevan.net.di.appscope.module.PhoneNumberModule_ProvidePhoneNumberFeatureApiFactory;
import com.bratevan.net.di.appscope.module.PhoneNumberModule_ProvidePhoneNumberFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.PopupInternationalStoreModule;
import com.bratevan.net.di.appscope.module.PopupInternationalStoreModule_ProvidePopupInternationalDependenciesFactory;
import com.bratevan.net.di.appscope.module.PopupInternationalStoreModule_ProvidePopupInternationalDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.PopupsModule;
import com.bratevan.net.di.appscope.module.PopupsModule_ProvidePopupStarterFactory;
import com.bratevan.net.di.appscope.module.PopupsModule_ProvidePopupsFeatureApiFactory;
import com.bratevan.net.di.appscope.module.PopupsModule_ProvidePopupsFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.ProfileModule;
import com.bratevan.net.di.appscope.module.ProfileModule_ProvideProfileDependenciesFactory;
import com.bratevan.net.di.appscope.module.ProfileModule_ProvideProfileDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.PromoRouterModule;
import com.bratevan.net.di.appscope.module.PromoRouterModule_ProvidePromoRouterFactory;
import com.bratevan.net.di.appscope.module.QuarantineModule;
import com.bratevan.net.di.appscope.module.QuarantineModule_ProvideMapQuarantinePopupFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.QuarantineModule_ProvideQuarantinePopupFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.RewardLikeModule;
import com.bratevan.net.di.appscope.module.RewardLikeModule_ProvideRewardLikeDependenciesFactory;
import com.bratevan.net.di.appscope.module.RewardLikeModule_ProvideRewardLikeDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.SearchCriteriaModule;
import com.bratevan.net.di.appscope.module.SearchCriteriaModule_ProvideSearchCriteriaDependenciesFactory;
import com.bratevan.net.di.appscope.module.SearchCriteriaModule_ProvideSearchCriteriaDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.SearchCriteriaModule_ProvideSearchCriteriaFeatureApiFactory;
import com.bratevan.net.di.appscope.module.SearchMembersModule;
import com.bratevan.net.di.appscope.module.SearchMembersModule_ProvideSearchMembersDependenciesFactory;
import com.bratevan.net.di.appscope.module.SearchMembersModule_ProvideSearchMembersDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.SelectRegionStoreModule;
import com.bratevan.net.di.appscope.module.SelectRegionStoreModule_ProvideSelectRegionDependenciesFactory;
import com.bratevan.net.di.appscope.module.SelectRegionStoreModule_ProvideSelectRegionDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.ServerDrivenAppConfigModule;
import com.bratevan.net.di.appscope.module.ServerDrivenAppConfigModule_ProvideServerDrivenAppConfigFeatureApiFactory;
import com.bratevan.net.di.appscope.module.ServerDrivenAppConfigModule_ProvideServerDrivenAppConfigFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.SimilarUsersModule;
import com.bratevan.net.di.appscope.module.SimilarUsersModule_ProvideSimilarUsersDependenciesFactory;
import com.bratevan.net.di.appscope.module.SimilarUsersModule_ProvideSimilarUsersDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.SocialNetworksModule;
import com.bratevan.net.di.appscope.module.SocialNetworksModule_ProvideSocialNetworksFeatureApiFactory;
import com.bratevan.net.di.appscope.module.SocialNetworksModule_ProvideSocialNetworksFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.SpeakLanguagesStoreModule;
import com.bratevan.net.di.appscope.module.SpeakLanguagesStoreModule_ProvideSpeakLanguagesDependenciesFactory;
import com.bratevan.net.di.appscope.module.SpeakLanguagesStoreModule_ProvideSpeakLanguagesDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.TelegramAuthComponent;
import com.bratevan.net.di.appscope.module.TelegramAuthComponent_ProvideTelegramAuthFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.TelegramAuthComponent_ProvideTelegramAuthFeatureDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.TrialTariffPopupModule;
import com.bratevan.net.di.appscope.module.TrialTariffPopupModule_ProvideMapTrialTariffPopupFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.TrialTariffPopupModule_ProvideTrialTariffPopupFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.UnlockLikesModule;
import com.bratevan.net.di.appscope.module.UnlockLikesModule_ProvideUnlockLikesDependenciesFactory;
import com.bratevan.net.di.appscope.module.UnlockLikesModule_ProvideUnlockLikesDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.UploadPhotosModule;
import com.bratevan.net.di.appscope.module.UploadPhotosModule_ProvideUploadPhotosFeatureApiFactory;
import com.bratevan.net.di.appscope.module.UploadPhotosModule_ProvideUploadPhotosFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.module.UserModule;
import com.bratevan.net.di.appscope.module.UserModule_ProvideChatImageUrlFactoryFactory;
import com.bratevan.net.di.appscope.module.UserModule_ProvideGiftDataSourceFactory;
import com.bratevan.net.di.appscope.module.UserModule_ProvidePortionMessagesMapperFactory;
import com.bratevan.net.di.appscope.module.WheelFortuneModule;
import com.bratevan.net.di.appscope.module.WheelFortuneModule_ProvideWheelFortuneDependenciesIntoMapFactory;
import com.bratevan.net.di.appscope.module.WheelFortuneModule_ProvideWheelFortuneFeatureDependenciesFactory;
import com.bratevan.net.di.appscope.worker.BelreviaWorkerFactory;
import com.bratevan.net.impl.di.MainDependencies;
import com.bratevan.net.models.mappers.main.chat.PortionMessagesMapper;
import com.bratevan.net.presentation.routing.LocalCiceroneHolder;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.app_preferences.impl.di.AppPreferencesDependencies;
import belrevia.core.app_variants.api.domain.BuildConfigDataSource;
import belrevia.core.device_info.api.CoreDeviceInfoApi;
import belrevia.core.device_info.impl.di.DeviceInfoCoreDependencies;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService;
import belrevia.core.network.impl.di.NetworkCoreDependencies;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.DispatchersProviderImpl_Factory;
import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.core.utils.database.AppDatabase;
import belrevia.core.utils.database.unsetmessages.UnsetMessagesDataStore;
import belrevia.core.utils.domain.ImagesCacheRepository;
import belrevia.core.utils.routing.AppRouting;
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi;
import belrevia.feature.activity_manager.impl.di.ActivityManagerFeatureDependencies;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.advertising.impl.presentation.profile_ad.binder.di.AdvertisingDependencies;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_settings.api.AppSettingsFeatureApi;
import belrevia.feature.app_settings.impl.di.AppSettingsFeatureDependencies;
import belrevia.feature.app_settings.impl.domain.about_member.di.AboutMemberFeatureDependencies;
import belrevia.feature.app_settings.impl.domain.about_subscription.di.AboutSubscriptionFeatureDependencies;
import belrevia.feature.auth.impl.di.AuthFeatureDependencies;
import belrevia.feature.chat_list.api.ChatListFeatureApi;
import belrevia.feature.chat_list.impl.di.ChatListFeatureDependencies;
import belrevia.feature.daily_reward.impl.di.DailyRewardDependencies;
import belrevia.feature.daily_reward.impl.di.invite.InviteFriendsDependencies;
import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies;
import belrevia.feature.email_confirm_popup.impl.di.ConfirmEmailFeatureDependencies;
import belrevia.feature.get_abonement.impl.di.GetAbonementDependencies;
import belrevia.feature.gifts.impl.di.GiftsFeatureDependencies;
import belrevia.feature.gifts.impl.di.GiftsFeatureModule;
import belrevia.feature.gifts.impl.di.GiftsFeatureModule_ProvideGiftsFeatureDependenciesFactory;
import belrevia.feature.gifts.impl.di.GiftsFeatureModule_ProvideProfileDependenciesIntoMapFactory;
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi;
import belrevia.feature.inapp_billing.impl.di.GetCoinsDependencies;
import belrevia.feature.inapp_billing.impl.di.InAppBillingFeatureDependencies;
import belrevia.feature.inapp_billing.impl.presentation.coins.reward.like.di.RewardLikeDependencies;
import belrevia.feature.inapp_review.impl.presentation.di.InAppReviewDependencies;
import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi;
import belrevia.feature.like_or_not.impl.presentation.like_button.di.LikeButtonDependencies;
import belrevia.feature.like_or_not.impl.presentation.unlock_likes.di.UnlockLikesDependencies;
import belrevia.feature.liked_list.impl.di.LikedListFeatureDependencies;
import belrevia.feature.location.api.LocationFeatureApi;
import belrevia.feature.location.impl.di.LocationDependencies;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.my_profile_impl.data.di.MyProfileFeatureDependencies;
import belrevia.feature.my_profile_impl.presentation.edit_property.di.EditPropertyDependencies;
import belrevia.feature.my_profile_impl.presentation.international.agreed_languages.di.AgreedLanguagesDependencies;
import belrevia.feature.my_profile_impl.presentation.international.name_international.di.NameInternationalDependencies;
import belrevia.feature.my_profile_impl.presentation.international.popup_international.di.PopupInternationalDependencies;
import belrevia.feature.my_profile_impl.presentation.international.speak_languages.di.SpeakLanguagesDependencies;
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;
import belrevia.feature.new_events_counter.impl.di.NewEventsCounterFeatureDependencies;
import belrevia.feature.phone_number.impl.presentation.country_codes.di.CountryCodesDependencies;
import belrevia.feature.phone_number_confirm_popup.impl.di.PhoneNumberConfirmPopupFeatureDependencies;
import belrevia.feature.popups.api.PopupsFeatureApi;
import belrevia.feature.popups.api.domain.PopupStarter;
import belrevia.feature.popups.impl.di.PopupsFeatureDependencies;
import belrevia.feature.profile.impl.presentation.profile.di.ProfileDependencies;
import belrevia.feature.profile.impl.presentation.similar_users.di.SimilarUsersDependencies;
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi;
import belrevia.feature.push_notifications.impl.di.PushNotificationsFeatureDependencies;
import belrevia.feature.quarantine.impl.di.QuarantinePopupFeatureDependencies;
import belrevia.feature.regions.impl.presentation.di.SelectRegionDependencies;
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi;
import belrevia.feature.search_criteria.impl.di.SearchCriteriaDependencies;
import belrevia.feature.search_members.impl.di.SearchMembersDependencies;
import belrevia.feature.search_members.impl.presentation.column_switcher.di.ColumnSwitcherDependencies;
import belrevia.feature.server_driven_app_config.api.ServerDrivenAppConfigFeatureApi;
import belrevia.feature.telegram_auth.impl.di.TelegramAuthFeatureDependencies;
import belrevia.feature.top_member.impl.di.BounceDependencies;
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureDependencies;
import belrevia.feature.widget_favorite_members.api.FavoriteMembersWidgetApi;
import belrevia.feature.widget_favorite_members.impl.di.FavoriteMembersWidgetDependencies;
import belrevia.widget.new_members.api.NewMembersWidgetApi;
import belrevia.widget.new_members.impl.di.NewMembersWidgetDependencies;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent. The constructor is private, so the only way to build one is
 * Builder.build(). The provider fields are assigned once, during construction, and never
 * reassigned, so every getter sees the same wiring. A DoubleCheck field yields one instance per
 * DaggerAppComponent. Two components built from two builders share nothing this class caches.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Module references copied from the builder and kept after construction because later methods
     * pass them straight to static provide methods. The builder requires androidModule. build()
     * fills every other module with a default when it is unset, so none of these fields is null
     * here.
     */
    private final AndroidModule androidModule;

    /**
     * Read only by activityManagerFeatureApi(), which passes it to provideChecked together with
     * the cached activity manager dependencies.
     */
    private final ActivityManagerModule activityManagerModule;

    /**
     * Read by getGiftApi, getGuestsApi, getMemberSpendCoinsApi, getChatApi and
     * remoteDebugApiService(). Each of them pairs it with a CoreNetworkApi freshly obtained from
     * getCoreNetworkApi().
     */
    private final RetrofitAltModule retrofitAltModule;

    private final EventsLoggerModule eventsLoggerModule;

    private final AppVariantsModule appVariantsModule;

    /**
     * Read by getInAppBillingFeatureApi, which builds the API from the cached
     * inAppBillingFeatureDependencies on each call.
     */
    private final InAppBillingModule inAppBillingModule;

    /**
     * Read by popupsFeatureApiMethod, which builds the popups API from the cached
     * popupsFeatureDependencies on each call.
     */
    private final PopupsModule popupsModule;

    /**
     * Read by getNewEventsCounterFeatureApi and newEventsCounterFeatureDependenciesProvider. Those
     * two methods rebuild both the dependencies and the API on each call.
     */
    private final NewEventsCounterFeatureModule newEventsCounterFeatureModule;

    private final UserModule userModule;

    private final SearchCriteriaModule searchCriteriaModule;

    private final AppSettingsModule appSettingsModule;

    /**
     * Read only by getLocalCiceroneHolder, which calls the module directly. Any sharing of the
     * holder between calls is decided inside LocalNavigationModule.
     */
    private final LocalNavigationModule localNavigationModule;

    /**
     * Read by getPromoRouter, which builds a promo router around the cached Router on each call.
     */
    private final PromoRouterModule promoRouterModule;

    private final InAppUpdateModule inAppUpdateModule;

    /**
     * Read by getLocationFeatureApi, which combines it with the cached locationDependencies.
     */
    private final LocationModule locationModule;

    /**
     * Factory over AndroidModule's context. Most bindings below take it as an argument, so it is
     * assigned first in initializeCoreBindings. If it were assigned later, the create() calls
     * above it would capture null.
     */
    private AndroidModule_ProvideContextFactory context;

    /**
     * The one Router of this component. DoubleCheck builds it on the first get() and returns the
     * same instance afterwards. It goes to globalRouting, appRouting, promoRouter, many feature
     * dependency bindings, getRouter() and getPromoRouter().
     */
    private Provider router;

    /**
     * Cached routing object built from context and router. It is passed to popups, auth, main,
     * edit property, similar users, profile and like button dependencies.
     */
    private Provider globalRouting;

    /**
     * Cached dispatcher provider. The same instance is injected into BrateVanApplication, returned
     * by getDispatchersProvider and handed to most feature bindings. It also feeds
     * applicationCoroutineScope.
     */
    private Provider dispatchersProvider;

    /**
     * Cached coroutine scope built from dispatchersProvider. Bindings that take it all receive
     * this single scope.
     */
    private Provider applicationCoroutineScope;

    /**
     * Unscoped factory over AndroidModule. getAppEventsFeatureApi calls the same module method
     * directly rather than going through this field.
     */
    private AndroidModule_ProvideAppEventsFeatureApiFactory appEventsFeatureApi;

    /**
     * Cached device-info inputs built from context. deviceInfoApi and coreDeviceInfoApi() both
     * build their API from this one object.
     */
    private Provider deviceInfoCoreDependencies;

    /**
     * Unscoped factory over the cached device-info dependencies. Its only consumer here is
     * networkCoreDependencies.
     */
    private AndroidModule_ProvideDeviceInfoApiFactory deviceInfoApi;

    /**
     * Unscoped factory with no inputs besides its module. It feeds app preferences, network,
     * social networks, auth and telegramAuthFeatureDependencies.
     */
    private AppVariantsModule_ProvideAppVariantsFeatureApiFactory appVariantsFeatureApi;

    /**
     * Cached preference inputs built from context and appVariantsFeatureApi.
     * getCoreAppPreferencesApi builds an API from this same object on every call.
     */
    private Provider appPreferencesDependencies;

    /**
     * Unscoped factory over appPreferencesDependencies. It is passed to network, widgets, activity
     * manager, my profile, billing, auth, main and several other bindings.
     */
    private AndroidModule_ProvideAppPreferencesApiFactory appPreferencesApi;

    /**
     * Cached network inputs combining device info, preferences, app variants and app events. Every
     * CoreNetworkApi this class hands out is built from this one object, either by
     * getCoreNetworkApi() or by the networkApi factory.
     */
    private Provider networkCoreDependencies;

    /**
     * Factory not wrapped in DoubleCheck. This class adds no caching between the cached network
     * dependencies and each consumer that asks for a CoreNetworkApi.
     */
    private AndroidModule_ProvideNetworkApiFactory networkApi;

    /**
     * Cached search-criteria inputs. The API field below and the map entry
     * searchCriteriaDependenciesIntoMap both reuse this object.
     */
    private Provider searchCriteriaDependencies;

    /**
     * Cached search criteria API. The new-members widget, my-profile, search-members and main
     * bindings take it, so it is assigned before all of them.
     */
    private Provider<SearchCriteriaFeatureApi> searchCriteriaFeatureApiField;

    /**
     * Cached status store for the new-members widget, built from context. The favorite widget
     * keeps a separate store in favoritesWidgetStatusDataStore.
     */
    private Provider newMembersWidgetStatusDataStore;

    /**
     * Cached inputs of the new-members widget. The worker factory's API factory,
     * newMembersWidgetApiMethod and the map entry all read this one object.
     */
    private Provider newMembersWidgetDependencies;

    /**
     * Factory handed to the worker factory. newMembersWidgetApiMethod builds its own API from the
     * same cached dependencies instead of calling this field.
     */
    private AndroidModule_ProvideNewMembersWidgetApiFactory newMembersWidgetApi;

    /**
     * Cached locale inputs built from context. Through appLocaleFeatureApi they reach only the
     * favorite widget dependencies.
     */
    private Provider appLocaleFeatureDependencies;

    private AndroidModule_ProvideAppLocaleFeatureApiFactory appLocaleFeatureApi;

    /**
     * Cached status store for the favorite-members widget, built from context and passed only to
     * favoriteMembersWidgetDependencies.
     */
    private Provider favoritesWidgetStatusDataStore;

    /**
     * Cached inputs of the favorite-members widget. The worker factory's API factory,
     * favoriteMembersWidgetApi() and the map entry all read this object.
     */
    private Provider favoriteMembersWidgetDependencies;

    /**
     * Factory handed to the worker factory. favoriteMembersWidgetApi() builds the API by a direct
     * provide call instead.
     */
    private AndroidModule_ProvideFavoriteMembersWidgetApiFactory favoriteMembersWidgetApiField;

    /**
     * Chat service factory over networkApi, passed only to belreviaWorkerFactory. getChatApi
     * builds its own service through getCoreNetworkApi().
     */
    private RetrofitAltModule_ProvideNewChatApiServiceFactory newChatApiService;

    /**
     * Factory over the module's ContextHolder. The my-profile dependencies, the notification
     * channels store and resources take it instead of the plain context.
     */
    private AndroidModule_ProvideContextHolderFactory contextHolder;

    private Provider activityManagerDependencies;

    /**
     * Factory over the cached activity manager dependencies. It is passed to popups, advertising,
     * billing, social networks, device accounts, billing service, in-app update and in-app review.
     */
    private ActivityManagerModule_ProvideActivityManagerFeatureApiFactory activityManagerFeatureApiField;

    private Provider popupsFeatureDependencies;

    /**
     * Unscoped factory over the cached popups dependencies. It is passed to my profile,
     * popupStarter, auth, main and several popup and coins features.
     */
    private PopupsModule_ProvidePopupsFeatureApiFactory popupsFeatureApiField;

    private Provider myProfileFeatureDependencies;

    /**
     * Unscoped factory over the cached my-profile dependencies. Almost every feature binding below
     * takes it, so it is assigned early in the first pass.
     */
    private AndroidModule_ProvideMyProfileFeatureApiFactory myProfileFeatureApiField;

    /**
     * Unscoped host store factory built from context. Its only consumer is chatImageUrlFactory.
     */
    private AndroidModule_ProvideNetworkHostDataStoreFactory networkHostDataStore;

    /**
     * Cached URL factory built from the host store. portionMessagesMapper and
     * getChatImageUrlFactory share it.
     */
    private Provider chatImageUrlFactory;

    /**
     * Cached mapper built from the my-profile API and the chat image URL factory. It is shared by
     * the worker factory and getPortionMessagesMapper.
     */
    private Provider portionMessagesMapper;

    /**
     * Cached worker factory assembled from app events, both widget APIs, the chat service and the
     * message mapper. injectMembers hands it to the application.
     */
    private Provider belreviaWorkerFactory;

    /**
     * Cached global news source built from app events. The application, eventLoggingDataSource and
     * getGlobalNewsDataSource share it.
     */
    private Provider globalNewsDataSource;

    /**
     * Cached push notification inputs built from context. The API factory and
     * getPushNotificationsFeatureApi both read this one object.
     */
    private Provider pushNotificationsFeatureDependencies;

    private Provider eventsLoggerFeatureDependencies;

    /**
     * Cached image cache built from context. It is shared by advertisingRepository,
     * giftDataSource, searchMembersDependencies and getImagesCacheRepository.
     */
    private Provider imagesCacheRepository;

    /**
     * Cached advertising repository with nine inputs. Chat list, billing, liked list, coins,
     * advertising, search members, main and getAdvertisingRepository all receive this same
     * instance.
     */
    private Provider advertisingRepository;

    private AndroidModule_ProvidePushNotificationsFeatureApiFactory pushNotificationsFeatureApi;

    private Provider appSettingsFeatureDependencies;

    /**
     * Cached settings API over cached settings dependencies. Chat list, confirm email, about
     * member and about subscription take this provider.
     */
    private Provider<AppSettingsFeatureApi> appSettingsFeatureApi;

    /**
     * Not wrapped in DoubleCheck. Neither this nor the API factory below adds caching, so the
     * new-events-counter objects are not held here.
     */
    private NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureDependenciesFactory newEventsCounterFeatureDependencies;

    private NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureApiFactory newEventsCounterFeatureApi;

    /**
     * Cached chat list inputs. getChatListFeatureApi builds a new API around this one object on
     * each call.
     */
    private Provider chatListFeatureDependencies;

    /**
     * Factory over the cached events logger dependencies. It is passed to billing and
     * get-abonement dependencies.
     */
    private EventsLoggerModule_ProvideEventLoggerFeatureApiFactory eventLoggerFeatureApi;

    private Provider debugLoggerFeatureDependencies;

    /**
     * Factory over cached debug logger dependencies that are built from networkApi alone. It is
     * passed to billing and get-abonement dependencies.
     */
    private DebugLoggerModule_ProvideDebugLoggerFeatureApiFactory debugLoggerFeatureApi;

    /**
     * Cached billing inputs with twelve arguments, including the Router directly.
     * getInAppBillingFeatureApi, inAppBillingFeatureApi and the map entry all read this object.
     */
    private Provider inAppBillingFeatureDependencies;

    /**
     * Cached popup starter built from the popups API factory. It is returned by getPopupStarter.
     */
    private Provider popupStarter;

    private RetrofitAltModule_ProvideGiftApiServiceFactory giftApiService;

    private Provider giftDataSource;

    /**
     * Cached navigator holder built from the global navigation module. It reaches the graph only
     * through mainDependencies.
     */
    private Provider navigatorHolder;

    /**
     * Cached routing built from the shared Router. It is passed to liked list and returned by
     * getAppRouting.
     */
    private Provider appRouting;

    private Provider displayParametersDataSource;

    /**
     * Unscoped database factory. Whether repeated get() calls return one database is decided
     * inside AndroidModule, and appDatabase() goes to the module by its own call.
     */
    private AndroidModule_ProvideAppDatabaseFactory appDatabaseProvider;

    /**
     * Unscoped dependencies factory. Because the API above it is cached, these dependencies are
     * built only when likeOrNotFeatureApi is first resolved.
     */
    private LikeOrNotModule_ProvideLikeOrNotFeatureDependenciesFactory likeOrNotDependencies;

    private Provider likeOrNotFeatureApi;

    /**
     * Map entry for InAppBillingFeatureDependencies. It wraps the cached billing dependencies, so
     * a feature that looks up this key gets the same instance the billing API uses.
     */
    private InAppBillingModule_ProvideInAppBillingFeatureDependenciesIntoMapFactory inAppBillingDependenciesIntoMap;

    private RetrofitAltModule_ProvidePhoneVerifyApiServiceFactory phoneVerifyApiService;

    private Provider smsRetrieverFeatureDependencies;

    private AndroidModule_ProvideSmsRetrieverFeatureApiFactory smsRetrieverFeatureApi;

    private Provider phoneNumberFeatureDependencies;

    private PhoneNumberModule_ProvidePhoneNumberFeatureApiFactory phoneNumberFeatureApi;

    /**
     * Unscoped inputs of the phone confirmation popup. The map factory below wraps this field, so
     * no instance is held by this class.
     */
    private PhoneNumberConfirmPopupModule_ProvidePopupsFeatureDependenciesFactory phoneNumberConfirmPopupDependencies;

    private PhoneNumberConfirmPopupModule_ProvideMapPopupsFeatureDependenciesFactory phoneNumberConfirmPopupDependenciesIntoMap;

    /**
     * Unscoped factory over the cached billing dependencies. It is passed to trial tariff, about
     * member, daily reward, coins, invite friends, wheel fortune and reward like.
     */
    private InAppBillingModule_ProvideInAppBillingFeatureApiFactory inAppBillingFeatureApi;

    private Provider trialTariffPopupDependencies;

    private TrialTariffPopupModule_ProvideMapTrialTariffPopupFeatureDependenciesFactory trialTariffPopupDependenciesIntoMap;

    /**
     * Member service factory over networkApi. It feeds eventLoggingDataSource, auth and main
     * dependencies.
     */
    private RetrofitAltModule_ProvideMemberApiServiceFactory memberApiService;

    private Provider socialNetworksFeatureDependencies;

    private SocialNetworksModule_ProvideSocialNetworksFeatureApiFactory socialNetworksFeatureApi;

    private Provider deviceAccountsFeatureDependencies;

    private DeviceAccountsModule_ProvideDeviceAccountsFeatureApiFactory deviceAccountsFeatureApi;

    private Provider uploadPhotosDependencies;

    private UploadPhotosModule_ProvideUploadPhotosFeatureApiFactory uploadPhotosFeatureApi;

    private Provider serverDrivenAppConfigFeatureDependencies;

    /**
     * Cached server-driven config API. The same instance goes to the application, auth and
     * deviceInfoFeatureDependencies.
     */
    private Provider serverDrivenAppConfigFeatureApi;

    /**
     * Unscoped event logging source built from context, global news, member service, network,
     * dispatchers and scope. Its only consumer is auth.
     */
    private AndroidModule_ProvideEventLoggingDataSourceFactory eventLoggingDataSource;

    private Provider authFeatureDependencies;

    private AuthComponent_ProvideAuthFeatureDependenciesIntoMapFactory authDependenciesIntoMap;

    private Provider telegramAuthFeatureDependencies;

    private TelegramAuthComponent_ProvideTelegramAuthFeatureDependenciesIntoMapFactory telegramAuthDependenciesIntoMap;

    /**
     * Unscoped promo router factory over the cached Router. It is passed to liked list,
     * advertising, search members and main. getPromoRouter builds its own instance.
     */
    private PromoRouterModule_ProvidePromoRouterFactory promoRouter;

    /**
     * Each ...Dependencies / ...DependenciesIntoMap pair that follows works the same way. The
     * first field builds a feature's inputs and the second wraps it for dependencyMap, so the map
     * value resolves to whatever the first field yields.
     */
    private LikedListModule_ProvideLikedListFeatureDependenciesFactory likedListDependencies;

    private LikedListModule_ProvideMapLikedListFeatureDependenciesFactory likedListDependenciesIntoMap;

    private Provider confirmEmailDependencies;

    private ConfirmEmailModule_ProvideConfirmEmailFeatureDependenciesIntoMapFactory confirmEmailDependenciesIntoMap;

    private Provider aboutMemberDependencies;

    private AboutMemberModule_ProvideAboutMemberFeatureDependenciesIntoMapFactory aboutMemberDependenciesIntoMap;

    private Provider aboutSubscriptionDependencies;

    private AboutSubscriptionModule_ProvideAboutSubscriptionFeatureDependenciesIntoMapFactory aboutSubscriptionDependenciesIntoMap;

    private QuarantineModule_ProvideQuarantinePopupFeatureDependenciesFactory quarantineDependencies;

    private QuarantineModule_ProvideMapQuarantinePopupFeatureDependenciesFactory quarantineDependenciesIntoMap;

    private DailyRewardModule_ProvideDailyRewardFeatureDependenciesFactory dailyRewardDependencies;

    private DailyRewardModule_ProvideDailyRewardFeatureDependenciesIntoMapFactory dailyRewardDependenciesIntoMap;

    private GetCoinsModule_ProvideGetCoinsDependenciesFactory getCoinsDependencies;

    private GetCoinsModule_ProvideGetCoinsDependenciesIntoMapFactory getCoinsDependenciesIntoMap;

    private InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesFactory inviteFriendsDependencies;

    private InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesIntoMapFactory inviteFriendsDependenciesIntoMap;

    private WheelFortuneModule_ProvideWheelFortuneFeatureDependenciesFactory wheelFortuneFeatureDependencies;

    private WheelFortuneModule_ProvideWheelFortuneDependenciesIntoMapFactory wheelFortuneDependenciesIntoMap;

    private RetrofitAltModule_ProvidePaymentsApiServiceFactory paymentsApiService;

    private AndroidModule_ProvideBillingServiceFactory billingService;

    private GetAbonementModule_ProvideGetAbonementDependenciesFactory getAbonementDependencies;

    private GetAbonementModule_ProvideGetCoinsDependenciesIntoMapFactory getAbonementDependenciesIntoMap;

    private RetrofitAltModule_ProvideMemberSpendCoinsApiServiceFactory memberSpendCoinsApiService;

    private UnlockLikesModule_ProvideUnlockLikesDependenciesFactory unlockLikesDependencies;

    private UnlockLikesModule_ProvideUnlockLikesDependenciesIntoMapFactory unlockLikesDependenciesIntoMap;

    /**
     * Cached bounce data source built from network and my-profile APIs. It is passed only to
     * bounceDependencies.
     */
    private Provider bounceDataSource;

    private BounceModule_ProvideBounceDependenciesFactory bounceDependencies;

    private BounceModule_ProvideBounceDependenciesIntoMapFactory bounceDependenciesIntoMap;

    private AdvertisingModule_ProvideAdvertisingDependenciesFactory advertisingDependencies;

    private AdvertisingModule_ProvideAdvertisingDependenciesIntoMapFactory advertisingDependenciesIntoMap;

    private SearchMembersModule_ProvideSearchMembersDependenciesFactory searchMembersDependencies;

    private SearchMembersModule_ProvideSearchMembersDependenciesIntoMapFactory searchMembersDependenciesIntoMap;

    private SearchCriteriaModule_ProvideSearchCriteriaDependenciesIntoMapFactory searchCriteriaDependenciesIntoMap;

    /**
     * Unscoped update repository with seven inputs. It is passed only to mainDependencies.
     */
    private InAppUpdateModule_ProvideInAppUpdateRepositoryFactory inAppUpdateRepository;

    private AuthComponent_ProvideAuthFeatureApiFactory authFeatureApi;

    private Provider deviceInfoFeatureDependencies;

    private DeviceInfoModule_ProvideDeviceInfoFeatureApiFactory deviceInfoFeatureApi;

    private Provider pushNotificationChannelsDataStore;

    private Provider permissionsDataStore;

    /**
     * Unscoped main-screen inputs with nineteen arguments, the widest binding here. They are
     * reached through mainDependenciesIntoMap.
     */
    private MainAppModule_ProvideMainDependenciesFactory mainDependencies;

    private MainAppModule_ProvideMainDependenciesIntoMapFactory mainDependenciesIntoMap;

    private FavoriteWidgetModule_ProvideFavoriteMembersWidgetDependenciesIntoMapFactory favoriteMembersWidgetDependenciesIntoMap;

    private NewMembersWidgetModule_ProvideNewMembersWidgetDependenciesIntoMapFactory newMembersWidgetDependenciesIntoMap;

    private Provider inAppReviewDependencies;

    private InAppReviewModule_ProvideInAppReviewDependenciesIntoMapFactory inAppReviewDependenciesIntoMap;

    private CountryCodesModule_ProvideCountryCodesDependenciesFactory countryCodesDependencies;

    private CountryCodesModule_ProvideCountryCodesDependenciesIntoMapFactory countryCodesDependenciesIntoMap;

    private Provider editPropertyDependencies;

    private EditPropertyStoreModule_ProvideEditPropertyDependenciesIntoMapFactory editPropertyDependenciesIntoMap;

    private Provider selectRegionDependencies;

    private SelectRegionStoreModule_ProvideSelectRegionDependenciesIntoMapFactory selectRegionDependenciesIntoMap;

    private SimilarUsersModule_ProvideSimilarUsersDependenciesFactory similarUsersDependencies;

    private SimilarUsersModule_ProvideSimilarUsersDependenciesIntoMapFactory similarUsersDependenciesIntoMap;

    /**
     * Resources factory built from contextHolder. Its only consumer is profileDependencies.
     */
    private AndroidModule_ProvideResourcesFactory resources;

    private ProfileModule_ProvideProfileDependenciesFactory profileDependencies;

    private ProfileModule_ProvideProfileDependenciesIntoMapFactory profileDependenciesIntoMap;

    private LikeButtonModule_ProvideLikeButtonDependenciesFactory likeButtonDependencies;

    private LikeButtonModule_ProvideLikeButtonDependenciesIntoMapFactory likeButtonDependenciesIntoMap;

    private RewardLikeModule_ProvideRewardLikeDependenciesFactory rewardLikeDependencies;

    private RewardLikeModule_ProvideRewardLikeDependenciesIntoMapFactory rewardLikeDependenciesIntoMap;

    private GiftsFeatureModule_ProvideGiftsFeatureDependenciesFactory giftsFeatureDependencies;

    private GiftsFeatureModule_ProvideProfileDependenciesIntoMapFactory giftsFeatureDependenciesIntoMap;

    private Provider speakLanguagesDependencies;

    private SpeakLanguagesStoreModule_ProvideSpeakLanguagesDependenciesIntoMapFactory speakLanguagesDependenciesIntoMap;

    private Provider agreeLanguagesDependencies;

    private AgreeLanguagesStoreModule_ProvideEditPropertyDependenciesIntoMapFactory agreeLanguagesDependenciesIntoMap;

    private Provider nameInternationalDependencies;

    private NameInternationalStoreModule_ProvideNameInternationalDependenciesIntoMapFactory nameInternationalDependenciesIntoMap;

    private ColumnSwitcherModule_ProvideColumnSwitcherDependenciesFactory columnSwitcherDependencies;

    private ColumnSwitcherModule_ProvideColumnSwitcherDependenciesIntoMapFactory columnSwitcherDependenciesIntoMap;

    private Provider popupInternationalDependencies;

    private PopupInternationalStoreModule_ProvidePopupInternationalDependenciesIntoMapFactory popupInternationalDependenciesIntoMap;

    /**
     * Cached DAO built over the unscoped database factory. It is assigned in the second pass and
     * not read by any method in this class.
     */
    private Provider unlockLikesDao;

    /**
     * Cached location inputs built from context. It is assigned last, and getLocationFeatureApi
     * reads it.
     */
    private Provider locationDependencies;

    /**
     * Runs only from Builder.build(), after build() has filled every optional module. A builder
     * that skipped build() would leave those modules null here.
     */
    private DaggerAppComponent(Builder builder) {
        // Copies the module references later methods need. The wiring passes below read the
        // builder again through the same static accessors, so both paths see the same module
        // objects.
        this.androidModule = Builder.androidModuleAccessor(builder);
        this.activityManagerModule = Builder.activityManagerModule(builder);
        this.retrofitAltModule = Builder.retrofitAltModule(builder);
        this.eventsLoggerModule = Builder.eventsLoggerModule(builder);
        this.appVariantsModule = Builder.appVariantsModule(builder);
        this.inAppBillingModule = Builder.inAppBillingModuleAccessor(builder);
        this.popupsModule = Builder.popupsModule(builder);
        this.newEventsCounterFeatureModule = Builder.newEventsCounterFeatureModule(builder);
        this.userModule = Builder.userModule(builder);
        this.searchCriteriaModule = Builder.searchCriteriaModule(builder);
        this.appSettingsModule = Builder.appSettingsModule(builder);
        this.localNavigationModule = Builder.localNavigationModule(builder);
        this.promoRouterModule = Builder.promoRouterModule(builder);
        this.inAppUpdateModule = Builder.inAppUpdateModule(builder);
        this.locationModule = Builder.locationModule(builder);
        // Must run before initializeFeatureBindings. The second pass starts by wrapping
        // inviteFriendsDependencies and reads context, router and other fields set here. Reversing
        // the calls would hand nulls to those factories.
        initializeCoreBindings(builder);
        initializeFeatureBindings(builder);
    }

    /**
     * Returns an empty Builder. setAndroidModule must be called before build(), and
     * setRetrofitAltModule is the only other setter.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Calls provideChecked with the cached activity manager dependencies on every call, so the
     * dependencies are shared but no API object is cached here. Its only caller is injectMembers.
     */
    private ActivityManagerFeatureApi activityManagerFeatureApi() {
        return ActivityManagerModule_ProvideActivityManagerFeatureApiFactory.provideChecked(this.activityManagerModule, (ActivityManagerFeatureDependencies) this.activityManagerDependencies.get());
    }

    /**
     * Builds a device-info API from the cached dependencies on each call. Its only caller is
     * getUrlsDataSource.
     */
    private CoreDeviceInfoApi coreDeviceInfoApi() {
        return AndroidModule_ProvideDeviceInfoApiFactory.provideChecked(this.androidModule, (DeviceInfoCoreDependencies) this.deviceInfoCoreDependencies.get());
    }

    /**
     * Builds the favorite-members widget API from the cached widget dependencies on each call. Its
     * only caller is injectMembers.
     */
    private FavoriteMembersWidgetApi favoriteMembersWidgetApi() {
        return AndroidModule_ProvideFavoriteMembersWidgetApiFactory.provideChecked(this.androidModule, (FavoriteMembersWidgetDependencies) this.favoriteMembersWidgetDependencies.get());
    }

    /**
     * Builds a new immutable map on each call. Keys are dependency interface classes and values
     * are the stored IntoMap factories. Only references are put, so no feature dependency object
     * is created while the map is built.
     */
    private Map dependencyMap() {
        // The expected size of 37 matches the 37 put calls. A second put with an existing key
        // makes build() throw IllegalArgumentException, as Guava's ImmutableMap does for
        // duplicates. Example: a lookup with GetAbonementDependencies.class returns
        // getAbonementDependenciesIntoMap, and GetCoinsDependencies.class returns
        // getCoinsDependenciesIntoMap.
        return ImmutableMap.builderWithExpectedSize(37).put(InAppBillingFeatureDependencies.class, this.inAppBillingDependenciesIntoMap).put(PhoneNumberConfirmPopupFeatureDependencies.class, this.phoneNumberConfirmPopupDependenciesIntoMap).put(TrialTariffPopupFeatureDependencies.class, this.trialTariffPopupDependenciesIntoMap).put(AuthFeatureDependencies.class, this.authDependenciesIntoMap).put(TelegramAuthFeatureDependencies.class, this.telegramAuthDependenciesIntoMap).put(LikedListFeatureDependencies.class, this.likedListDependenciesIntoMap).put(ConfirmEmailFeatureDependencies.class, this.confirmEmailDependenciesIntoMap).put(AboutMemberFeatureDependencies.class, this.aboutMemberDependenciesIntoMap).put(AboutSubscriptionFeatureDependencies.class, this.aboutSubscriptionDependenciesIntoMap).put(QuarantinePopupFeatureDependencies.class, this.quarantineDependenciesIntoMap).put(DailyRewardDependencies.class, this.dailyRewardDependenciesIntoMap).put(GetCoinsDependencies.class, this.getCoinsDependenciesIntoMap).put(InviteFriendsDependencies.class, this.inviteFriendsDependenciesIntoMap).put(WheelFortuneDependencies.class, this.wheelFortuneDependenciesIntoMap).put(GetAbonementDependencies.class, this.getAbonementDependenciesIntoMap).put(UnlockLikesDependencies.class, this.unlockLikesDependenciesIntoMap).put(BounceDependencies.class, this.bounceDependenciesIntoMap).put(AdvertisingDependencies.class, this.advertisingDependenciesIntoMap).put(SearchMembersDependencies.class, this.searchMembersDependenciesIntoMap).put(SearchCriteriaDependencies.class, this.searchCriteriaDependenciesIntoMap).put(MainDependencies.class, this.mainDependenciesIntoMap).put(FavoriteMembersWidgetDependencies.class, this.favoriteMembersWidgetDependenciesIntoMap).put(NewMembersWidgetDependencies.class, this.newMembersWidgetDependenciesIntoMap).put(InAppReviewDependencies.class, this.inAppReviewDependenciesIntoMap).put(CountryCodesDependencies.class, this.countryCodesDependenciesIntoMap).put(EditPropertyDependencies.class, this.editPropertyDependenciesIntoMap).put(SelectRegionDependencies.class, this.selectRegionDependenciesIntoMap).put(SimilarUsersDependencies.class, this.similarUsersDependenciesIntoMap).put(ProfileDependencies.class, this.profileDependenciesIntoMap).put(LikeButtonDependencies.class, this.likeButtonDependenciesIntoMap).put(RewardLikeDependencies.class, this.rewardLikeDependenciesIntoMap).put(GiftsFeatureDependencies.class, this.giftsFeatureDependenciesIntoMap).put(SpeakLanguagesDependencies.class, this.speakLanguagesDependenciesIntoMap).put(AgreedLanguagesDependencies.class, this.agreeLanguagesDependenciesIntoMap).put(NameInternationalDependencies.class, this.nameInternationalDependenciesIntoMap).put(ColumnSwitcherDependencies.class, this.columnSwitcherDependenciesIntoMap).put(PopupInternationalDependencies.class, this.popupInternationalDependenciesIntoMap).build();
    }

    /**
     * Rebuilds the new-events-counter inputs on every call. Context and app events come straight
     * from AndroidModule, the network API from getCoreNetworkApi(), and the coroutine scope and
     * dispatchers from the cached providers. It does not use the
     * newEventsCounterFeatureDependencies field.
     */
    private NewEventsCounterFeatureDependencies newEventsCounterFeatureDependenciesProvider() {
        return NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureDependenciesFactory.provideChecked(this.newEventsCounterFeatureModule, AndroidModule_ProvideContextFactory.provideChecked(this.androidModule), AndroidModule_ProvideAppEventsFeatureApiFactory.provideChecked(this.androidModule), getCoreNetworkApi(), (ApplicationCoroutineScope) this.applicationCoroutineScope.get(), (DispatchersProvider) this.dispatchersProvider.get());
    }

    /**
     * Builds the preferences object from the module context on each call. Its only caller is
     * getPersistentApplicationDataStore.
     */
    private PersistentDataPreferences_ persistentDataPreferences() {
        return AndroidModule_ProvidePersistentDataPreferencesFactory.providePersistentDataPreferences(this.androidModule, AndroidModule_ProvideContextFactory.provideChecked(this.androidModule));
    }

    /**
     * Pairs retrofitAltModule with a CoreNetworkApi obtained on this call. Its only caller is
     * getRemoteDebugDataSource.
     */
    private RemoteDebugApiService remoteDebugApiService() {
        return RetrofitAltModule_ProvideRemoteDebugApiServiceFactory.checkedProvide(this.retrofitAltModule, getCoreNetworkApi());
    }

    /**
     * First wiring pass. Each create() captures the current field values, so a field used as an
     * argument must already be assigned above the line that uses it, or that factory keeps null
     * for good. Only providers are assigned here. Objects are built later, when something calls
     * get().
     */
    private void initializeCoreBindings(final Builder builder) {
        // Assigned first because router-independent bindings from device info to location take it
        // as their context argument.
        this.context = AndroidModule_ProvideContextFactory.create(Builder.androidModuleAccessor(builder));
        // The Router has no inputs beyond its module, so it can come second. globalRouting on the
        // next line already needs it.
        this.router = DoubleCheck.provider(GlobalNavigationModule_ProvideRouterFactory.create(Builder.globalNavigationModule(builder)));
        // Needs both context and router, which is why it follows them.
        this.globalRouting = DoubleCheck.provider(CoreRoutingModule_ProvideGlobalRoutingFactory.create(Builder.coreRoutingModule(builder), this.context, this.router));
        // Has no module argument and no inputs. It must precede the coroutine scope, which is
        // built from it.
        this.dispatchersProvider = DoubleCheck.provider(DispatchersProviderImpl_Factory.create());
        // Wraps the scope in DoubleCheck so every binding that takes applicationCoroutineScope
        // gets one scope driven by the shared dispatchers.
        this.applicationCoroutineScope = DoubleCheck.provider(AndroidModule_ProvideApplicationCoroutineScopeFactory.create(Builder.androidModuleAccessor(builder), this.dispatchersProvider));
        // Left unscoped. Each get() goes back to AndroidModule, and any sharing of the app events
        // object is decided there.
        this.appEventsFeatureApi = AndroidModule_ProvideAppEventsFeatureApiFactory.create(Builder.androidModuleAccessor(builder));
        // Device-info inputs depend only on context and are cached. The network dependencies four
        // lines below take the API built over them.
        this.deviceInfoCoreDependencies = DoubleCheck.provider(AndroidModule_ProvideDeviceInfoCoreDependenciesFactory.create(Builder.androidModuleAccessor(builder), this.context));
        this.deviceInfoApi = AndroidModule_ProvideDeviceInfoApiFactory.create(Builder.androidModuleAccessor(builder), this.deviceInfoCoreDependencies);
        // App variants come before preferences and network because both take this factory as an
        // argument.
        this.appVariantsFeatureApi = AppVariantsModule_ProvideAppVariantsFeatureApiFactory.create(Builder.appVariantsModule(builder));
        // Preferences need context and app variants. They are cached so the network dependencies,
        // widgets and features all read one preferences source.
        this.appPreferencesDependencies = DoubleCheck.provider(AndroidModule_ProvideAppPreferencesDependenciesFactory.create(Builder.androidModuleAccessor(builder), this.context, this.appVariantsFeatureApi));
        this.appPreferencesApi = AndroidModule_ProvideAppPreferencesApiFactory.create(Builder.androidModuleAccessor(builder), this.appPreferencesDependencies);
        // Needs deviceInfoApi, appPreferencesApi, appVariantsFeatureApi and appEventsFeatureApi,
        // which is why all four are assigned above it. It is cached, so the network stack inputs
        // exist once per component.
        this.networkCoreDependencies = DoubleCheck.provider(AndroidModule_ProvideNetworkCoreDependenciesFactory.create(Builder.androidModuleAccessor(builder), this.context, this.deviceInfoApi, this.appPreferencesApi, this.appVariantsFeatureApi, this.appEventsFeatureApi));
        // Every network-using binding below takes this factory. Moving it lower would leave them
        // holding null.
        this.networkApi = AndroidModule_ProvideNetworkApiFactory.create(Builder.androidModuleAccessor(builder), this.networkCoreDependencies);
        // Search criteria inputs are cached and need network, app events, scope and dispatchers,
        // all assigned above.
        this.searchCriteriaDependencies = DoubleCheck.provider(SearchCriteriaModule_ProvideSearchCriteriaDependenciesFactory.create(Builder.searchCriteriaModule(builder), this.context, this.networkApi, this.appEventsFeatureApi, this.applicationCoroutineScope, this.dispatchersProvider));
        // Cached API over the cached inputs. The new-members widget, my profile, search members
        // and main take it, so it must stay ahead of them.
        this.searchCriteriaFeatureApiField = DoubleCheck.provider(SearchCriteriaModule_ProvideSearchCriteriaFeatureApiFactory.create(Builder.searchCriteriaModule(builder), this.searchCriteriaDependencies));
        // A separate cached status store for the new-members widget, built from context only.
        this.newMembersWidgetStatusDataStore = DoubleCheck.provider(NewMembersWidgetModule_ProvideNewMembersWidgetStatusDataStoreFactory.create(Builder.newMembersWidgetModule(builder), this.context));
        // Takes the search criteria API and the widget's own status store, both assigned just
        // above. Caching keeps one dependencies object for the API factory, the map entry and
        // newMembersWidgetApiMethod.
        this.newMembersWidgetDependencies = DoubleCheck.provider(NewMembersWidgetModule_ProvideFavoriteMembersWidgetDependenciesFactory.create(Builder.newMembersWidgetModule(builder), this.context, this.networkApi, this.appEventsFeatureApi, this.searchCriteriaFeatureApiField, this.appPreferencesApi, this.newMembersWidgetStatusDataStore, this.applicationCoroutineScope, this.dispatchersProvider));
        this.newMembersWidgetApi = AndroidModule_ProvideNewMembersWidgetApiFactory.create(Builder.androidModuleAccessor(builder), this.newMembersWidgetDependencies);
        // Locale inputs are cached and built from context. Their API factory on the next line is
        // passed only to the favorite widget dependencies.
        this.appLocaleFeatureDependencies = DoubleCheck.provider(AndroidModule_ProvideAppLocaleFeatureDependenciesFactory.create(Builder.androidModuleAccessor(builder), this.context));
        this.appLocaleFeatureApi = AndroidModule_ProvideAppLocaleFeatureApiFactory.create(Builder.androidModuleAccessor(builder), this.appLocaleFeatureDependencies);
        // A separate cached status store for the favorite-members widget, built from context only.
        this.favoritesWidgetStatusDataStore = DoubleCheck.provider(FavoriteWidgetModule_ProvideFavoritesWidgetStatusDataStoreFactory.create(Builder.favoriteWidgetModule(builder), this.context));
        // Mirrors the new-members widget wiring, but takes the locale API in place of the search
        // criteria API.
        this.favoriteMembersWidgetDependencies = DoubleCheck.provider(FavoriteWidgetModule_ProvideFavoriteMembersWidgetDependenciesFactory.create(Builder.favoriteWidgetModule(builder), this.context, this.networkApi, this.appEventsFeatureApi, this.appLocaleFeatureApi, this.appPreferencesApi, this.favoritesWidgetStatusDataStore, this.applicationCoroutineScope, this.dispatchersProvider));
        this.favoriteMembersWidgetApiField = AndroidModule_ProvideFavoriteMembersWidgetApiFactory.create(Builder.androidModuleAccessor(builder), this.favoriteMembersWidgetDependencies);
        // Chat service factory over networkApi. It exists here because the worker factory below
        // takes it.
        this.newChatApiService = RetrofitAltModule_ProvideNewChatApiServiceFactory.create(Builder.retrofitAltModule(builder), this.networkApi);
        // ContextHolder factory. My profile, the notification channels store and resources use it
        // rather than the context factory.
        this.contextHolder = AndroidModule_ProvideContextHolderFactory.create(Builder.androidModuleAccessor(builder));
        // Activity manager inputs need context, preferences and app events. They are cached, and
        // the API factory built over them is passed to many bindings below.
        this.activityManagerDependencies = DoubleCheck.provider(ActivityManagerModule_ProvideActivityManagerFeatureDependenciesFactory.create(Builder.activityManagerModule(builder), this.context, this.appPreferencesApi, this.appEventsFeatureApi));
        this.activityManagerFeatureApiField = ActivityManagerModule_ProvideActivityManagerFeatureApiFactory.create(Builder.activityManagerModule(builder), this.activityManagerDependencies);
        // The first binding that takes globalRouting and activityManagerFeatureApiField, so both
        // must be assigned before it. It is cached, so popupsFeatureApiMethod and the popups API
        // factory share one dependencies object.
        this.popupsFeatureDependencies = DoubleCheck.provider(PopupsModule_ProvidePopupsFeatureDependenciesFactory.create(Builder.popupsModule(builder), this.context, this.networkApi, this.globalRouting, this.appEventsFeatureApi, this.dispatchersProvider, this.applicationCoroutineScope, this.activityManagerFeatureApiField));
        this.popupsFeatureApiField = PopupsModule_ProvidePopupsFeatureApiFactory.create(Builder.popupsModule(builder), this.popupsFeatureDependencies);
        // My-profile inputs take contextHolder, the popups API and the search criteria API, so
        // those are assigned above. Nearly every later feature takes the API built from these
        // cached inputs.
        this.myProfileFeatureDependencies = DoubleCheck.provider(AndroidModule_ProvideMyProfileFeatureDependenciesFactory.create(Builder.androidModuleAccessor(builder), this.contextHolder, this.appEventsFeatureApi, this.appPreferencesApi, this.popupsFeatureApiField, this.networkApi, this.searchCriteriaFeatureApiField, this.applicationCoroutineScope, this.dispatchersProvider));
        this.myProfileFeatureApiField = AndroidModule_ProvideMyProfileFeatureApiFactory.create(Builder.androidModuleAccessor(builder), this.myProfileFeatureDependencies);
        // Host store factory built from context. Only the chat image URL factory needs it, so it
        // is assigned just before that factory.
        this.networkHostDataStore = AndroidModule_ProvideNetworkHostDataStoreFactory.create(Builder.androidModuleAccessor(builder), this.context);
        this.chatImageUrlFactory = DoubleCheck.provider(UserModule_ProvideChatImageUrlFactoryFactory.create(Builder.userModule(builder), this.networkHostDataStore));
        // The mapper needs the my-profile API and the chat URL factory. It is cached and shared
        // with getPortionMessagesMapper.
        this.portionMessagesMapper = DoubleCheck.provider(UserModule_ProvidePortionMessagesMapperFactory.create(Builder.userModule(builder), this.myProfileFeatureApiField, this.chatImageUrlFactory));
        // The worker factory takes both widget API factories, the chat service and the mapper,
        // which is why it comes after all four.
        this.belreviaWorkerFactory = DoubleCheck.provider(AndroidModule_ProvideBelreviaWorkerFactoryFactory.create(Builder.androidModuleAccessor(builder), this.appEventsFeatureApi, this.newMembersWidgetApi, this.favoriteMembersWidgetApiField, this.newChatApiService, this.portionMessagesMapper));
        this.globalNewsDataSource = DoubleCheck.provider(GlobalNewsModule_ProvideGlobalNewsProviderFactory.create(Builder.globalNewsModule(builder), this.appEventsFeatureApi));
        this.pushNotificationsFeatureDependencies = DoubleCheck.provider(AndroidModule_ProvidePushNotificationsFeatureDependenciesFactory.create(Builder.androidModuleAccessor(builder), this.context));
        // Events logger inputs need context, preferences and the my-profile API, and are cached.
        // eventLoggerFeatureApi is built over them a few lines below.
        this.eventsLoggerFeatureDependencies = DoubleCheck.provider(EventsLoggerModule_ProvideEventsLoggerFeatureDependenciesFactory.create(Builder.eventsLoggerModule(builder), this.context, this.appPreferencesApi, this.myProfileFeatureApiField));
        this.imagesCacheRepository = DoubleCheck.provider(ImageCacheModule_ProvideImagesCacheRepositoryFactory.create(Builder.imageCacheModule(builder), this.context));
        // The advertising repository takes nine inputs, including imagesCacheRepository assigned
        // just above it. It is cached, so every consumer shares one repository.
        this.advertisingRepository = DoubleCheck.provider(AdvertisingModule_ProvideAdvertisingRepositoryFactory.create(Builder.advertisingModule(builder), this.context, this.activityManagerFeatureApiField, this.networkApi, this.appEventsFeatureApi, this.myProfileFeatureApiField, this.appPreferencesApi, this.dispatchersProvider, this.applicationCoroutineScope, this.imagesCacheRepository));
        this.pushNotificationsFeatureApi = AndroidModule_ProvidePushNotificationsFeatureApiFactory.create(Builder.androidModuleAccessor(builder), this.pushNotificationsFeatureDependencies);
        // Settings inputs need network, preferences, my profile and app events, and are cached.
        // The cached API on the next line wraps them.
        this.appSettingsFeatureDependencies = DoubleCheck.provider(AppSettingsModule_ProvideAppSettingsFeatureDependenciesFactory.create(Builder.appSettingsModule(builder), this.context, this.networkApi, this.appPreferencesApi, this.myProfileFeatureApiField, this.appEventsFeatureApi));
        this.appSettingsFeatureApi = DoubleCheck.provider(AppSettingsModule_ProvideAppSettingsFeatureApiFactory.create(Builder.appSettingsModule(builder), this.appSettingsFeatureDependencies));
        // Left unscoped together with its API on the next line. Every resolution builds these
        // inputs again from the providers shown.
        this.newEventsCounterFeatureDependencies = NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureDependenciesFactory.create(Builder.newEventsCounterFeatureModule(builder), this.context, this.appEventsFeatureApi, this.networkApi, this.applicationCoroutineScope, this.dispatchersProvider);
        this.newEventsCounterFeatureApi = NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureApiFactory.create(Builder.newEventsCounterFeatureModule(builder), this.newEventsCounterFeatureDependencies);
        // Chat list inputs take the advertising repository, push notifications, settings and
        // new-events-counter APIs. That is why those four are assigned directly above it.
        this.chatListFeatureDependencies = DoubleCheck.provider(AndroidModule_ProvideChatListFeatureDependenciesFactory.create(Builder.androidModuleAccessor(builder), this.context, this.networkApi, this.myProfileFeatureApiField, this.advertisingRepository, this.appPreferencesApi, this.pushNotificationsFeatureApi, this.appSettingsFeatureApi, this.appEventsFeatureApi, this.newEventsCounterFeatureApi));
        this.eventLoggerFeatureApi = EventsLoggerModule_ProvideEventLoggerFeatureApiFactory.create(Builder.eventsLoggerModule(builder), this.eventsLoggerFeatureDependencies);
        // Debug logger inputs take only networkApi. The logger API factory follows it and goes to
        // billing and get-abonement.
        this.debugLoggerFeatureDependencies = DoubleCheck.provider(DebugLoggerModule_ProvideDebugLoggerFeatureDependenciesFactory.create(Builder.debugLoggerModule(builder), this.networkApi));
        this.debugLoggerFeatureApi = DebugLoggerModule_ProvideDebugLoggerFeatureApiFactory.create(Builder.debugLoggerModule(builder), this.debugLoggerFeatureDependencies);
        // Billing inputs take twelve arguments, among them both logger APIs, the advertising
        // repository and the new-events-counter API. They have to stay below all of those.
        this.inAppBillingFeatureDependencies = DoubleCheck.provider(InAppBillingModule_ProvideInAppBillingFeatureDependenciesFactory.create(Builder.inAppBillingModuleAccessor(builder), this.context, this.myProfileFeatureApiField, this.activityManagerFeatureApiField, this.appPreferencesApi, this.eventLoggerFeatureApi, this.appEventsFeatureApi, this.networkApi, this.advertisingRepository, this.debugLoggerFeatureApi, this.newEventsCounterFeatureApi, this.dispatchersProvider, this.router));
        // The cached popup starter wraps the popups API factory, which must already be assigned.
        this.popupStarter = DoubleCheck.provider(PopupsModule_ProvidePopupStarterFactory.create(Builder.popupsModule(builder), this.popupsFeatureApiField));
        this.giftApiService = RetrofitAltModule_ProvideGiftApiServiceFactory.create(Builder.retrofitAltModule(builder), this.networkApi);
        // Gift data source needs the gift service, image cache and my-profile API. It is cached.
        this.giftDataSource = DoubleCheck.provider(UserModule_ProvideGiftDataSourceFactory.create(Builder.userModule(builder), this.giftApiService, this.imagesCacheRepository, this.myProfileFeatureApiField));
        this.navigatorHolder = DoubleCheck.provider(GlobalNavigationModule_ProvideNavigatorHolderFactory.create(Builder.globalNavigationModule(builder)));
        // App routing is built from the shared Router, so routing through it and through getRouter
        // reaches the same Router.
        this.appRouting = DoubleCheck.provider(GlobalNavigationModule_ProvideAppRoutingFactory.create(Builder.globalNavigationModule(builder), this.router));
        this.displayParametersDataSource = DoubleCheck.provider(DisplayModule_ProvideDisplayParametersDataSourceFactory.create(Builder.displayModule(builder), this.context));
        // Unscoped database factory. The like-or-not and unlock-likes dependencies and
        // unlockLikesDao take it.
        this.appDatabaseProvider = AndroidModule_ProvideAppDatabaseFactory.create(Builder.androidModuleAccessor(builder), this.context);
        // Takes the database factory assigned just above, so the two lines must keep this order.
        this.likeOrNotDependencies = LikeOrNotModule_ProvideLikeOrNotFeatureDependenciesFactory.create(Builder.likeOrNotModule(builder), this.myProfileFeatureApiField, this.networkApi, this.appEventsFeatureApi, this.dispatchersProvider, this.applicationCoroutineScope, this.appDatabaseProvider);
        // Caching the API also fixes the unscoped dependencies: they are built once, when the API
        // is first resolved.
        this.likeOrNotFeatureApi = DoubleCheck.provider(LikeOrNotModule_ProvideLikeOrNotFeatureApiFactory.create(Builder.likeOrNotModule(builder), this.likeOrNotDependencies));
        this.inAppBillingDependenciesIntoMap = InAppBillingModule_ProvideInAppBillingFeatureDependenciesIntoMapFactory.create(Builder.inAppBillingModuleAccessor(builder), this.inAppBillingFeatureDependencies);
        // Phone verification service factory over networkApi. Only the phone number dependencies
        // take it.
        this.phoneVerifyApiService = RetrofitAltModule_ProvidePhoneVerifyApiServiceFactory.create(Builder.retrofitAltModule(builder), this.networkApi);
        // SMS retriever inputs are cached. Phone number and auth take the API factory built on the
        // next line.
        this.smsRetrieverFeatureDependencies = DoubleCheck.provider(AndroidModule_ProvideSmsRetrieverFeatureDependenciesFactory.create(Builder.androidModuleAccessor(builder), this.context, this.appEventsFeatureApi));
        this.smsRetrieverFeatureApi = AndroidModule_ProvideSmsRetrieverFeatureApiFactory.create(Builder.androidModuleAccessor(builder), this.smsRetrieverFeatureDependencies);
        // Phone number inputs need the verification service and the SMS retriever API from the
        // lines above. They are cached and shared by the confirm popup, quarantine and country
        // codes.
        this.phoneNumberFeatureDependencies = DoubleCheck.provider(PhoneNumberModule_ProvidePhoneNumberFeatureDependenciesFactory.create(Builder.phoneNumberModule(builder), this.networkApi, this.phoneVerifyApiService, this.myProfileFeatureApiField, this.appEventsFeatureApi, this.smsRetrieverFeatureApi));
        this.phoneNumberFeatureApi = PhoneNumberModule_ProvidePhoneNumberFeatureApiFactory.create(Builder.phoneNumberModule(builder), this.phoneNumberFeatureDependencies);
        // The confirmation popup inputs take the phone number and popups APIs plus the Router
        // directly. They are unscoped.
        this.phoneNumberConfirmPopupDependencies = PhoneNumberConfirmPopupModule_ProvidePopupsFeatureDependenciesFactory.create(Builder.phoneNumberConfirmPopupModule(builder), this.context, this.phoneNumberFeatureApi, this.popupsFeatureApiField, this.router);
        this.phoneNumberConfirmPopupDependenciesIntoMap = PhoneNumberConfirmPopupModule_ProvideMapPopupsFeatureDependenciesFactory.create(Builder.phoneNumberConfirmPopupModule(builder), this.phoneNumberConfirmPopupDependencies);
        // Assigned after the billing dependencies it wraps. Trial tariff on the next line is its
        // first consumer.
        this.inAppBillingFeatureApi = InAppBillingModule_ProvideInAppBillingFeatureApiFactory.create(Builder.inAppBillingModuleAccessor(builder), this.inAppBillingFeatureDependencies);
        // Trial tariff inputs take the billing and popups APIs and are cached, so the map entry
        // below always resolves to one instance.
        this.trialTariffPopupDependencies = DoubleCheck.provider(TrialTariffPopupModule_ProvideTrialTariffPopupFeatureDependenciesFactory.create(Builder.trialTariffPopupModule(builder), this.context, this.myProfileFeatureApiField, this.inAppBillingFeatureApi, this.popupsFeatureApiField));
        this.trialTariffPopupDependenciesIntoMap = TrialTariffPopupModule_ProvideMapTrialTariffPopupFeatureDependenciesFactory.create(Builder.trialTariffPopupModule(builder), this.trialTariffPopupDependencies);
        this.memberApiService = RetrofitAltModule_ProvideMemberApiServiceFactory.create(Builder.retrofitAltModule(builder), this.networkApi);
        // Social networks, device accounts and upload photos each get cached inputs and an
        // unscoped API factory. All three APIs feed auth, so they come before it.
        this.socialNetworksFeatureDependencies = DoubleCheck.provider(SocialNetworksModule_ProvideSocialNetworksFeatureDependenciesFactory.create(Builder.socialNetworksModule(builder), this.appVariantsFeatureApi, this.activityManagerFeatureApiField, this.networkApi));
        this.socialNetworksFeatureApi = SocialNetworksModule_ProvideSocialNetworksFeatureApiFactory.create(Builder.socialNetworksModule(builder), this.socialNetworksFeatureDependencies);
        this.deviceAccountsFeatureDependencies = DoubleCheck.provider(DeviceAccountsModule_ProvideDeviceAccountsFeatureDependenciesFactory.create(Builder.deviceAccountsModule(builder), this.context, this.activityManagerFeatureApiField));
        this.deviceAccountsFeatureApi = DeviceAccountsModule_ProvideDeviceAccountsFeatureApiFactory.create(Builder.deviceAccountsModule(builder), this.deviceAccountsFeatureDependencies);
        this.uploadPhotosDependencies = DoubleCheck.provider(UploadPhotosModule_ProvideUploadPhotosFeatureDependenciesFactory.create(Builder.uploadPhotosModule(builder), this.networkApi));
        this.uploadPhotosFeatureApi = UploadPhotosModule_ProvideUploadPhotosFeatureApiFactory.create(Builder.uploadPhotosModule(builder), this.uploadPhotosDependencies);
        // Server-driven config inputs and API are both cached. The same API goes to auth, device
        // info and the application.
        this.serverDrivenAppConfigFeatureDependencies = DoubleCheck.provider(ServerDrivenAppConfigModule_ProvideServerDrivenAppConfigFeatureDependenciesFactory.create(Builder.serverDrivenAppConfigModule(builder), this.context, this.networkApi));
        this.serverDrivenAppConfigFeatureApi = DoubleCheck.provider(ServerDrivenAppConfigModule_ProvideServerDrivenAppConfigFeatureApiFactory.create(Builder.serverDrivenAppConfigModule(builder), this.serverDrivenAppConfigFeatureDependencies));
        // Event logging source takes global news, the member service and network. It is unscoped
        // and passed only to auth.
        this.eventLoggingDataSource = AndroidModule_ProvideEventLoggingDataSourceFactory.create(Builder.androidModuleAccessor(builder), this.context, this.globalNewsDataSource, this.memberApiService, this.networkApi, this.dispatchersProvider, this.applicationCoroutineScope);
        // Auth inputs take sixteen arguments, the most in this pass, plus a log factory created
        // inline and not kept in a field. All fifteen fields it reads are assigned above, from
        // context down to eventLoggingDataSource.
        this.authFeatureDependencies = DoubleCheck.provider(AuthComponent_ProvideAuthFeatureDependenciesFactory.create(Builder.authComponent(builder), this.context, this.globalRouting, this.appPreferencesApi, this.appVariantsFeatureApi, this.networkApi, this.memberApiService, this.socialNetworksFeatureApi, this.myProfileFeatureApiField, this.deviceAccountsFeatureApi, this.uploadPhotosFeatureApi, this.popupsFeatureApiField, this.appEventsFeatureApi, this.smsRetrieverFeatureApi, this.serverDrivenAppConfigFeatureApi, this.eventLoggingDataSource, CrashlyticsLogImpl_Factory.create()));
        this.authDependenciesIntoMap = AuthComponent_ProvideAuthFeatureDependenciesIntoMapFactory.create(Builder.authComponent(builder), this.authFeatureDependencies);
        // The telegramAuthFeatureDependencies inputs need only context, network, preferences and
        // app variants, and are cached.
        this.telegramAuthFeatureDependencies = DoubleCheck.provider(TelegramAuthComponent_ProvideTelegramAuthFeatureDependenciesFactory.create(Builder.telegramAuthComponent(builder), this.context, this.networkApi, this.appPreferencesApi, this.appVariantsFeatureApi));
        this.telegramAuthDependenciesIntoMap = TelegramAuthComponent_ProvideTelegramAuthFeatureDependenciesIntoMapFactory.create(Builder.telegramAuthComponent(builder), this.telegramAuthFeatureDependencies);
        // Unscoped promo router over the cached Router. Liked list, advertising, search members
        // and main take this factory.
        this.promoRouter = PromoRouterModule_ProvidePromoRouterFactory.create(Builder.promoRouterModule(builder), this.router);
        // Liked list inputs take eleven arguments, including appRouting and promoRouter. They are
        // unscoped, so the map entry yields whatever this factory builds on each resolution.
        this.likedListDependencies = LikedListModule_ProvideLikedListFeatureDependenciesFactory.create(Builder.likedListModule(builder), this.context, this.popupsFeatureApiField, this.myProfileFeatureApiField, this.appEventsFeatureApi, this.newEventsCounterFeatureApi, this.advertisingRepository, this.networkApi, this.applicationCoroutineScope, this.dispatchersProvider, this.appRouting, this.promoRouter);
        this.likedListDependenciesIntoMap = LikedListModule_ProvideMapLikedListFeatureDependenciesFactory.create(Builder.likedListModule(builder), this.likedListDependencies);
        // Confirm email, about member and about subscription inputs each take the Router and the
        // settings API directly. All three are cached.
        this.confirmEmailDependencies = DoubleCheck.provider(ConfirmEmailModule_ProvideConfirmEmailFeatureDependenciesFactory.create(Builder.confirmEmailModule(builder), this.myProfileFeatureApiField, this.popupsFeatureApiField, this.appEventsFeatureApi, this.appSettingsFeatureApi, this.router, this.networkApi));
        this.confirmEmailDependenciesIntoMap = ConfirmEmailModule_ProvideConfirmEmailFeatureDependenciesIntoMapFactory.create(Builder.confirmEmailModule(builder), this.confirmEmailDependencies);
        this.aboutMemberDependencies = DoubleCheck.provider(AboutMemberModule_ProvideAboutMemberFeatureDependenciesFactory.create(Builder.aboutMemberModule(builder), this.activityManagerFeatureApiField, this.myProfileFeatureApiField, this.inAppBillingFeatureApi, this.appEventsFeatureApi, this.appSettingsFeatureApi, this.router, this.networkApi));
        this.aboutMemberDependenciesIntoMap = AboutMemberModule_ProvideAboutMemberFeatureDependenciesIntoMapFactory.create(Builder.aboutMemberModule(builder), this.aboutMemberDependencies);
        this.aboutSubscriptionDependencies = DoubleCheck.provider(AboutSubscriptionModule_ProvideAboutMemberFeatureDependenciesFactory.create(Builder.aboutSubscriptionModule(builder), this.router, this.networkApi, this.myProfileFeatureApiField, this.appSettingsFeatureApi, this.appPreferencesApi));
        this.aboutSubscriptionDependenciesIntoMap = AboutSubscriptionModule_ProvideAboutSubscriptionFeatureDependenciesIntoMapFactory.create(Builder.aboutSubscriptionModule(builder), this.aboutSubscriptionDependencies);
        // Quarantine popup inputs take context, Router and the phone number API. They are
        // unscoped.
        this.quarantineDependencies = QuarantineModule_ProvideQuarantinePopupFeatureDependenciesFactory.create(Builder.quarantineModule(builder), this.context, this.router, this.phoneNumberFeatureApi);
        this.quarantineDependenciesIntoMap = QuarantineModule_ProvideMapQuarantinePopupFeatureDependenciesFactory.create(Builder.quarantineModule(builder), this.quarantineDependencies);
        // Daily reward, coins and invite friends inputs are unscoped and take the billing API
        // factory and the Router.
        this.dailyRewardDependencies = DailyRewardModule_ProvideDailyRewardFeatureDependenciesFactory.create(Builder.dailyRewardModule(builder), this.context, this.myProfileFeatureApiField, this.inAppBillingFeatureApi, this.appEventsFeatureApi, this.dispatchersProvider, this.router);
        this.dailyRewardDependenciesIntoMap = DailyRewardModule_ProvideDailyRewardFeatureDependenciesIntoMapFactory.create(Builder.dailyRewardModule(builder), this.dailyRewardDependencies);
        this.getCoinsDependencies = GetCoinsModule_ProvideGetCoinsDependenciesFactory.create(Builder.getCoinsModule(builder), this.context, this.myProfileFeatureApiField, this.inAppBillingFeatureApi, this.advertisingRepository, this.popupsFeatureApiField, this.newEventsCounterFeatureApi, this.dispatchersProvider, this.router);
        this.getCoinsDependenciesIntoMap = GetCoinsModule_ProvideGetCoinsDependenciesIntoMapFactory.create(Builder.getCoinsModule(builder), this.getCoinsDependencies);
        // Only the invite-friends dependencies are assigned here. Their map wrapper is the first
        // line of initializeFeatureBindings, so that pass depends on this one having finished.
        this.inviteFriendsDependencies = InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesFactory.create(Builder.inviteFriendsModule(builder), this.context, this.myProfileFeatureApiField, this.inAppBillingFeatureApi, this.dispatchersProvider, this.router);
    }

    /**
     * Second wiring pass. It reads fields set by initializeCoreBindings and, like the first pass,
     * only assigns providers and builds no objects.
     */
    private void initializeFeatureBindings(final Builder builder) {
        // Wraps the field assigned on the last line of the first pass. Run before that pass, it
        // would capture null.
        this.inviteFriendsDependenciesIntoMap = InviteFriendsModule_ProvideInviteFriendsFeatureDependenciesIntoMapFactory.create(Builder.inviteFriendsModule(builder), this.inviteFriendsDependencies);
        // Wheel fortune inputs take billing, network, app events, the Router and dispatchers. They
        // are unscoped.
        this.wheelFortuneFeatureDependencies = WheelFortuneModule_ProvideWheelFortuneFeatureDependenciesFactory.create(Builder.wheelFortuneModule(builder), this.context, this.myProfileFeatureApiField, this.inAppBillingFeatureApi, this.networkApi, this.appEventsFeatureApi, this.router, this.dispatchersProvider);
        this.wheelFortuneDependenciesIntoMap = WheelFortuneModule_ProvideWheelFortuneDependenciesIntoMapFactory.create(Builder.wheelFortuneModule(builder), this.wheelFortuneFeatureDependencies);
        // Payments service factory over networkApi. Only get-abonement takes it.
        this.paymentsApiService = RetrofitAltModule_ProvidePaymentsApiServiceFactory.create(Builder.retrofitAltModule(builder), this.networkApi);
        // Billing service factory built from context and the activity manager API. Only
        // get-abonement takes it.
        this.billingService = AndroidModule_ProvideBillingServiceFactory.create(Builder.androidModuleAccessor(builder), this.context, this.activityManagerFeatureApiField);
        // Get-abonement inputs combine the payments and billing services with both logger APIs.
        // They are unscoped.
        this.getAbonementDependencies = GetAbonementModule_ProvideGetAbonementDependenciesFactory.create(Builder.getAbonementModule(builder), this.context, this.paymentsApiService, this.billingService, this.myProfileFeatureApiField, this.eventLoggerFeatureApi, this.debugLoggerFeatureApi, this.dispatchersProvider, this.router);
        this.getAbonementDependenciesIntoMap = GetAbonementModule_ProvideGetCoinsDependenciesIntoMapFactory.create(Builder.getAbonementModule(builder), this.getAbonementDependencies);
        // Spend-coins service factory over networkApi, passed to unlock likes.
        // getMemberSpendCoinsApi builds its own service instead.
        this.memberSpendCoinsApiService = RetrofitAltModule_ProvideMemberSpendCoinsApiServiceFactory.create(Builder.retrofitAltModule(builder), this.networkApi);
        // Unlock likes inputs take the spend-coins service, the database factory, popups and
        // Router. They are unscoped.
        this.unlockLikesDependencies = UnlockLikesModule_ProvideUnlockLikesDependenciesFactory.create(Builder.unlockLikesModule(builder), this.context, this.myProfileFeatureApiField, this.appEventsFeatureApi, this.memberSpendCoinsApiService, this.dispatchersProvider, this.appDatabaseProvider, this.popupsFeatureApiField, this.router);
        this.unlockLikesDependenciesIntoMap = UnlockLikesModule_ProvideUnlockLikesDependenciesIntoMapFactory.create(Builder.unlockLikesModule(builder), this.unlockLikesDependencies);
        // The bounce source is cached, and the bounce dependencies on the next line take it.
        this.bounceDataSource = DoubleCheck.provider(BounceModule_ProvideBounceDataSourceFactory.create(Builder.bounceModule(builder), this.networkApi, this.myProfileFeatureApiField));
        this.bounceDependencies = BounceModule_ProvideBounceDependenciesFactory.create(Builder.bounceModule(builder), this.context, this.myProfileFeatureApiField, this.appEventsFeatureApi, this.bounceDataSource, this.dispatchersProvider, this.router);
        this.bounceDependenciesIntoMap = BounceModule_ProvideBounceDependenciesIntoMapFactory.create(Builder.bounceModule(builder), this.bounceDependencies);
        // Advertising inputs for features take the shared advertising repository and the promo
        // router factory. They are unscoped.
        this.advertisingDependencies = AdvertisingModule_ProvideAdvertisingDependenciesFactory.create(Builder.advertisingModule(builder), this.myProfileFeatureApiField, this.advertisingRepository, this.promoRouter, this.dispatchersProvider, this.applicationCoroutineScope);
        this.advertisingDependenciesIntoMap = AdvertisingModule_ProvideAdvertisingDependenciesIntoMapFactory.create(Builder.advertisingModule(builder), this.advertisingDependencies);
        // Search members inputs take ten arguments, including the search criteria API, image
        // cache, promo router and Router.
        this.searchMembersDependencies = SearchMembersModule_ProvideSearchMembersDependenciesFactory.create(Builder.searchMembersModule(builder), this.context, this.networkApi, this.myProfileFeatureApiField, this.appEventsFeatureApi, this.searchCriteriaFeatureApiField, this.advertisingRepository, this.imagesCacheRepository, this.dispatchersProvider, this.promoRouter, this.router);
        this.searchMembersDependenciesIntoMap = SearchMembersModule_ProvideSearchMembersDependenciesIntoMapFactory.create(Builder.searchMembersModule(builder), this.searchMembersDependencies);
        // Reuses the cached searchCriteriaDependencies from the first pass. A feature looking up
        // SearchCriteriaDependencies gets the same object that backs
        // searchCriteriaFeatureApiField.
        this.searchCriteriaDependenciesIntoMap = SearchCriteriaModule_ProvideSearchCriteriaDependenciesIntoMapFactory.create(Builder.searchCriteriaModule(builder), this.searchCriteriaDependencies);
        // The update repository takes seven inputs and is unscoped. Main is its only consumer.
        this.inAppUpdateRepository = InAppUpdateModule_ProvideInAppUpdateRepositoryFactory.create(Builder.inAppUpdateModule(builder), this.appEventsFeatureApi, this.context, this.activityManagerFeatureApiField, this.appPreferencesApi, this.router, this.dispatchersProvider, this.applicationCoroutineScope);
        // Auth API factory over the cached auth dependencies. It is assigned here because
        // mainDependencies needs it.
        this.authFeatureApi = AuthComponent_ProvideAuthFeatureApiFactory.create(Builder.authComponent(builder), this.authFeatureDependencies);
        // Device info feature inputs take the cached server-driven config API and are cached.
        this.deviceInfoFeatureDependencies = DoubleCheck.provider(DeviceInfoModule_ProvideDeviceInfoFeatureDependenciesFactory.create(Builder.deviceInfoModule(builder), this.context, this.networkApi, this.serverDrivenAppConfigFeatureApi, this.applicationCoroutineScope));
        this.deviceInfoFeatureApi = DeviceInfoModule_ProvideDeviceInfoFeatureApiFactory.create(Builder.deviceInfoModule(builder), this.deviceInfoFeatureDependencies);
        // The notification channels store uses contextHolder and the permissions store uses
        // context. Both are cached, and main takes both.
        this.pushNotificationChannelsDataStore = DoubleCheck.provider(AndroidModule_ProvidePushNotificationChannelsDataStoreFactory.create(Builder.androidModuleAccessor(builder), this.contextHolder));
        this.permissionsDataStore = DoubleCheck.provider(AndroidModule_ProvidePermissionsDataStoreFactory.create(Builder.androidModuleAccessor(builder), this.context));
        // The widest binding, with nineteen arguments from both passes. It must follow
        // inAppUpdateRepository, authFeatureApi, deviceInfoFeatureApi and the two stores assigned
        // just above it.
        this.mainDependencies = MainAppModule_ProvideMainDependenciesFactory.create(Builder.mainAppModule(builder), this.context, this.inAppUpdateRepository, this.myProfileFeatureApiField, this.authFeatureApi, this.advertisingRepository, this.popupsFeatureApiField, this.newEventsCounterFeatureApi, this.searchCriteriaFeatureApiField, this.appEventsFeatureApi, this.deviceInfoFeatureApi, this.pushNotificationChannelsDataStore, this.permissionsDataStore, this.dispatchersProvider, this.router, this.promoRouter, this.globalRouting, this.navigatorHolder, this.appPreferencesApi, this.memberApiService);
        this.mainDependenciesIntoMap = MainAppModule_ProvideMainDependenciesIntoMapFactory.create(Builder.mainAppModule(builder), this.mainDependencies);
        // Both widget map entries reuse the cached widget dependencies from the first pass, so map
        // lookups and the widget APIs share one object per widget.
        this.favoriteMembersWidgetDependenciesIntoMap = FavoriteWidgetModule_ProvideFavoriteMembersWidgetDependenciesIntoMapFactory.create(Builder.favoriteWidgetModule(builder), this.favoriteMembersWidgetDependencies);
        this.newMembersWidgetDependenciesIntoMap = NewMembersWidgetModule_ProvideNewMembersWidgetDependenciesIntoMapFactory.create(Builder.newMembersWidgetModule(builder), this.newMembersWidgetDependencies);
        // In-app review inputs take activity manager, network, scope and dispatchers. They are
        // cached.
        this.inAppReviewDependencies = DoubleCheck.provider(InAppReviewModule_ProvideInAppReviewDependenciesFactory.create(Builder.inAppReviewModule(builder), this.context, this.myProfileFeatureApiField, this.appEventsFeatureApi, this.activityManagerFeatureApiField, this.networkApi, this.dispatchersProvider, this.applicationCoroutineScope));
        this.inAppReviewDependenciesIntoMap = InAppReviewModule_ProvideInAppReviewDependenciesIntoMapFactory.create(Builder.inAppReviewModule(builder), this.inAppReviewDependencies);
        // Country codes inputs take only the phone number API and dispatchers. They are unscoped.
        this.countryCodesDependencies = CountryCodesModule_ProvideCountryCodesDependenciesFactory.create(Builder.countryCodesModule(builder), this.phoneNumberFeatureApi, this.dispatchersProvider);
        this.countryCodesDependenciesIntoMap = CountryCodesModule_ProvideCountryCodesDependenciesIntoMapFactory.create(Builder.countryCodesModule(builder), this.countryCodesDependencies);
        // Edit property and select region inputs are cached. Edit property also takes
        // globalRouting.
        this.editPropertyDependencies = DoubleCheck.provider(EditPropertyStoreModule_ProvideEditPropertyDependenciesFactory.create(Builder.editPropertyStoreModule(builder), this.myProfileFeatureApiField, this.appEventsFeatureApi, this.globalRouting, this.dispatchersProvider));
        this.editPropertyDependenciesIntoMap = EditPropertyStoreModule_ProvideEditPropertyDependenciesIntoMapFactory.create(Builder.editPropertyStoreModule(builder), this.editPropertyDependencies);
        this.selectRegionDependencies = DoubleCheck.provider(SelectRegionStoreModule_ProvideSelectRegionDependenciesFactory.create(Builder.selectRegionStoreModule(builder), this.networkApi, this.dispatchersProvider));
        this.selectRegionDependenciesIntoMap = SelectRegionStoreModule_ProvideSelectRegionDependenciesIntoMapFactory.create(Builder.selectRegionStoreModule(builder), this.selectRegionDependencies);
        // Similar users inputs take network, globalRouting and dispatchers. They are unscoped.
        this.similarUsersDependencies = SimilarUsersModule_ProvideSimilarUsersDependenciesFactory.create(Builder.similarUsersModule(builder), this.networkApi, this.globalRouting, this.dispatchersProvider);
        this.similarUsersDependenciesIntoMap = SimilarUsersModule_ProvideSimilarUsersDependenciesIntoMapFactory.create(Builder.similarUsersModule(builder), this.similarUsersDependencies);
        // Resources come from contextHolder and are assigned just before profile, their only
        // consumer.
        this.resources = AndroidModule_ProvideResourcesFactory.create(Builder.androidModuleAccessor(builder), this.contextHolder);
        // Profile inputs take resources, my profile, network, app events, globalRouting and
        // dispatchers. They are unscoped.
        this.profileDependencies = ProfileModule_ProvideProfileDependenciesFactory.create(Builder.profileModule(builder), this.resources, this.myProfileFeatureApiField, this.networkApi, this.appEventsFeatureApi, this.globalRouting, this.dispatchersProvider);
        this.profileDependenciesIntoMap = ProfileModule_ProvideProfileDependenciesIntoMapFactory.create(Builder.profileModule(builder), this.profileDependencies);
        // Like button inputs take the cached likeOrNotFeatureApi, so the button and
        // getLikeOrNotFeatureApi share one API.
        this.likeButtonDependencies = LikeButtonModule_ProvideLikeButtonDependenciesFactory.create(Builder.likeButtonModule(builder), this.myProfileFeatureApiField, this.appEventsFeatureApi, this.likeOrNotFeatureApi, this.globalRouting, this.dispatchersProvider);
        this.likeButtonDependenciesIntoMap = LikeButtonModule_ProvideLikeButtonDependenciesIntoMapFactory.create(Builder.likeButtonModule(builder), this.likeButtonDependencies);
        // Reward like inputs take the billing API factory. They are unscoped.
        this.rewardLikeDependencies = RewardLikeModule_ProvideRewardLikeDependenciesFactory.create(Builder.rewardLikeModule(builder), this.myProfileFeatureApiField, this.appEventsFeatureApi, this.inAppBillingFeatureApi, this.dispatchersProvider);
        this.rewardLikeDependenciesIntoMap = RewardLikeModule_ProvideRewardLikeDependenciesIntoMapFactory.create(Builder.rewardLikeModule(builder), this.rewardLikeDependencies);
        // Gifts inputs take network, dispatchers and scope. They are unscoped.
        this.giftsFeatureDependencies = GiftsFeatureModule_ProvideGiftsFeatureDependenciesFactory.create(Builder.giftsFeatureModule(builder), this.networkApi, this.dispatchersProvider, this.applicationCoroutineScope);
        this.giftsFeatureDependenciesIntoMap = GiftsFeatureModule_ProvideProfileDependenciesIntoMapFactory.create(Builder.giftsFeatureModule(builder), this.giftsFeatureDependencies);
        // Speak languages, agreed languages, name international and popup international inputs are
        // all cached, so each map entry resolves to one instance per component.
        this.speakLanguagesDependencies = DoubleCheck.provider(SpeakLanguagesStoreModule_ProvideSpeakLanguagesDependenciesFactory.create(Builder.speakLanguagesStoreModule(builder), this.myProfileFeatureApiField, this.appEventsFeatureApi, this.dispatchersProvider, this.applicationCoroutineScope));
        this.speakLanguagesDependenciesIntoMap = SpeakLanguagesStoreModule_ProvideSpeakLanguagesDependenciesIntoMapFactory.create(Builder.speakLanguagesStoreModule(builder), this.speakLanguagesDependencies);
        this.agreeLanguagesDependencies = DoubleCheck.provider(AgreeLanguagesStoreModule_ProvideAgreeLanguagesDependenciesFactory.create(Builder.agreeLanguagesStoreModule(builder), this.myProfileFeatureApiField, this.appEventsFeatureApi, this.dispatchersProvider, this.applicationCoroutineScope));
        this.agreeLanguagesDependenciesIntoMap = AgreeLanguagesStoreModule_ProvideEditPropertyDependenciesIntoMapFactory.create(Builder.agreeLanguagesStoreModule(builder), this.agreeLanguagesDependencies);
        this.nameInternationalDependencies = DoubleCheck.provider(NameInternationalStoreModule_ProvideNameInternationalDependenciesFactory.create(Builder.nameInternationalStoreModule(builder), this.networkApi, this.myProfileFeatureApiField, this.dispatchersProvider, this.applicationCoroutineScope));
        this.nameInternationalDependenciesIntoMap = NameInternationalStoreModule_ProvideNameInternationalDependenciesIntoMapFactory.create(Builder.nameInternationalStoreModule(builder), this.nameInternationalDependencies);
        // Column switcher inputs take network, my profile, app events and dispatchers. They are
        // unscoped.
        this.columnSwitcherDependencies = ColumnSwitcherModule_ProvideColumnSwitcherDependenciesFactory.create(Builder.columnSwitcherModule(builder), this.networkApi, this.myProfileFeatureApiField, this.appEventsFeatureApi, this.dispatchersProvider);
        this.columnSwitcherDependenciesIntoMap = ColumnSwitcherModule_ProvideColumnSwitcherDependenciesIntoMapFactory.create(Builder.columnSwitcherModule(builder), this.columnSwitcherDependencies);
        this.popupInternationalDependencies = DoubleCheck.provider(PopupInternationalStoreModule_ProvidePopupInternationalDependenciesFactory.create(Builder.popupInternationalStoreModule(builder), this.myProfileFeatureApiField, this.networkApi, this.dispatchersProvider, this.applicationCoroutineScope));
        this.popupInternationalDependenciesIntoMap = PopupInternationalStoreModule_ProvidePopupInternationalDependenciesIntoMapFactory.create(Builder.popupInternationalStoreModule(builder), this.popupInternationalDependencies);
        // Caches the DAO even though the database factory beneath it is unscoped, so the DAO is
        // fetched once per component.
        this.unlockLikesDao = DoubleCheck.provider(DatabaseModule_ProvideUnlockLikesDaoFactory.create(Builder.databaseModule(builder), this.appDatabaseProvider));
        // Last assignment, and getLocationFeatureApi depends on it. Nothing else in either pass
        // reads it.
        this.locationDependencies = DoubleCheck.provider(LocationModule_ProvideLocationDependenciesFactory.create(Builder.locationModule(builder), this.context));
    }

    /**
     * Fills the injected members of BrateVanApplication. Apart from the map, every value is
     * resolved here, so this call is where the worker factory, the server-driven config API, both
     * widget APIs, the global news source, and the activity manager and popups APIs are first
     * created, along with whatever their bindings require. A failure in any of their provide
     * methods comes out of inject(). The singleton fields read here are the same instances the
     * rest of the graph later receives.
     */
    private BrateVanApplication injectMembers(BrateVanApplication instance) {
        // The map is built fresh for this call, but each value is still a stored factory. Feature
        // dependency objects are created only when a feature later calls get() on the entry it
        // looks up.
        BrateVanApplication_MembersInjector.injectDependencyMap(instance, dependencyMap());
        BrateVanApplication_MembersInjector.injectBelreviaWorkerFactory(instance, (BelreviaWorkerFactory) this.belreviaWorkerFactory.get());
        BrateVanApplication_MembersInjector.injectServerDrivenAppConfigFeatureApi(instance, (ServerDrivenAppConfigFeatureApi) this.serverDrivenAppConfigFeatureApi.get());
        // Goes through newMembersWidgetApiMethod rather than the newMembersWidgetApi field, so the
        // application's widget API comes from a direct provide call on the cached dependencies.
        BrateVanApplication_MembersInjector.injectNewMembersWidgetApi(instance, newMembersWidgetApiMethod());
        BrateVanApplication_MembersInjector.injectFavoriteMembersWidgetApi(instance, favoriteMembersWidgetApi());
        BrateVanApplication_MembersInjector.injectGlobalNewsDataSource(instance, (GlobalNewsDataSource) this.globalNewsDataSource.get());
        // activityManagerFeatureApi() and popupsFeatureApiMethod() each build a new API object
        // around cached dependencies, so the application's API objects need not be the ones graph
        // bindings receive.
        BrateVanApplication_MembersInjector.injectActivityManagerFeatureApi(instance, activityManagerFeatureApi());
        BrateVanApplication_MembersInjector.injectPopupsFeatureApi(instance, popupsFeatureApiMethod());
        // The same cached dispatcher provider that getDispatchersProvider returns and that most
        // feature bindings receive.
        BrateVanApplication_MembersInjector.injectDispatchersProvider(instance, (DispatchersProvider) this.dispatchersProvider.get());
        // Returns the instance it was given. inject() discards it.
        return instance;
    }

    /**
     * Builds a gift service from a fresh getCoreNetworkApi() result on each call. The
     * giftApiService field used by giftDataSource is a separate path through the networkApi
     * factory.
     */
    @Override
    public GiftApiService getGiftApi() {
        return RetrofitAltModule_ProvideGiftApiServiceFactory.checkedProvide(this.retrofitAltModule, getCoreNetworkApi());
    }

    /**
     * Reads the DoubleCheck provider, so the first call may build the search criteria dependencies
     * and API, and later calls return that instance.
     */
    @Override
    public SearchCriteriaFeatureApi getSearchCriteriaFeatureApi() {
        // The one API the wired bindings share, so every screen reads and sets the same criteria.
        return this.searchCriteriaFeatureApiField.get();
    }

    /**
     * Builds a remote debug source on each call, over a service obtained through
     * remoteDebugApiService().
     */
    @Override
    public RemoteDebugDataSource getRemoteDebugDataSource() {
        return AndroidModule_ProvideRemoteDebugDataSourceFactory.provideRemoteDebugDataSource(this.androidModule, remoteDebugApiService());
    }

    /**
     * Builds a preferences API from the cached preference dependencies on each call. The API
     * objects differ, but they share that one dependencies object.
     */
    @Override
    public CoreAppPreferencesApi getCoreAppPreferencesApi() {
        return AndroidModule_ProvideAppPreferencesApiFactory.provideChecked(this.androidModule, (AppPreferencesDependencies) this.appPreferencesDependencies.get());
    }

    /**
     * Builds a guests service from a fresh getCoreNetworkApi() result on each call.
     */
    @Override
    public GuestsApiService getGuestsApi() {
        return RetrofitAltModule_ProvideGuestsApiServiceFactory.checkedProvide(this.retrofitAltModule, getCoreNetworkApi());
    }

    /**
     * Builds the billing API from the cached billing dependencies on each call, bypassing the
     * inAppBillingFeatureApi field.
     */
    @Override
    public InAppBillingFeatureApi getInAppBillingFeatureApi() {
        return InAppBillingModule_ProvideInAppBillingFeatureApiFactory.provideChecked(this.inAppBillingModule, (InAppBillingFeatureDependencies) this.inAppBillingFeatureDependencies.get());
    }

    /**
     * Returns the cached URL factory, the same one portionMessagesMapper was built with.
     */
    @Override
    public ChatImageUrlFactory getChatImageUrlFactory() {
        return (ChatImageUrlFactory) this.chatImageUrlFactory.get();
    }

    /**
     * The first call builds the cached location dependencies from context. The API itself goes
     * through provideChecked again on every call.
     */
    @Override
    public LocationFeatureApi getLocationFeatureApi() {
        return LocationModule_ProvideLocationFeatureApiFactory.provideChecked(this.locationModule, (LocationDependencies) this.locationDependencies.get());
    }

    /**
     * Builds a promo router around the cached Router on each call, separate from the promoRouter
     * factory that the graph uses.
     */
    @Override
    public PromoRouter getPromoRouter() {
        return PromoRouterModule_ProvidePromoRouterFactory.proxyProvidePromoRouter(this.promoRouterModule, (Router) this.router.get());
    }

    /**
     * Delegates to AndroidModule with no other inputs. This class keeps no copy.
     */
    @Override
    public SchedulersProvider getSchedulersProvider() {
        return AndroidModule_ProvideSchedulersProviderFactory.provideChecked(this.androidModule);
    }

    /**
     * Returns the cached image cache shared with advertising, gifts and search members.
     */
    @Override
    public ImagesCacheRepository getImagesCacheRepository() {
        return (ImagesCacheRepository) this.imagesCacheRepository.get();
    }

    @Override
    public DispatchersProvider getDispatchersProvider() {
        return (DispatchersProvider) this.dispatchersProvider.get();
    }

    /**
     * Returns the cached global news source, the one injected into the application.
     */
    @Override
    public GlobalNewsDataSource getGlobalNewsDataSource() {
        return (GlobalNewsDataSource) this.globalNewsDataSource.get();
    }

    /**
     * Returns the cached app routing, which was built on the shared Router.
     */
    @Override
    public AppRouting getAppRouting() {
        return (AppRouting) this.appRouting.get();
    }

    /**
     * Delegates to LocalNavigationModule on each call. This class adds no caching.
     */
    @Override
    public LocalCiceroneHolder getLocalCiceroneHolder() {
        return LocalNavigationModule_ProvideLocalNavigationHolderFactory.provideChecked(this.localNavigationModule);
    }

    /**
     * Builds a spend-coins service from a fresh getCoreNetworkApi() result on each call.
     */
    @Override
    public MemberSpendCoinsApiService getMemberSpendCoinsApi() {
        return RetrofitAltModule_ProvideMemberSpendCoinsApiServiceFactory.checkedProvide(this.retrofitAltModule, getCoreNetworkApi());
    }

    /**
     * Creates a new launcher on every call, passing it the application that AndroidModule
     * provides.
     */
    @Override
    public PurchaseScreenLauncher purchaseScreenLauncher() {
        return new PurchaseScreenLauncher(AndroidModule_ProvideAppFactory.provideApplication(this.androidModule));
    }

    /**
     * Returns the one cached Router that every routing binding in this component also uses.
     */
    @Override
    public Router getRouter() {
        return (Router) this.router.get();
    }

    /**
     * Builds a push notifications API from the cached dependencies on each call.
     */
    @Override
    public PushNotificationsFeatureApi getPushNotificationsFeatureApi() {
        return AndroidModule_ProvidePushNotificationsFeatureApiFactory.provideChecked(this.androidModule, (PushNotificationsFeatureDependencies) this.pushNotificationsFeatureDependencies.get());
    }

    /**
     * Builds both the dependencies and the API again on every call, through
     * newEventsCounterFeatureDependenciesProvider.
     */
    @Override
    public NewEventsCounterFeatureApi getNewEventsCounterFeatureApi() {
        return NewEventsCounterFeatureModule_ProvideNewEventsCounterFeatureApiFactory.provideChecked(this.newEventsCounterFeatureModule, newEventsCounterFeatureDependenciesProvider());
    }

    /**
     * Builds the data store over preferences obtained by persistentDataPreferences() on this call.
     */
    @Override
    public PersistentApplicationDataStore getPersistentApplicationDataStore() {
        return AndroidModule_ProvidePersistentApplicationDataStoreFactory.providePersistentApplicationDataStore(this.androidModule, persistentDataPreferences());
    }

    /**
     * Builds a URL source from the module context and a device-info API built on this call over
     * the cached device-info dependencies.
     */
    @Override
    public UrlsDataSource getUrlsDataSource() {
        return AndroidModule_ProvideUrlsDataSourceFactory.provideUrlsDataSource(this.androidModule, AndroidModule_ProvideContextFactory.provideChecked(this.androidModule), coreDeviceInfoApi());
    }

    /**
     * Delegates straight to AndroidModule rather than through the context factory field.
     */
    @Override
    public Context getContext() {
        return AndroidModule_ProvideContextFactory.provideChecked(this.androidModule);
    }

    /**
     * Builds a my-profile API from the cached dependencies on each call, bypassing
     * myProfileFeatureApiField.
     */
    @Override
    public MyProfileFeatureApi getMyProfileFeatureApi() {
        return AndroidModule_ProvideMyProfileFeatureApiFactory.provideChecked(this.androidModule, (MyProfileFeatureDependencies) this.myProfileFeatureDependencies.get());
    }

    /**
     * Returns the cached like-or-not API, the same one passed to the like button dependencies.
     */
    @Override
    public LikeOrNotFeatureApi getLikeOrNotFeatureApi() {
        return (LikeOrNotFeatureApi) this.likeOrNotFeatureApi.get();
    }

    /**
     * Returns the cached popup starter built on the popups API factory.
     */
    @Override
    public PopupStarter getPopupStarter() {
        return (PopupStarter) this.popupStarter.get();
    }

    /**
     * Public but not part of AppComponent. Within this class only getUnsetMessagesDataStore calls
     * it, and each call goes back to the module's provideChecked.
     */
    public AppDatabase appDatabase() {
        return AndroidModule_ProvideAppDatabaseFactory.provideChecked(this.androidModule, AndroidModule_ProvideContextFactory.provideChecked(this.androidModule));
    }

    /**
     * Builds a CoreNetworkApi from the cached network dependencies on every call. The service
     * getters and newEventsCounterFeatureDependenciesProvider all route through here.
     */
    @Override
    public CoreNetworkApi getCoreNetworkApi() {
        return AndroidModule_ProvideNetworkApiFactory.provideNetworkApi(this.androidModule, (NetworkCoreDependencies) this.networkCoreDependencies.get());
    }

    /**
     * Delegates to AndroidModule with no other inputs.
     */
    @Override
    public BuildConfigDataSource getBuildConfigDataSource() {
        return AndroidModule_ProvideBuildConfigDataSourceFactory.provideChecked(this.androidModule);
    }

    /**
     * Builds a chat list API on each call, around the cached chat list dependencies.
     */
    @Override
    public ChatListFeatureApi getChatListFeatureApi() {
        return AndroidModule_ProvideChatListFeatureApiFactory.provideChecked(this.androidModule, (ChatListFeatureDependencies) this.chatListFeatureDependencies.get());
    }

    /**
     * Returns the cached advertising repository shared across the graph.
     */
    @Override
    public AdvertisingRepository getAdvertisingRepository() {
        return (AdvertisingRepository) this.advertisingRepository.get();
    }

    /**
     * Builds the store over a database obtained from appDatabase() on this call.
     */
    @Override
    public UnsetMessagesDataStore getUnsetMessagesDataStore() {
        return AndroidModule_ProvideUnsetMessagesDataStoreFactory.provideUnsetMessagesDataStore(this.androidModule, appDatabase());
    }

    /**
     * Delegates straight to AndroidModule rather than through the contextHolder field.
     */
    @Override
    public ContextHolder getContextHolder() {
        return AndroidModule_ProvideContextHolderFactory.provideChecked(this.androidModule);
    }

    /**
     * Builds a chat service from a fresh getCoreNetworkApi() result on each call, separate from
     * the newChatApiService field used by the worker factory.
     */
    @Override
    public ChatApiService getChatApi() {
        return RetrofitAltModule_ProvideNewChatApiServiceFactory.checkedProvide(this.retrofitAltModule, getCoreNetworkApi());
    }

    /**
     * Returns the cached mapper, the same one the worker factory received.
     */
    @Override
    public PortionMessagesMapper getPortionMessagesMapper() {
        return (PortionMessagesMapper) this.portionMessagesMapper.get();
    }

    /**
     * Public helper used by injectMembers. It builds the widget API from the cached widget
     * dependencies on each call.
     */
    public NewMembersWidgetApi newMembersWidgetApiMethod() {
        return AndroidModule_ProvideNewMembersWidgetApiFactory.provideNewMembersWidgetApi(this.androidModule, (NewMembersWidgetDependencies) this.newMembersWidgetDependencies.get());
    }

    /**
     * Reads a DoubleCheck provider, so the first call may build the settings dependencies and API,
     * and later calls return that instance.
     */
    @Override
    public AppSettingsFeatureApi getAppSettingsFeatureApi() {
        // The one API that chat list, confirm email and the about screens share, so the about-member
        // and about-subscription screens read the same subscription repository.
        return this.appSettingsFeatureApi.get();
    }

    /**
     * Delegates straight to AndroidModule. The appEventsFeatureApi field calls the same module.
     */
    @Override
    public AppEventsFeatureApi getAppEventsFeatureApi() {
        return AndroidModule_ProvideAppEventsFeatureApiFactory.provideChecked(this.androidModule);
    }

    /**
     * Public helper used by injectMembers. It builds a popups API around the cached popups
     * dependencies on each call.
     */
    public PopupsFeatureApi popupsFeatureApiMethod() {
        return PopupsModule_ProvidePopupsFeatureApiFactory.provideChecked(this.popupsModule, (PopupsFeatureDependencies) this.popupsFeatureDependencies.get());
    }

    /**
     * Only fills members through injectMembers. It does not keep the instance.
     */
    @Override
    public void inject(BrateVanApplication instance) {
        injectMembers(instance);
    }

    /**
     * Collects modules before construction. Only setAndroidModule and setRetrofitAltModule accept
     * modules from outside, so every other module is created by build() with its no-argument
     * constructor.
     */
    public static final class Builder {
        /**
         * Fields with and without the Field suffix behave alike. Each is null until build() runs
         * and is read through one static accessor below.
         */
        private TrialTariffPopupModule trialTariffPopupModuleField;

        private AuthComponent authComponentField;

        private SocialNetworksModule socialNetworksModuleField;

        private DeviceAccountsModule deviceAccountsModuleField;

        private UploadPhotosModule uploadPhotosModuleField;

        private ServerDrivenAppConfigModule serverDrivenAppConfigModuleField;

        private TelegramAuthComponent telegramAuthComponentField;

        private LikedListModule likedListModuleField;

        private ConfirmEmailModule confirmEmailModuleField;

        private AboutMemberModule aboutMemberModuleField;

        private AboutSubscriptionModule aboutSubscriptionModuleField;

        private QuarantineModule quarantineModuleField;

        private DailyRewardModule dailyRewardModuleField;

        private GetCoinsModule getCoinsModuleField;

        private InviteFriendsModule inviteFriendsModuleField;

        private WheelFortuneModule wheelFortuneModuleField;

        private GetAbonementModule getAbonementModuleField;

        private UnlockLikesModule unlockLikesModuleField;

        private BounceModule bounceModuleField;

        private SearchMembersModule searchMembersModuleField;

        private MainAppModule mainAppModuleField;

        private DeviceInfoModule deviceInfoModuleField;

        private InAppReviewModule inAppReviewModuleField;

        private CountryCodesModule countryCodesModuleField;

        private EditPropertyStoreModule editPropertyStoreModuleField;

        private SelectRegionStoreModule selectRegionStoreModuleField;

        private SimilarUsersModule similarUsersModuleField;

        private ProfileModule profileModuleField;

        private LikeButtonModule likeButtonModuleField;

        private RewardLikeModule rewardLikeModuleField;

        private GiftsFeatureModule giftsFeatureModuleField;

        private SpeakLanguagesStoreModule speakLanguagesStoreModuleField;

        private AgreeLanguagesStoreModule agreeLanguagesStoreModuleField;

        private NameInternationalStoreModule nameInternationalStoreModuleField;

        private ColumnSwitcherModule columnSwitcherModuleField;

        private PopupInternationalStoreModule popupInternationalStoreModuleField;

        private DatabaseModule databaseModuleField;

        private LocationModule locationModuleField;

        /**
         * The only required module. build() throws if it is still null.
         */
        private AndroidModule androidModule;

        private CoreRoutingModule coreRoutingModule;

        private GlobalNavigationModule globalNavigationModule;

        private NewMembersWidgetModule newMembersWidgetModule;

        private AppVariantsModule appVariantsModule;

        private SearchCriteriaModule searchCriteriaModule;

        private FavoriteWidgetModule favoriteWidgetModule;

        /**
         * The second module that a caller may supply. When left unset, build() creates a default.
         */
        private RetrofitAltModule retrofitAltModule;

        private UserModule userModule;

        private PopupsModule popupsModule;

        private ActivityManagerModule activityManagerModule;

        private GlobalNewsModule globalNewsModule;

        private EventsLoggerModule eventsLoggerModule;

        private AdvertisingModule advertisingModule;

        private ImageCacheModule imageCacheModule;

        private AppSettingsModule appSettingsModule;

        private NewEventsCounterFeatureModule newEventsCounterFeatureModule;

        private InAppBillingModule inAppBillingModule;

        private DebugLoggerModule debugLoggerModule;

        private LocalNavigationModule localNavigationModule;

        private PromoRouterModule promoRouterModule;

        private DisplayModule displayModule;

        private LikeOrNotModule likeOrNotModule;

        private InAppUpdateModule inAppUpdateModule;

        private PhoneNumberConfirmPopupModule phoneNumberConfirmPopupModule;

        private PhoneNumberModule phoneNumberModule;

        /**
         * Private, so builder() is the only way to get an instance.
         */
        private Builder() {
        }

        /**
         * These static accessors let the component read builder fields. Each returns the raw
         * field, which is non-null only after build() has filled the defaults.
         */
        static GlobalNavigationModule globalNavigationModule(Builder builder) {
            return builder.globalNavigationModule;
        }

        static GlobalNewsModule globalNewsModule(Builder builder) {
            return builder.globalNewsModule;
        }

        static ImageCacheModule imageCacheModule(Builder builder) {
            return builder.imageCacheModule;
        }

        /**
         * Named with an Accessor suffix but works like its siblings. The constructor and both
         * wiring passes call it.
         */
        static InAppBillingModule inAppBillingModuleAccessor(Builder builder) {
            return builder.inAppBillingModule;
        }

        static InAppReviewModule inAppReviewModule(Builder builder) {
            return builder.inAppReviewModuleField;
        }

        static InAppUpdateModule inAppUpdateModule(Builder builder) {
            return builder.inAppUpdateModule;
        }

        static InviteFriendsModule inviteFriendsModule(Builder builder) {
            return builder.inviteFriendsModuleField;
        }

        static LikeButtonModule likeButtonModule(Builder builder) {
            return builder.likeButtonModuleField;
        }

        static LikeOrNotModule likeOrNotModule(Builder builder) {
            return builder.likeOrNotModule;
        }

        static LikedListModule likedListModule(Builder builder) {
            return builder.likedListModuleField;
        }

        static LocalNavigationModule localNavigationModule(Builder builder) {
            return builder.localNavigationModule;
        }

        static LocationModule locationModule(Builder builder) {
            return builder.locationModuleField;
        }

        static MainAppModule mainAppModule(Builder builder) {
            return builder.mainAppModuleField;
        }

        static NameInternationalStoreModule nameInternationalStoreModule(Builder builder) {
            return builder.nameInternationalStoreModuleField;
        }

        static NewEventsCounterFeatureModule newEventsCounterFeatureModule(Builder builder) {
            return builder.newEventsCounterFeatureModule;
        }

        static NewMembersWidgetModule newMembersWidgetModule(Builder builder) {
            return builder.newMembersWidgetModule;
        }

        static PhoneNumberConfirmPopupModule phoneNumberConfirmPopupModule(Builder builder) {
            return builder.phoneNumberConfirmPopupModule;
        }

        static PhoneNumberModule phoneNumberModule(Builder builder) {
            return builder.phoneNumberModule;
        }

        static PopupInternationalStoreModule popupInternationalStoreModule(Builder builder) {
            return builder.popupInternationalStoreModuleField;
        }

        static PopupsModule popupsModule(Builder builder) {
            return builder.popupsModule;
        }

        static ProfileModule profileModule(Builder builder) {
            return builder.profileModuleField;
        }

        static PromoRouterModule promoRouterModule(Builder builder) {
            return builder.promoRouterModule;
        }

        static QuarantineModule quarantineModule(Builder builder) {
            return builder.quarantineModuleField;
        }

        static RetrofitAltModule retrofitAltModule(Builder builder) {
            return builder.retrofitAltModule;
        }

        static RewardLikeModule rewardLikeModule(Builder builder) {
            return builder.rewardLikeModuleField;
        }

        static SearchCriteriaModule searchCriteriaModule(Builder builder) {
            return builder.searchCriteriaModule;
        }

        static AboutMemberModule aboutMemberModule(Builder builder) {
            return builder.aboutMemberModuleField;
        }

        static SearchMembersModule searchMembersModule(Builder builder) {
            return builder.searchMembersModuleField;
        }

        static AboutSubscriptionModule aboutSubscriptionModule(Builder builder) {
            return builder.aboutSubscriptionModuleField;
        }

        static SelectRegionStoreModule selectRegionStoreModule(Builder builder) {
            return builder.selectRegionStoreModuleField;
        }

        static ActivityManagerModule activityManagerModule(Builder builder) {
            return builder.activityManagerModule;
        }

        static ServerDrivenAppConfigModule serverDrivenAppConfigModule(Builder builder) {
            return builder.serverDrivenAppConfigModuleField;
        }

        static AdvertisingModule advertisingModule(Builder builder) {
            return builder.advertisingModule;
        }

        static SimilarUsersModule similarUsersModule(Builder builder) {
            return builder.similarUsersModuleField;
        }

        static AgreeLanguagesStoreModule agreeLanguagesStoreModule(Builder builder) {
            return builder.agreeLanguagesStoreModuleField;
        }

        static SocialNetworksModule socialNetworksModule(Builder builder) {
            return builder.socialNetworksModuleField;
        }

        /**
         * Called many times during wiring. Every call returns the same module object that
         * setAndroidModule stored.
         */
        static AndroidModule androidModuleAccessor(Builder builder) {
            return builder.androidModule;
        }

        static SpeakLanguagesStoreModule speakLanguagesStoreModule(Builder builder) {
            return builder.speakLanguagesStoreModuleField;
        }

        static AppSettingsModule appSettingsModule(Builder builder) {
            return builder.appSettingsModule;
        }

        static TelegramAuthComponent telegramAuthComponent(Builder builder) {
            return builder.telegramAuthComponentField;
        }

        static AppVariantsModule appVariantsModule(Builder builder) {
            return builder.appVariantsModule;
        }

        static TrialTariffPopupModule trialTariffPopupModule(Builder builder) {
            return builder.trialTariffPopupModuleField;
        }

        static AuthComponent authComponent(Builder builder) {
            return builder.authComponentField;
        }

        static UnlockLikesModule unlockLikesModule(Builder builder) {
            return builder.unlockLikesModuleField;
        }

        static BounceModule bounceModule(Builder builder) {
            return builder.bounceModuleField;
        }

        static UploadPhotosModule uploadPhotosModule(Builder builder) {
            return builder.uploadPhotosModuleField;
        }

        static ColumnSwitcherModule columnSwitcherModule(Builder builder) {
            return builder.columnSwitcherModuleField;
        }

        static UserModule userModule(Builder builder) {
            return builder.userModule;
        }

        static ConfirmEmailModule confirmEmailModule(Builder builder) {
            return builder.confirmEmailModuleField;
        }

        static WheelFortuneModule wheelFortuneModule(Builder builder) {
            return builder.wheelFortuneModuleField;
        }

        static CoreRoutingModule coreRoutingModule(Builder builder) {
            return builder.coreRoutingModule;
        }

        static CountryCodesModule countryCodesModule(Builder builder) {
            return builder.countryCodesModuleField;
        }

        static DailyRewardModule dailyRewardModule(Builder builder) {
            return builder.dailyRewardModuleField;
        }

        static DatabaseModule databaseModule(Builder builder) {
            return builder.databaseModuleField;
        }

        static DebugLoggerModule debugLoggerModule(Builder builder) {
            return builder.debugLoggerModule;
        }

        static DeviceAccountsModule deviceAccountsModule(Builder builder) {
            return builder.deviceAccountsModuleField;
        }

        static DeviceInfoModule deviceInfoModule(Builder builder) {
            return builder.deviceInfoModuleField;
        }

        static DisplayModule displayModule(Builder builder) {
            return builder.displayModule;
        }

        static EditPropertyStoreModule editPropertyStoreModule(Builder builder) {
            return builder.editPropertyStoreModuleField;
        }

        static EventsLoggerModule eventsLoggerModule(Builder builder) {
            return builder.eventsLoggerModule;
        }

        static FavoriteWidgetModule favoriteWidgetModule(Builder builder) {
            return builder.favoriteWidgetModule;
        }

        static GetAbonementModule getAbonementModule(Builder builder) {
            return builder.getAbonementModuleField;
        }

        static GetCoinsModule getCoinsModule(Builder builder) {
            return builder.getCoinsModuleField;
        }

        static GiftsFeatureModule giftsFeatureModule(Builder builder) {
            return builder.giftsFeatureModuleField;
        }

        /**
         * Rejects null at once through checkNotNull, which throws NullPointerException, instead of
         * failing later in build(). A second call replaces the earlier module.
         */
        public Builder setAndroidModule(AndroidModule androidModule) {
            this.androidModule = Preconditions.checkNotNull(androidModule);
            return this;
        }

        /**
         * Throws IllegalStateException if setAndroidModule was never called. Example:
         * builder().setAndroidModule(m).build() creates a new RetrofitAltModule, while adding
         * setRetrofitAltModule(r) keeps r.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(this.androidModule, AndroidModule.class);
            // Null means unset. The defaults are written back into this builder, so a second
            // build() on the same builder reuses these module objects.
            if (this.coreRoutingModule == null) {
                this.coreRoutingModule = new CoreRoutingModule();
            }
            if (this.globalNavigationModule == null) {
                this.globalNavigationModule = new GlobalNavigationModule();
            }
            if (this.newMembersWidgetModule == null) {
                this.newMembersWidgetModule = new NewMembersWidgetModule();
            }
            if (this.appVariantsModule == null) {
                this.appVariantsModule = new AppVariantsModule();
            }
            if (this.searchCriteriaModule == null) {
                this.searchCriteriaModule = new SearchCriteriaModule();
            }
            if (this.favoriteWidgetModule == null) {
                this.favoriteWidgetModule = new FavoriteWidgetModule();
            }
            if (this.retrofitAltModule == null) {
                this.retrofitAltModule = new RetrofitAltModule();
            }
            if (this.userModule == null) {
                this.userModule = new UserModule();
            }
            if (this.popupsModule == null) {
                this.popupsModule = new PopupsModule();
            }
            if (this.activityManagerModule == null) {
                this.activityManagerModule = new ActivityManagerModule();
            }
            if (this.globalNewsModule == null) {
                this.globalNewsModule = new GlobalNewsModule();
            }
            if (this.eventsLoggerModule == null) {
                this.eventsLoggerModule = new EventsLoggerModule();
            }
            if (this.advertisingModule == null) {
                this.advertisingModule = new AdvertisingModule();
            }
            if (this.imageCacheModule == null) {
                this.imageCacheModule = new ImageCacheModule();
            }
            if (this.appSettingsModule == null) {
                this.appSettingsModule = new AppSettingsModule();
            }
            if (this.newEventsCounterFeatureModule == null) {
                this.newEventsCounterFeatureModule = new NewEventsCounterFeatureModule();
            }
            if (this.inAppBillingModule == null) {
                this.inAppBillingModule = new InAppBillingModule();
            }
            if (this.debugLoggerModule == null) {
                this.debugLoggerModule = new DebugLoggerModule();
            }
            if (this.localNavigationModule == null) {
                this.localNavigationModule = new LocalNavigationModule();
            }
            if (this.promoRouterModule == null) {
                this.promoRouterModule = new PromoRouterModule();
            }
            if (this.displayModule == null) {
                this.displayModule = new DisplayModule();
            }
            if (this.likeOrNotModule == null) {
                this.likeOrNotModule = new LikeOrNotModule();
            }
            if (this.inAppUpdateModule == null) {
                this.inAppUpdateModule = new InAppUpdateModule();
            }
            if (this.phoneNumberConfirmPopupModule == null) {
                this.phoneNumberConfirmPopupModule = new PhoneNumberConfirmPopupModule();
            }
            if (this.phoneNumberModule == null) {
                this.phoneNumberModule = new PhoneNumberModule();
            }
            if (this.trialTariffPopupModuleField == null) {
                this.trialTariffPopupModuleField = new TrialTariffPopupModule();
            }
            if (this.authComponentField == null) {
                this.authComponentField = new AuthComponent();
            }
            if (this.socialNetworksModuleField == null) {
                this.socialNetworksModuleField = new SocialNetworksModule();
            }
            if (this.deviceAccountsModuleField == null) {
                this.deviceAccountsModuleField = new DeviceAccountsModule();
            }
            if (this.uploadPhotosModuleField == null) {
                this.uploadPhotosModuleField = new UploadPhotosModule();
            }
            if (this.serverDrivenAppConfigModuleField == null) {
                this.serverDrivenAppConfigModuleField = new ServerDrivenAppConfigModule();
            }
            if (this.telegramAuthComponentField == null) {
                this.telegramAuthComponentField = new TelegramAuthComponent();
            }
            if (this.likedListModuleField == null) {
                this.likedListModuleField = new LikedListModule();
            }
            if (this.confirmEmailModuleField == null) {
                this.confirmEmailModuleField = new ConfirmEmailModule();
            }
            if (this.aboutMemberModuleField == null) {
                this.aboutMemberModuleField = new AboutMemberModule();
            }
            if (this.aboutSubscriptionModuleField == null) {
                this.aboutSubscriptionModuleField = new AboutSubscriptionModule();
            }
            if (this.quarantineModuleField == null) {
                this.quarantineModuleField = new QuarantineModule();
            }
            if (this.dailyRewardModuleField == null) {
                this.dailyRewardModuleField = new DailyRewardModule();
            }
            if (this.getCoinsModuleField == null) {
                this.getCoinsModuleField = new GetCoinsModule();
            }
            if (this.inviteFriendsModuleField == null) {
                this.inviteFriendsModuleField = new InviteFriendsModule();
            }
            if (this.wheelFortuneModuleField == null) {
                this.wheelFortuneModuleField = new WheelFortuneModule();
            }
            if (this.getAbonementModuleField == null) {
                this.getAbonementModuleField = new GetAbonementModule();
            }
            if (this.unlockLikesModuleField == null) {
                this.unlockLikesModuleField = new UnlockLikesModule();
            }
            if (this.bounceModuleField == null) {
                this.bounceModuleField = new BounceModule();
            }
            if (this.searchMembersModuleField == null) {
                this.searchMembersModuleField = new SearchMembersModule();
            }
            if (this.mainAppModuleField == null) {
                this.mainAppModuleField = new MainAppModule();
            }
            if (this.deviceInfoModuleField == null) {
                this.deviceInfoModuleField = new DeviceInfoModule();
            }
            if (this.inAppReviewModuleField == null) {
                this.inAppReviewModuleField = new InAppReviewModule();
            }
            if (this.countryCodesModuleField == null) {
                this.countryCodesModuleField = new CountryCodesModule();
            }
            if (this.editPropertyStoreModuleField == null) {
                this.editPropertyStoreModuleField = new EditPropertyStoreModule();
            }
            if (this.selectRegionStoreModuleField == null) {
                this.selectRegionStoreModuleField = new SelectRegionStoreModule();
            }
            if (this.similarUsersModuleField == null) {
                this.similarUsersModuleField = new SimilarUsersModule();
            }
            if (this.profileModuleField == null) {
                this.profileModuleField = new ProfileModule();
            }
            if (this.likeButtonModuleField == null) {
                this.likeButtonModuleField = new LikeButtonModule();
            }
            if (this.rewardLikeModuleField == null) {
                this.rewardLikeModuleField = new RewardLikeModule();
            }
            if (this.giftsFeatureModuleField == null) {
                this.giftsFeatureModuleField = new GiftsFeatureModule();
            }
            if (this.speakLanguagesStoreModuleField == null) {
                this.speakLanguagesStoreModuleField = new SpeakLanguagesStoreModule();
            }
            if (this.agreeLanguagesStoreModuleField == null) {
                this.agreeLanguagesStoreModuleField = new AgreeLanguagesStoreModule();
            }
            if (this.nameInternationalStoreModuleField == null) {
                this.nameInternationalStoreModuleField = new NameInternationalStoreModule();
            }
            if (this.columnSwitcherModuleField == null) {
                this.columnSwitcherModuleField = new ColumnSwitcherModule();
            }
            if (this.popupInternationalStoreModuleField == null) {
                this.popupInternationalStoreModuleField = new PopupInternationalStoreModule();
            }
            if (this.databaseModuleField == null) {
                this.databaseModuleField = new DatabaseModule();
            }
            if (this.locationModuleField == null) {
                this.locationModuleField = new LocationModule();
            }
            // Runs only after every module field is non-null, which the constructor and wiring
            // passes rely on.
            return new DaggerAppComponent(this);
        }

        /**
         * Rejects null at once through checkNotNull. The module passed here is stored and later
         * used by all service getters.
         */
        public Builder setRetrofitAltModule(RetrofitAltModule retrofitAltModule) {
            this.retrofitAltModule = Preconditions.checkNotNull(retrofitAltModule);
            return this;
        }
    }
}
