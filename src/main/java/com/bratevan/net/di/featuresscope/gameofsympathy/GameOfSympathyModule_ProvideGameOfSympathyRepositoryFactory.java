/*
 * Builds a GameOfSympathyRepository from eight app-level dependencies. get() hands the stored
 * providers to provideFromProvider, which resolves them in declaration order. provideChecked then
 * passes the results to the module's provideGameOfSympathyRepository and turns a null result into
 * an exception. The factory holds no instance, so each get() reaches the module again;
 * DaggerGameOfSympathyComponent wraps it in DoubleCheck so the feature factory sees a single
 * repository.
 */
package com.bratevan.net.di.featuresscope.gameofsympathy;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.domain.ImagesCacheRepository;
import belrevia.feature.advertising.api.domain.AdvertisingRepository;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.app_settings.api.AppSettingsFeatureApi;
import belrevia.feature.like_or_not.api.domain.GameOfSympathyRepository;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Read only through get() and the static helpers; the provider fields are final and never
 * reassigned after construction.
 */
public final class GameOfSympathyModule_ProvideGameOfSympathyRepositoryFactory implements Factory<GameOfSympathyRepository> {
  /**
   * The module the component builder supplied or created by default; its
   * provideGameOfSympathyRepository does the actual construction.
   */
  private final GameOfSympathyModule module;

  /**
   * In DaggerGameOfSympathyComponent each of these eight fields is a method reference to an
   * AppComponent getter, so every get() calls those getters afresh.
   */
  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  /**
   * The same advertising source also goes to the feature factory, so repository and feature are
   * wired to one getter.
   */
  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<ImagesCacheRepository> imagesCacheRepositoryProvider;

  private final Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider;

  private final Provider<AppSettingsFeatureApi> appSettingsFeatureApiProvider;

  private final Provider<PushNotificationsFeatureApi> pushNotificationsFeatureApiProvider;

  /**
   * The events api is likewise shared with the feature factory through the same getter in the
   * component.
   */
  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  /**
   * Only assigns fields. No provider is called until get(), so a failing dependency surfaces on
   * first use, not when the graph is built.
   */
  public GameOfSympathyModule_ProvideGameOfSympathyRepositoryFactory(GameOfSympathyModule module, Provider<CoreNetworkApi> coreNetworkApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<ImagesCacheRepository> imagesCacheRepositoryProvider, Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider, Provider<AppSettingsFeatureApi> appSettingsFeatureApiProvider, Provider<PushNotificationsFeatureApi> pushNotificationsFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.imagesCacheRepositoryProvider = imagesCacheRepositoryProvider;
    this.coreAppPreferencesApiProvider = coreAppPreferencesApiProvider;
    this.appSettingsFeatureApiProvider = appSettingsFeatureApiProvider;
    this.pushNotificationsFeatureApiProvider = pushNotificationsFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
  }

  /**
   * Same as the constructor; the component calls this form.
   */
  public static GameOfSympathyModule_ProvideGameOfSympathyRepositoryFactory create(GameOfSympathyModule module, Provider<CoreNetworkApi> coreNetworkApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<ImagesCacheRepository> imagesCacheRepositoryProvider, Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider, Provider<AppSettingsFeatureApi> appSettingsFeatureApiProvider, Provider<PushNotificationsFeatureApi> pushNotificationsFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    return new GameOfSympathyModule_ProvideGameOfSympathyRepositoryFactory(module, coreNetworkApiProvider, myProfileFeatureApiProvider, advertisingRepositoryProvider, imagesCacheRepositoryProvider, coreAppPreferencesApiProvider, appSettingsFeatureApiProvider, pushNotificationsFeatureApiProvider, appEventsFeatureApiProvider);
  }

  public static GameOfSympathyRepository provideFromProvider(GameOfSympathyModule module, Provider<CoreNetworkApi> coreNetworkApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<AdvertisingRepository> advertisingRepositoryProvider, Provider<ImagesCacheRepository> imagesCacheRepositoryProvider, Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider, Provider<AppSettingsFeatureApi> appSettingsFeatureApiProvider, Provider<PushNotificationsFeatureApi> pushNotificationsFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    // Resolves all eight providers before the module runs, in the order network, profile,
    // advertising, images cache, preferences, settings, push, events. An exception from one skips
    // the rest.
    return provideChecked(module, coreNetworkApiProvider.get(), myProfileFeatureApiProvider.get(), advertisingRepositoryProvider.get(), imagesCacheRepositoryProvider.get(), coreAppPreferencesApiProvider.get(), appSettingsFeatureApiProvider.get(), pushNotificationsFeatureApiProvider.get(), appEventsFeatureApiProvider.get());
  }

  public static GameOfSympathyRepository provideChecked(GameOfSympathyModule instance, CoreNetworkApi coreNetworkApi, MyProfileFeatureApi myProfileFeatureApi, AdvertisingRepository advertisingRepository, ImagesCacheRepository imagesCacheRepository, CoreAppPreferencesApi coreAppPreferencesApi, AppSettingsFeatureApi appSettingsFeatureApi, PushNotificationsFeatureApi pushNotificationsFeatureApi, AppEventsFeatureApi appEventsFeatureApi) {
    // The eight values are passed positionally, matching provideGameOfSympathyRepository's
    // parameter order; since every type differs, a mismatch would not compile. A null return
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGameOfSympathyRepository(coreNetworkApi, myProfileFeatureApi, advertisingRepository, imagesCacheRepository, coreAppPreferencesApi, appSettingsFeatureApi, pushNotificationsFeatureApi, appEventsFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GameOfSympathyRepository get() {
    // Delegates to the static path, so behaviour is the same whether the graph calls get() or the
    // static method directly.
    return provideFromProvider(module, coreNetworkApiProvider, myProfileFeatureApiProvider, advertisingRepositoryProvider, imagesCacheRepositoryProvider, coreAppPreferencesApiProvider, appSettingsFeatureApiProvider, pushNotificationsFeatureApiProvider, appEventsFeatureApiProvider);
  }
}
