/*
 * Supplies MainDependencies to the graph from a MainAppModule and nineteen providers. The
 * constructor, or the static create, only stores them. get passes them to provideFromProvider,
 * which reads one value from each provider and hands the nineteen values to provideChecked.
 * provideChecked calls the module's provideMainDependencies and rejects a null return. The values
 * cover the Android Context, feature APIs such as auth, profile, popups and search criteria, two
 * data stores, Cicerone's Router and NavigatorHolder, other routing services, app preferences and
 * the member API service. Nothing is cached, so each get resolves all nineteen again.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.bratevan.net.data.permissions.PermissionsDataStore;
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore;
import com.bratevan.net.impl.di.MainDependencies;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.network.api.member.MemberApiService;
import belrevia.core.routing.api.domain.GlobalRouting;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.auth.api.AuthFeatureApi;
import belrevia.feature.device_info.api.domain.DeviceInfoFeatureApi;
import belrevia.feature.inapp_update.api.InAppUpdateRepository;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi;
import belrevia.feature.popups.api.PopupsFeatureApi;
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainAppModule_ProvideMainDependenciesFactory implements Factory<MainDependencies> {
  /**
   * This module owns provideMainDependencies; the caller supplies it, and the static methods take
   * it as a parameter too.
   */
  private final MainAppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<InAppUpdateRepository> inAppUpdateRepositoryProvider;

  /**
   * First of seven FeatureApi-typed providers; the others are auth, popups, new events counter,
   * search criteria, app events and device info. Each yields a whole feature's API for the module
   * method.
   */
  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<AuthFeatureApi> authFeatureApiProvider;

  /**
   * AdvertisingRepository and InAppUpdateRepository are the two repository-typed inputs; the
   * module method gets them exactly as their providers return them.
   */
  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<PopupsFeatureApi> popupsFeatureApiProvider;

  private final Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider;

  private final Provider<SearchCriteriaFeatureApi> searchCriteriaFeatureApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  private final Provider<DeviceInfoFeatureApi> deviceInfoFeatureApiProvider;

  /**
   * The two data stores come from the app's own data package, unlike the feature APIs, which come
   * from the belrevia feature packages.
   */
  private final Provider<PushNotificationChannelsDataStore> pushNotificationChannelsDataStoreProvider;

  private final Provider<PermissionsDataStore> permissionsDataStoreProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  /**
   * Router and NavigatorHolder come from the Cicerone library. A Router sends navigation commands,
   * and a NavigatorHolder holds the navigator that carries them out; each is requested through its
   * own provider.
   */
  private final Provider<Router> routerProvider;

  /**
   * PromoRouter and GlobalRouting are further routing types next to Cicerone's Router; this
   * factory only passes them through.
   */
  private final Provider<PromoRouter> promoRouterProvider;

  private final Provider<GlobalRouting> globalRoutingProvider;

  /**
   * Each get fetches a NavigatorHolder from this provider; this factory does not check whether it
   * is the same holder each time.
   */
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<CoreAppPreferencesApi> appPreferencesApiProvider;

  /**
   * This is the last provider read on each get, so it is only asked once the other eighteen have
   * returned.
   */
  private final Provider<MemberApiService> memberApiServiceProvider;

  /**
   * Stores the module and all nineteen providers without calling any, so no service is created
   * when the factory is built; creation waits for get.
   */
  public MainAppModule_ProvideMainDependenciesFactory(MainAppModule module, Provider<Context> contextProvider, Provider<InAppUpdateRepository> inAppUpdateRepositoryProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<AuthFeatureApi> authFeatureApiProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<PopupsFeatureApi> popupsFeatureApiProvider, Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider, Provider<SearchCriteriaFeatureApi> searchCriteriaFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<DeviceInfoFeatureApi> deviceInfoFeatureApiProvider, Provider<PushNotificationChannelsDataStore> pushNotificationChannelsDataStoreProvider, Provider<PermissionsDataStore> permissionsDataStoreProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<Router> routerProvider, Provider<PromoRouter> promoRouterProvider, Provider<GlobalRouting> globalRoutingProvider, Provider<NavigatorHolder> navigatorHolderProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<MemberApiService> memberApiServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.inAppUpdateRepositoryProvider = inAppUpdateRepositoryProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.authFeatureApiProvider = authFeatureApiProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.popupsFeatureApiProvider = popupsFeatureApiProvider;
    this.newEventsCounterFeatureApiProvider = newEventsCounterFeatureApiProvider;
    this.searchCriteriaFeatureApiProvider = searchCriteriaFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
    this.deviceInfoFeatureApiProvider = deviceInfoFeatureApiProvider;
    this.pushNotificationChannelsDataStoreProvider = pushNotificationChannelsDataStoreProvider;
    this.permissionsDataStoreProvider = permissionsDataStoreProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.routerProvider = routerProvider;
    this.promoRouterProvider = promoRouterProvider;
    this.globalRoutingProvider = globalRoutingProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.appPreferencesApiProvider = appPreferencesApiProvider;
    this.memberApiServiceProvider = memberApiServiceProvider;
  }

  /**
   * Static creator taking the same twenty arguments, in the same order, as the constructor.
   */
  public static MainAppModule_ProvideMainDependenciesFactory create(MainAppModule module, Provider<Context> contextProvider, Provider<InAppUpdateRepository> inAppUpdateRepositoryProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<AuthFeatureApi> authFeatureApiProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<PopupsFeatureApi> popupsFeatureApiProvider, Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider, Provider<SearchCriteriaFeatureApi> searchCriteriaFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<DeviceInfoFeatureApi> deviceInfoFeatureApiProvider, Provider<PushNotificationChannelsDataStore> pushNotificationChannelsDataStoreProvider, Provider<PermissionsDataStore> permissionsDataStoreProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<Router> routerProvider, Provider<PromoRouter> promoRouterProvider, Provider<GlobalRouting> globalRoutingProvider, Provider<NavigatorHolder> navigatorHolderProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<MemberApiService> memberApiServiceProvider) {
    return new MainAppModule_ProvideMainDependenciesFactory(module, contextProvider, inAppUpdateRepositoryProvider, myProfileFeatureApiProvider, authFeatureApiProvider, advertisingRepositoryProvider, popupsFeatureApiProvider, newEventsCounterFeatureApiProvider, searchCriteriaFeatureApiProvider, appEventsFeatureApiProvider, deviceInfoFeatureApiProvider, pushNotificationChannelsDataStoreProvider, permissionsDataStoreProvider, dispatchersProviderProvider, routerProvider, promoRouterProvider, globalRoutingProvider, navigatorHolderProvider, appPreferencesApiProvider, memberApiServiceProvider);
  }

  public static MainDependencies provideFromProvider(MainAppModule module, Provider<Context> contextProvider, Provider<InAppUpdateRepository> inAppUpdateRepositoryProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<AuthFeatureApi> authFeatureApiProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<PopupsFeatureApi> popupsFeatureApiProvider, Provider<NewEventsCounterFeatureApi> newEventsCounterFeatureApiProvider, Provider<SearchCriteriaFeatureApi> searchCriteriaFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider, Provider<DeviceInfoFeatureApi> deviceInfoFeatureApiProvider, Provider<PushNotificationChannelsDataStore> pushNotificationChannelsDataStoreProvider, Provider<PermissionsDataStore> permissionsDataStoreProvider, Provider<DispatchersProvider> dispatchersProviderProvider, Provider<Router> routerProvider, Provider<PromoRouter> promoRouterProvider, Provider<GlobalRouting> globalRoutingProvider, Provider<NavigatorHolder> navigatorHolderProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<MemberApiService> memberApiServiceProvider) {
    // Java evaluates arguments left to right, so the providers are called in the listed order,
    // Context first and MemberApiService last. A provider that throws stops the call there. For
    // example, if the permissions provider, the twelfth, fails, then the dispatchers, both
    // routers, GlobalRouting, NavigatorHolder, preferences and member service are never requested,
    // and provideMainDependencies does not run.
    return provideChecked(module, contextProvider.get(), inAppUpdateRepositoryProvider.get(), myProfileFeatureApiProvider.get(), authFeatureApiProvider.get(), advertisingRepositoryProvider.get(), popupsFeatureApiProvider.get(), newEventsCounterFeatureApiProvider.get(), searchCriteriaFeatureApiProvider.get(), appEventsFeatureApiProvider.get(), deviceInfoFeatureApiProvider.get(), pushNotificationChannelsDataStoreProvider.get(), permissionsDataStoreProvider.get(), dispatchersProviderProvider.get(), routerProvider.get(), promoRouterProvider.get(), globalRoutingProvider.get(), navigatorHolderProvider.get(), appPreferencesApiProvider.get(), memberApiServiceProvider.get());
  }

  public static MainDependencies provideChecked(MainAppModule instance, Context context, InAppUpdateRepository inAppUpdateRepository, MyProfileFeatureApi myProfileFeatureApi, AuthFeatureApi authFeatureApi, AdvertisingRepository advertisingRepository, PopupsFeatureApi popupsFeatureApi, NewEventsCounterFeatureApi newEventsCounterFeatureApi, SearchCriteriaFeatureApi searchCriteriaFeatureApi, AppEventsFeatureApi appEventsFeatureApi, DeviceInfoFeatureApi deviceInfoFeatureApi, PushNotificationChannelsDataStore pushNotificationChannelsDataStore, PermissionsDataStore permissionsDataStore, DispatchersProvider dispatchersProvider, Router router, PromoRouter promoRouter, GlobalRouting globalRouting, NavigatorHolder navigatorHolder, CoreAppPreferencesApi appPreferencesApi, MemberApiService memberApiService) {
    // The nineteen values reach the module method by position, so this list must keep the module's
    // parameter order. Preconditions.checkNotNull throws a NullPointerException carrying the given
    // message when the module returns null, so the graph never receives a null MainDependencies.
    return Preconditions.checkNotNull(instance.provideMainDependencies(context, inAppUpdateRepository, myProfileFeatureApi, authFeatureApi, advertisingRepository, popupsFeatureApi, newEventsCounterFeatureApi, searchCriteriaFeatureApi, appEventsFeatureApi, deviceInfoFeatureApi, pushNotificationChannelsDataStore, permissionsDataStore, dispatchersProvider, router, promoRouter, globalRouting, navigatorHolder, appPreferencesApi, memberApiService), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Factory extends Provider, so this is the entry point the graph calls.
   */
  @Override
  public MainDependencies get() {
    // Runs the static path with the stored fields, so get and a direct provideFromProvider call
    // with the same arguments do the same work, including fetching all nineteen providers.
    return provideFromProvider(module, contextProvider, inAppUpdateRepositoryProvider, myProfileFeatureApiProvider, authFeatureApiProvider, advertisingRepositoryProvider, popupsFeatureApiProvider, newEventsCounterFeatureApiProvider, searchCriteriaFeatureApiProvider, appEventsFeatureApiProvider, deviceInfoFeatureApiProvider, pushNotificationChannelsDataStoreProvider, permissionsDataStoreProvider, dispatchersProviderProvider, routerProvider, promoRouterProvider, globalRoutingProvider, navigatorHolderProvider, appPreferencesApiProvider, memberApiServiceProvider);
  }
}
