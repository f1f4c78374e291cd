/*
 * Assembles ConfirmEmailFeatureDependencies from six inputs: the profile, popups, app events, app
 * settings and core network APIs and a Cicerone Router. get passes the stored providers to
 * provideInstance, which resolves each one and hands the values to proxyProvideDependencies. That
 * method calls the module's provideConfirmEmailFeatureDependencies and rejects a null result.
 * Nothing is cached, so each get builds its result from fresh provider values.
 */
package com.bratevan.net.di.appscope.module;

import com.github.terrakok.cicerone.Router;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.app_settings.api.AppSettingsFeatureApi;
import belrevia.feature.email_confirm_popup.impl.di.ConfirmEmailFeatureDependencies;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.popups.api.PopupsFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmEmailModule_ProvideConfirmEmailFeatureDependenciesFactory implements Factory<ConfirmEmailFeatureDependencies> {
  private final ConfirmEmailModule module;

  private final Provider<MyProfileFeatureApi> profileApiProvider;

  private final Provider<PopupsFeatureApi> popupsApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsApiProvider;

  private final Provider<AppSettingsFeatureApi> appSettingsApiProvider;

  private final Provider<Router> routerProvider;

  private final Provider<CoreNetworkApi> networkApiProvider;

  /**
   * Argument order here is profile, popups, app events, app settings, router, network; create and
   * provideInstance use the same order, and all six providers are stored without null checks.
   */
  public ConfirmEmailModule_ProvideConfirmEmailFeatureDependenciesFactory(
      ConfirmEmailModule module, Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<PopupsFeatureApi> popupsApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<AppSettingsFeatureApi> appSettingsApiProvider, Provider<Router> routerProvider,
      Provider<CoreNetworkApi> networkApiProvider) {
    this.module = module;
    this.profileApiProvider = profileApiProvider;
    this.popupsApiProvider = popupsApiProvider;
    this.appEventsApiProvider = appEventsApiProvider;
    this.appSettingsApiProvider = appSettingsApiProvider;
    this.routerProvider = routerProvider;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public ConfirmEmailFeatureDependencies get() {
    // get keeps no state between calls; every call starts a full resolution of all six providers.
    return provideInstance(module, profileApiProvider, popupsApiProvider, appEventsApiProvider, appSettingsApiProvider, routerProvider, networkApiProvider);
  }

  public static ConfirmEmailModule_ProvideConfirmEmailFeatureDependenciesFactory create(
      ConfirmEmailModule module, Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<PopupsFeatureApi> popupsApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<AppSettingsFeatureApi> appSettingsApiProvider, Provider<Router> routerProvider,
      Provider<CoreNetworkApi> networkApiProvider) {
    // Same effect as calling the constructor with these arguments.
    return new ConfirmEmailModule_ProvideConfirmEmailFeatureDependenciesFactory(module, profileApiProvider, popupsApiProvider, appEventsApiProvider, appSettingsApiProvider, routerProvider, networkApiProvider);
  }

  public static ConfirmEmailFeatureDependencies provideInstance(ConfirmEmailModule module,
      Provider<MyProfileFeatureApi> profileApiProvider,
      Provider<PopupsFeatureApi> popupsApiProvider,
      Provider<AppEventsFeatureApi> appEventsApiProvider,
      Provider<AppSettingsFeatureApi> appSettingsApiProvider, Provider<Router> routerProvider,
      Provider<CoreNetworkApi> networkApiProvider) {
    // Providers are resolved in this order, one call each per get; the network API is resolved
    // last, so if its provider throws, the other five have already been asked.
    return proxyProvideDependencies(module, profileApiProvider.get(), popupsApiProvider.get(), appEventsApiProvider.get(), appSettingsApiProvider.get(), routerProvider.get(), networkApiProvider.get());
  }

  public static ConfirmEmailFeatureDependencies proxyProvideDependencies(
      ConfirmEmailModule instance, MyProfileFeatureApi profileFeatureApi,
      PopupsFeatureApi popupsFeatureApi, AppEventsFeatureApi appEventsApi,
      AppSettingsFeatureApi appSettingsApi, Router router, CoreNetworkApi coreNetworkApi) {
    // The values reach provideConfirmEmailFeatureDependencies in the same order they were
    // resolved; only its return value is checked, and a null there throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideConfirmEmailFeatureDependencies(profileFeatureApi, popupsFeatureApi, appEventsApi, appSettingsApi, router, coreNetworkApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
