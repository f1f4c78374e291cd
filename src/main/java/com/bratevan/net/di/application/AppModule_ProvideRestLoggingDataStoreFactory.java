/*
 * Yields a RestLoggingDataStore built by the module from an AppDatabase. get() calls
 * provideInstance(), which resolves the database from its provider and passes it to the proxy
 * method. No data store is cached here, and a null from the module causes an exception instead of
 * a null result.
 */
package com.bratevan.net.di.application;

import belrevia.core.utils.database.AppDatabase;
import belrevia.core.utils.database.restlogging.RestLoggingDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRestLoggingDataStoreFactory implements Factory<RestLoggingDataStore> {
  private final AppModule module;

  /**
   * Supplies the database only when a data store is requested, not when the factory is built.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideRestLoggingDataStoreFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RestLoggingDataStore get() {
    return provideInstance(module, appDatabaseProvider);
  }

  public static RestLoggingDataStore provideInstance(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    // The database is resolved before the module is called; a failure there propagates unchanged.
    return proxyProvideRestLoggingDataStore(module, appDatabaseProvider.get());
  }

  public static AppModule_ProvideRestLoggingDataStoreFactory create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideRestLoggingDataStoreFactory(module, appDatabaseProvider);
  }

  public static RestLoggingDataStore proxyProvideRestLoggingDataStore(AppModule instance,
      AppDatabase appDatabase) {
    // A null result from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRestLoggingDataStore(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
