/*
 * Supplies a RestLoggingRepository by handing a RestLoggingDataStore, obtained from its provider,
 * to RestLoggingModule.createRestLoggingRepository. Each get() passes through provideInstance and
 * proxyProvideRestLoggingRepository, resolving the data store and calling the module once per
 * call.
 */
package com.bratevan.net.di.settings.developer.restlogging;

import com.bratevan.net.repositories.settings.developer.restlogging.RestLoggingRepository;

import belrevia.core.utils.database.restlogging.RestLoggingDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestLoggingModule_ProvideRestLoggingRepositoryFactory implements Factory<RestLoggingRepository> {
  private final RestLoggingModule module;

  /**
   * This is the single input; its provider is queried on every get().
   */
  private final Provider<RestLoggingDataStore> dataStoreProvider;

  public RestLoggingModule_ProvideRestLoggingRepositoryFactory(RestLoggingModule module,
      Provider<RestLoggingDataStore> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public RestLoggingRepository get() {
    return provideInstance(module, dataStoreProvider);
  }

  public static RestLoggingModule_ProvideRestLoggingRepositoryFactory create(
      RestLoggingModule module, Provider<RestLoggingDataStore> dataStoreProvider) {
    return new RestLoggingModule_ProvideRestLoggingRepositoryFactory(module, dataStoreProvider);
  }

  public static RestLoggingRepository provideInstance(RestLoggingModule module,
      Provider<RestLoggingDataStore> dataStoreProvider) {
    // The data store is resolved at call time, so the module receives whatever the provider
    // returns at that moment.
    return proxyProvideRestLoggingRepository(module, dataStoreProvider.get());
  }

  public static RestLoggingRepository proxyProvideRestLoggingRepository(RestLoggingModule instance,
      RestLoggingDataStore dataStore) {
    // checkNotNull throws a NullPointerException with this message if createRestLoggingRepository
    // returns null.
    return Preconditions.checkNotNull(instance.createRestLoggingRepository(dataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
