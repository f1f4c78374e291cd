/*
 * Supplies AppStore to the dependency graph. It keeps MainModule and sixteen providers, and each
 * get() resolves every provider once, in a fixed order, then hands the values to provideAppStore.
 * provideAppStore calls MainModule.appStore and turns a null result into an exception. create()
 * and the constructor build the factory the same way, and neither calls any provider, so nothing
 * is resolved until the first get().
 */
package com.bratevan.net.impl.di;

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource;
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.auth.impl.domain.AuthDataSource;
import belrevia.feature.device_info.api.domain.DeviceInfoRepository;
import belrevia.feature.inapp_update.api.InAppUpdateRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore;
import belrevia.feature.popups.api.domain.PopupStarter;
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource;
import com.bratevan.net.api.domain.AppStore;
import com.bratevan.net.api.domain.CheckVersionDataSource;
import com.bratevan.net.data.permissions.PermissionsDataStore;
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds AppStore from MainModule and the sixteen providers. It does no caching itself: every get()
 * builds a new store unless the caller wraps it, as the component does with DoubleCheck.
 */
public final class MainModule_ProvideAppStoreFactory implements Factory<AppStore> {
  /**
   * The receiver of appStore. It is held for the factory's lifetime, so every store this factory
   * builds comes from the same module instance.
   */
  private final MainModule module;

  /**
   * Each provider field is read only in get(). The provider's own binding decides whether repeated
   * get() calls hand back the same dependency or a new one.
   */
  private final Provider<InAppUpdateRepository> inAppUpdateRepositoryProvider;

  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<AuthDataSource> authDataSourceProvider;

  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<PopupStarter> popupStarterProvider;

  private final Provider<PromoRouter> promoRouterProvider;

  private final Provider<NewEventsCounterDataStore> newEventsCounterDataStoreProvider;

  private final Provider<SearchCriteriaDataSource> searchCriteriaDataSourceProvider;

  private final Provider<CheckVersionDataSource> checkVersionDataSourceProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<PushNotificationChannelsDataStore> pushNotificationChannelsDataStoreProvider;

  private final Provider<PermissionsDataStore> permissionsDataStoreProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider;

  /**
   * Last of the sixteen. The field order matches the parameter order of the constructor, create
   * and provideAppStore.
   */
  private final Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider;

  /**
   * Only stores the references, so building the factory is cheap and triggers no provider. A null
   * provider is not checked here; it fails with a NullPointerException at the first get().
   */
  public MainModule_ProvideAppStoreFactory(MainModule module,
      Provider<InAppUpdateRepository> inAppUpdateRepositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<PopupStarter> popupStarterProvider,
      Provider<PromoRouter> promoRouterProvider,
      Provider<NewEventsCounterDataStore> newEventsCounterDataStoreProvider,
      Provider<SearchCriteriaDataSource> searchCriteriaDataSourceProvider,
      Provider<CheckVersionDataSource> checkVersionDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<PushNotificationChannelsDataStore> pushNotificationChannelsDataStoreProvider,
      Provider<PermissionsDataStore> permissionsDataStoreProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider,
      Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider) {
    // All fields are final, so the factory's inputs cannot change after construction; a different
    // set of dependencies needs a new factory.
    this.module = module;
    this.inAppUpdateRepositoryProvider = inAppUpdateRepositoryProvider;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.popupStarterProvider = popupStarterProvider;
    this.promoRouterProvider = promoRouterProvider;
    this.newEventsCounterDataStoreProvider = newEventsCounterDataStoreProvider;
    this.searchCriteriaDataSourceProvider = searchCriteriaDataSourceProvider;
    this.checkVersionDataSourceProvider = checkVersionDataSourceProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.pushNotificationChannelsDataStoreProvider = pushNotificationChannelsDataStoreProvider;
    this.permissionsDataStoreProvider = permissionsDataStoreProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.userAppPreferencesDataSourceProvider = userAppPreferencesDataSourceProvider;
    this.persistentAppPreferencesDataSourceProvider = persistentAppPreferencesDataSourceProvider;
  }

  /**
   * Factory<AppStore> is a javax.inject Provider, so the graph can hand this factory to anything
   * that asks for Provider<AppStore>.
   */
  @Override
  public AppStore get() {
    // Calls all sixteen providers, left to right, on every invocation before appStore runs. An
    // exception from any provider stops the chain and no store is built. All sixteen parameter
    // types differ, so a mis-ordered argument would not compile.
    return provideAppStore(module, inAppUpdateRepositoryProvider.get(), myProfileDataSourceProvider.get(), authDataSourceProvider.get(), advertisingRepositoryProvider.get(), popupStarterProvider.get(), promoRouterProvider.get(), newEventsCounterDataStoreProvider.get(), searchCriteriaDataSourceProvider.get(), checkVersionDataSourceProvider.get(), dispatchersProviderProvider.get(), deviceInfoRepositoryProvider.get(), pushNotificationChannelsDataStoreProvider.get(), permissionsDataStoreProvider.get(), globalNewsDataSourceProvider.get(), userAppPreferencesDataSourceProvider.get(), persistentAppPreferencesDataSourceProvider.get());
  }

  /**
   * A static alternative to the constructor with the same arguments; it adds no checks and no
   * caching.
   */
  public static MainModule_ProvideAppStoreFactory create(MainModule module,
      Provider<InAppUpdateRepository> inAppUpdateRepositoryProvider,
      Provider<MyProfileDataSource> myProfileDataSourceProvider,
      Provider<AuthDataSource> authDataSourceProvider,
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<PopupStarter> popupStarterProvider,
      Provider<PromoRouter> promoRouterProvider,
      Provider<NewEventsCounterDataStore> newEventsCounterDataStoreProvider,
      Provider<SearchCriteriaDataSource> searchCriteriaDataSourceProvider,
      Provider<CheckVersionDataSource> checkVersionDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<PushNotificationChannelsDataStore> pushNotificationChannelsDataStoreProvider,
      Provider<PermissionsDataStore> permissionsDataStoreProvider,
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider,
      Provider<PersistentAppPreferencesDataSource> persistentAppPreferencesDataSourceProvider) {
    return new MainModule_ProvideAppStoreFactory(module, inAppUpdateRepositoryProvider, myProfileDataSourceProvider, authDataSourceProvider, advertisingRepositoryProvider, popupStarterProvider, promoRouterProvider, newEventsCounterDataStoreProvider, searchCriteriaDataSourceProvider, checkVersionDataSourceProvider, dispatchersProviderProvider, deviceInfoRepositoryProvider, pushNotificationChannelsDataStoreProvider, permissionsDataStoreProvider, globalNewsDataSourceProvider, userAppPreferencesDataSourceProvider, persistentAppPreferencesDataSourceProvider);
  }

  /**
   * Static so that code already holding resolved dependencies can build a store without a factory
   * or providers; get() is one such caller.
   */
  public static AppStore provideAppStore(MainModule instance,
      InAppUpdateRepository inAppUpdateRepository,
      MyProfileDataSource myProfileDataSource,
      AuthDataSource authDataSource,
      AdvertisingRepository advertisingRepository,
      PopupStarter popupStarter,
      PromoRouter promoRouter,
      NewEventsCounterDataStore newEventsCounterDataStore,
      SearchCriteriaDataSource searchCriteriaDataSource,
      CheckVersionDataSource checkVersionDataSource,
      DispatchersProvider dispatchersProvider,
      DeviceInfoRepository deviceInfoRepository,
      PushNotificationChannelsDataStore pushNotificationChannelsDataStore,
      PermissionsDataStore permissionsDataStore,
      GlobalNewsDataSource globalNewsDataSource,
      UserAppPreferencesDataSource userAppPreferencesDataSource,
      PersistentAppPreferencesDataSource persistentAppPreferencesDataSource) {
    // checkNotNull throws a NullPointerException with this message when appStore returns null, so
    // callers of get() never receive a null store.
    return Preconditions.checkNotNull(instance.appStore(inAppUpdateRepository, myProfileDataSource, authDataSource, advertisingRepository, popupStarter, promoRouter, newEventsCounterDataStore, searchCriteriaDataSource, checkVersionDataSource, dispatchersProvider, deviceInfoRepository, pushNotificationChannelsDataStore, permissionsDataStore, globalNewsDataSource, userAppPreferencesDataSource, persistentAppPreferencesDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
