/*
 * Exposes LongPollingRetrofitModule.provideUserAppPreferencesDataSource to Dagger as a Factory.
 * The module method takes no arguments, so create needs only the module. Each get() calls the
 * module again and throws NullPointerException if it returns null.
 */
package com.bratevan.net.di.innernotification.retrofit;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LongPollingRetrofitModule_ProvideUserAppPreferencesDataSourceFactory implements Factory<UserAppPreferencesDataSource> {
  private final LongPollingRetrofitModule module;

  public LongPollingRetrofitModule_ProvideUserAppPreferencesDataSourceFactory(
      LongPollingRetrofitModule module) {
    this.module = module;
  }

  @Override
  public UserAppPreferencesDataSource get() {
    return provideInstance(module);
  }

  public static LongPollingRetrofitModule_ProvideUserAppPreferencesDataSourceFactory create(
      LongPollingRetrofitModule module) {
    return new LongPollingRetrofitModule_ProvideUserAppPreferencesDataSourceFactory(module);
  }

  public static UserAppPreferencesDataSource provideInstance(LongPollingRetrofitModule module) {
    return proxyProvideUserAppPreferencesDataSource(module);
  }

  public static UserAppPreferencesDataSource proxyProvideUserAppPreferencesDataSource(
      LongPollingRetrofitModule instance) {
    // The null check turns a missing data source into an immediate failure with a clear message,
    // rather than a null handed to whatever depends on it.
    return Preconditions.checkNotNull(instance.provideUserAppPreferencesDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
