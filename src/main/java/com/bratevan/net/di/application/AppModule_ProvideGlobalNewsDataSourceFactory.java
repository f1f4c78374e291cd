/*
 * Supplies a GlobalNewsDataSource by resolving the BrateVanApplication and passing it to
 * AppModule.provideGlobalNewsDataSource. A call to get() goes to provideInjected, which asks the
 * application provider, then to provideChecked, which calls the module and rejects a null result.
 * AppModule_ProvideAppLocaleStateFactory takes this type through its own provider. Nothing is
 * stored, so each get() calls the module again.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.BrateVanApplication;

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGlobalNewsDataSourceFactory implements Factory<GlobalNewsDataSource> {
  private final AppModule module;
  private final Provider<BrateVanApplication> applicationProvider;

  public AppModule_ProvideGlobalNewsDataSourceFactory(AppModule module,
      Provider<BrateVanApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AppModule_ProvideGlobalNewsDataSourceFactory create(AppModule module,
      Provider<BrateVanApplication> applicationProvider) {
    return new AppModule_ProvideGlobalNewsDataSourceFactory(module, applicationProvider);
  }

  public static GlobalNewsDataSource provideInjected(AppModule module,
      Provider<BrateVanApplication> applicationProvider) {
    // The application comes from its provider on every call. If the provider throws, the module is
    // not reached.
    return provideChecked(module, applicationProvider.get());
  }

  public static GlobalNewsDataSource provideChecked(AppModule module,
      BrateVanApplication application) {
    // A null data source from the module becomes a NullPointerException with this message, so a
    // caller never receives null.
    return Preconditions.checkNotNull(module.provideGlobalNewsDataSource(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GlobalNewsDataSource get() {
    return provideInjected(module, applicationProvider);
  }
}
