/*
 * Resolves GlobalNewsDataSource for Dagger. get() asks the held provider for an
 * AppEventsFeatureApi, then passes it to GlobalNewsModule.provideGlobalNewsProvider, which reads
 * that feature's globalNewsDataSource. A null result is rejected with a NullPointerException.
 * Nothing is cached, so each call reads the property again.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.app_events.api.AppEventsFeatureApi;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalNewsModule_ProvideGlobalNewsProviderFactory implements Factory<GlobalNewsDataSource> {
  private final GlobalNewsModule module;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  public GlobalNewsModule_ProvideGlobalNewsProviderFactory(GlobalNewsModule module, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    this.module = module;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
  }

  public static GlobalNewsModule_ProvideGlobalNewsProviderFactory create(GlobalNewsModule module, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    return new GlobalNewsModule_ProvideGlobalNewsProviderFactory(module, appEventsFeatureApiProvider);
  }

  public static GlobalNewsDataSource provideFromProvider(GlobalNewsModule module, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    // The feature provider is queried once per call, before the module method runs.
    return provideChecked(module, appEventsFeatureApiProvider.get());
  }

  public static GlobalNewsDataSource provideChecked(GlobalNewsModule instance, AppEventsFeatureApi appEventsFeatureApi) {
    // checkNotNull throws a NullPointerException with the message when the feature's
    // globalNewsDataSource is null. The failure therefore surfaces at injection time and not later
    // at use.
    return Preconditions.checkNotNull(instance.provideGlobalNewsProvider(appEventsFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GlobalNewsDataSource get() {
    return provideFromProvider(module, appEventsFeatureApiProvider);
  }
}
