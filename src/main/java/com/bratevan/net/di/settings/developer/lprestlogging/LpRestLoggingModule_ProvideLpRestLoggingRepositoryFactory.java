/*
 * Supplies a RestLoggingRepository by passing a RestLoggingDataStore, taken from its provider, to
 * LpRestLoggingModule.provideRepository. get(), provideInstance and
 * proxyProvideLpRestLoggingRepository form one chain, and each get() resolves the data store and
 * calls the module once.
 */
package com.bratevan.net.di.settings.developer.lprestlogging;

import com.bratevan.net.repositories.settings.developer.restlogging.RestLoggingRepository;

import belrevia.core.utils.database.restlogging.RestLoggingDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LpRestLoggingModule_ProvideLpRestLoggingRepositoryFactory implements Factory<RestLoggingRepository> {
  private final LpRestLoggingModule module;

  /**
   * This is the only dependency, and it is resolved again on every get().
   */
  private final Provider<RestLoggingDataStore> dataStoreProvider;

  public LpRestLoggingModule_ProvideLpRestLoggingRepositoryFactory(LpRestLoggingModule module,
      Provider<RestLoggingDataStore> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public RestLoggingRepository get() {
    return provideInstance(module, dataStoreProvider);
  }

  public static LpRestLoggingModule_ProvideLpRestLoggingRepositoryFactory create(
      LpRestLoggingModule module, Provider<RestLoggingDataStore> dataStoreProvider) {
    return new LpRestLoggingModule_ProvideLpRestLoggingRepositoryFactory(module, dataStoreProvider);
  }

  public static RestLoggingRepository provideInstance(LpRestLoggingModule module,
      Provider<RestLoggingDataStore> dataStoreProvider) {
    // The data store is fetched here, at call time, so whatever the provider returns now is what
    // the module receives.
    return proxyProvideLpRestLoggingRepository(module, dataStoreProvider.get());
  }

  public static RestLoggingRepository proxyProvideLpRestLoggingRepository(
      LpRestLoggingModule instance, RestLoggingDataStore dataStore) {
    // If provideRepository returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideRepository(dataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
