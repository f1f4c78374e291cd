/*
 * Supplies a RestLoggingDataStore by handing an AppDatabase to
 * RetrofitAltModule.provideRestLoggingDataStore. A call to get() goes through provideFromProvider,
 * which pulls the database from its Provider, and then through provideRestLoggingDataStore, which
 * calls the module and turns a null result into an exception. Callers can use the static methods
 * without creating an instance of this class.
 */
package com.bratevan.net.di.application.retrofit;

import belrevia.core.utils.database.AppDatabase;
import belrevia.core.utils.database.restlogging.RestLoggingDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitAltModule_ProvideRestLoggingDataStoreFactory implements Factory<RestLoggingDataStore> {
  private RetrofitAltModule module;

  private Provider<AppDatabase> appDatabaseProvider;

  public RetrofitAltModule_ProvideRestLoggingDataStoreFactory(RetrofitAltModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RestLoggingDataStore get() {
    // Nothing is cached here, so every get() asks the provider and then the module again.
    return provideFromProvider(module, appDatabaseProvider);
  }

  public static RestLoggingDataStore provideFromProvider(RetrofitAltModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return provideRestLoggingDataStore(module, appDatabaseProvider.get());
  }

  public static RestLoggingDataStore provideRestLoggingDataStore(RetrofitAltModule instance,
      AppDatabase appDatabase) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers never receive null from this factory.
    return Preconditions.checkNotNull(instance.provideRestLoggingDataStore(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
