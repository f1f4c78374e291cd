/*
 * Assembles TelegramAuthFeatureDependencies from an Android Context, the core network API, the
 * core app preferences API and the app variants API. Each get() resolves the four providers and
 * passes the values to provideTelegramAuthFeatureDependencies on the stored TelegramAuthComponent
 * through the static proxy. The proxy throws NullPointerException if that method returns null.
 * provideInstance and the proxy let callers enter the same path with providers or with already
 * resolved values.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.app_variants.api.AppVariantsFeatureApi;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.feature.telegram_auth.impl.di.TelegramAuthFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelegramAuthComponent_ProvideTelegramAuthFeatureDependenciesFactory implements Factory<TelegramAuthFeatureDependencies> {
  private final TelegramAuthComponent component;

  /**
   * Four input providers, stored as given and first queried inside get() or provideInstance.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  private final Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider;

  private final Provider<AppVariantsFeatureApi> appVariantsApiProvider;

  /**
   * Stores references only. No argument is checked here, so a null provider surfaces as
   * NullPointerException at the first get().
   */
  public TelegramAuthComponent_ProvideTelegramAuthFeatureDependenciesFactory(
      TelegramAuthComponent component, Provider<Context> contextProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
      Provider<AppVariantsFeatureApi> appVariantsApiProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
    this.coreAppPreferencesApiProvider = coreAppPreferencesApiProvider;
    this.appVariantsApiProvider = appVariantsApiProvider;
  }

  public static TelegramAuthComponent_ProvideTelegramAuthFeatureDependenciesFactory create(
      TelegramAuthComponent component, Provider<Context> contextProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
      Provider<AppVariantsFeatureApi> appVariantsApiProvider) {
    return new TelegramAuthComponent_ProvideTelegramAuthFeatureDependenciesFactory(component, contextProvider, coreNetworkApiProvider, coreAppPreferencesApiProvider, appVariantsApiProvider);
  }

  public static TelegramAuthFeatureDependencies provideInstance(TelegramAuthComponent component,
      Provider<Context> contextProvider, Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<CoreAppPreferencesApi> coreAppPreferencesApiProvider,
      Provider<AppVariantsFeatureApi> appVariantsApiProvider) {
    // Left-to-right argument evaluation queries context, core network, app preferences and app
    // variants, in that order. If one throws, the rest are skipped and the component method is not
    // called.
    return proxyProvideTelegramAuthFeatureDependencies(component, contextProvider.get(), coreNetworkApiProvider.get(), coreAppPreferencesApiProvider.get(), appVariantsApiProvider.get());
  }

  public static TelegramAuthFeatureDependencies proxyProvideTelegramAuthFeatureDependencies(
      TelegramAuthComponent instance, Context context, CoreNetworkApi coreNetworkApi,
      CoreAppPreferencesApi coreAppPreferencesApi, AppVariantsFeatureApi appVariantsApi) {
    return Preconditions.checkNotNull(instance.provideTelegramAuthFeatureDependencies(context, coreNetworkApi, coreAppPreferencesApi, appVariantsApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TelegramAuthFeatureDependencies get() {
    // Same path as provideInstance, using the stored providers. Three get() calls lead to twelve
    // provider lookups, since nothing is cached.
    return proxyProvideTelegramAuthFeatureDependencies(component, contextProvider.get(), coreNetworkApiProvider.get(), coreAppPreferencesApiProvider.get(), appVariantsApiProvider.get());
  }
}
