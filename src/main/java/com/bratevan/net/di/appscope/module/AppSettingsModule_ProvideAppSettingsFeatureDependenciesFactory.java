/*
 * Dagger factory for AppSettingsFeatureDependencies that holds one provider for each of the five
 * parameters of AppSettingsModule.provideAppSettingsFeatureDependencies. get() passes the stored
 * providers to provideFromProvider, which resolves them in parameter order. provideChecked then
 * calls the module with the values and rejects a null return. Because that module method
 * constructs a new AppSettingsFeatureDependenciesImpl each time and this factory keeps nothing,
 * every get() yields a separate dependencies object.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.app_settings.impl.di.AppSettingsFeatureDependencies;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppSettingsModule_ProvideAppSettingsFeatureDependenciesFactory implements Factory<AppSettingsFeatureDependencies> {
  private final AppSettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoreNetworkApi> networkApiProvider;

  private final Provider<CoreAppPreferencesApi> appPreferencesApiProvider;

  /**
   * Each get() resolves this provider, so whatever work it does to supply MyProfileFeatureApi is
   * repeated on every call unless that provider caches.
   */
  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  public AppSettingsModule_ProvideAppSettingsFeatureDependenciesFactory(AppSettingsModule module, Provider<Context> contextProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkApiProvider = networkApiProvider;
    this.appPreferencesApiProvider = appPreferencesApiProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
  }

  public static AppSettingsModule_ProvideAppSettingsFeatureDependenciesFactory create(AppSettingsModule module, Provider<Context> contextProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    return new AppSettingsModule_ProvideAppSettingsFeatureDependenciesFactory(module, contextProvider, networkApiProvider, appPreferencesApiProvider, myProfileFeatureApiProvider, appEventsFeatureApiProvider);
  }

  public static AppSettingsFeatureDependencies provideFromProvider(AppSettingsModule module, Provider<Context> contextProvider, Provider<CoreNetworkApi> networkApiProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    // Arguments are evaluated left to right: context, network API, preferences API, profile API,
    // events API. If the network provider throws, the last three are never called and the module
    // method is not reached.
    return provideChecked(module, contextProvider.get(), networkApiProvider.get(), appPreferencesApiProvider.get(), myProfileFeatureApiProvider.get(), appEventsFeatureApiProvider.get());
  }

  public static AppSettingsFeatureDependencies provideChecked(AppSettingsModule instance, Context context, CoreNetworkApi networkApi, CoreAppPreferencesApi appPreferencesApi, MyProfileFeatureApi myProfileFeatureApi, AppEventsFeatureApi appEventsFeatureApi) {
    // Only the result is null-checked; each argument goes into the dependencies implementation
    // exactly as its provider returned it.
    return Preconditions.checkNotNull(instance.provideAppSettingsFeatureDependencies(context, networkApi, appPreferencesApi, myProfileFeatureApi, appEventsFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppSettingsFeatureDependencies get() {
    return provideFromProvider(module, contextProvider, networkApiProvider, appPreferencesApiProvider, myProfileFeatureApiProvider, appEventsFeatureApiProvider);
  }
}
