/*
 * Supplies a PrivateApplicationSettingsRepository by taking a SystemSettingsDataStore from its
 * provider and passing it to the module's provider method. Control runs from get() to
 * provideInstance() to the proxy method. The store is requested again on every call, so whether
 * instances are shared depends on the store provider and the module, not on this class, which
 * holds no cached result.
 */
package com.bratevan.net.di.application;

import belrevia.core.utils.domain.PrivateApplicationSettingsRepository;
import belrevia.core.utils.domain.SystemSettingsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePrivateApplicationSettingsRepositoryFactory implements Factory<PrivateApplicationSettingsRepository> {
  private final AppModule module;

  /**
   * Held as a Provider rather than a store, so building this factory does not require a store to
   * exist yet.
   */
  private final Provider<SystemSettingsDataStore> storeProvider;

  public AppModule_ProvidePrivateApplicationSettingsRepositoryFactory(AppModule module,
      Provider<SystemSettingsDataStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public PrivateApplicationSettingsRepository get() {
    return provideInstance(module, storeProvider);
  }

  public static PrivateApplicationSettingsRepository provideInstance(AppModule module,
      Provider<SystemSettingsDataStore> storeProvider) {
    // The store is resolved before the module is called, so an exception from the store provider
    // propagates and the module is never reached.
    return proxyProvidePrivateApplicationSettingsRepository(module, storeProvider.get());
  }

  public static AppModule_ProvidePrivateApplicationSettingsRepositoryFactory create(
      AppModule module, Provider<SystemSettingsDataStore> storeProvider) {
    return new AppModule_ProvidePrivateApplicationSettingsRepositoryFactory(module, storeProvider);
  }

  public static PrivateApplicationSettingsRepository proxyProvidePrivateApplicationSettingsRepository(
      AppModule instance, SystemSettingsDataStore store) {
    // If the module returns null, this becomes a NullPointerException that carries the message.
    return Preconditions.checkNotNull(instance.providePrivateApplicationSettingsRepository(store),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
