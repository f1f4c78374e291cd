/*
 * Builds NetworkCoreDependencies from five inputs (Context, device info, app preferences, app
 * variants and app events) by calling the module's provideNetworkCoreDependencies. get() forwards
 * the stored providers to the static proxy, which resolves each one and checks the result for
 * null, while the static provideNetworkCoreDependencies variant takes already resolved values
 * instead. No instance is cached here, so every get() resolves all five providers and calls the
 * module anew.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.app_variants.api.AppVariantsFeatureApi;
import belrevia.core.device_info.api.CoreDeviceInfoApi;
import belrevia.core.network.impl.di.NetworkCoreDependencies;
import belrevia.feature.app_events.api.AppEventsFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideNetworkCoreDependenciesFactory implements Factory<NetworkCoreDependencies> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoreDeviceInfoApi> deviceInfoProvider;

  private final Provider<CoreAppPreferencesApi> appPreferencesProvider;

  private final Provider<AppVariantsFeatureApi> appVariantsProvider;

  private final Provider<AppEventsFeatureApi> appEventsProvider;

  /**
   * The module and all five providers are held for the life of the factory and passed unchanged to
   * the proxy on every get().
   */
  public AndroidModule_ProvideNetworkCoreDependenciesFactory(AndroidModule module,
      Provider<Context> contextProvider, Provider<CoreDeviceInfoApi> deviceInfoProvider,
      Provider<CoreAppPreferencesApi> appPreferencesProvider,
      Provider<AppVariantsFeatureApi> appVariantsProvider,
      Provider<AppEventsFeatureApi> appEventsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appVariantsProvider = appVariantsProvider;
    this.appEventsProvider = appEventsProvider;
  }

  @Override
  public NetworkCoreDependencies get() {
    return proxyProvideNetworkCoreDependencies(module, contextProvider, deviceInfoProvider, appPreferencesProvider, appVariantsProvider, appEventsProvider);
  }

  public static AndroidModule_ProvideNetworkCoreDependenciesFactory create(AndroidModule module,
      Provider<Context> contextProvider, Provider<CoreDeviceInfoApi> deviceInfoProvider,
      Provider<CoreAppPreferencesApi> appPreferencesProvider,
      Provider<AppVariantsFeatureApi> appVariantsProvider,
      Provider<AppEventsFeatureApi> appEventsProvider) {
    return new AndroidModule_ProvideNetworkCoreDependenciesFactory(module, contextProvider, deviceInfoProvider, appPreferencesProvider, appVariantsProvider, appEventsProvider);
  }

  public static NetworkCoreDependencies proxyProvideNetworkCoreDependencies(AndroidModule instance,
      Provider<Context> contextProvider, Provider<CoreDeviceInfoApi> deviceInfoProvider,
      Provider<CoreAppPreferencesApi> appPreferencesProvider,
      Provider<AppVariantsFeatureApi> appVariantsProvider,
      Provider<AppEventsFeatureApi> appEventsProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in the order context,
    // device info, preferences, variants, events; if, say, the device info provider throws, the
    // later three are never asked and the module is not called. A null return from the module
    // throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideNetworkCoreDependencies(contextProvider.get(), deviceInfoProvider.get(), appPreferencesProvider.get(), appVariantsProvider.get(), appEventsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkCoreDependencies provideNetworkCoreDependencies(AndroidModule instance,
      Context context, CoreDeviceInfoApi deviceInfoApi, CoreAppPreferencesApi appPreferencesApi,
      AppVariantsFeatureApi appVariantsApi, AppEventsFeatureApi appEventsApi) {
    // Takes values rather than providers, so no lookup happens here; only the module call and the
    // null check remain.
    return Preconditions.checkNotNull(instance.provideNetworkCoreDependencies(context, deviceInfoApi, appPreferencesApi, appVariantsApi, appEventsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
