/*
 * Gives Dagger the LpRestRequestsDao by calling LongPollingRetrofitModule.provideLpRestRequestsDao
 * with the AppDatabase from its provider. The database provider is resolved on each get. The DAO
 * it yields passes a non-null check before it is returned; in the module it is the input to
 * createLpRestLoggingDataStore.
 */
package com.bratevan.net.di.innernotification.retrofit;

import belrevia.core.utils.database.AppDatabase;
import belrevia.core.utils.database.restlogging.LpRestRequestsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LongPollingRetrofitModule_ProvideLpRestRequestsDaoFactory implements Factory<LpRestRequestsDao> {
  private final LongPollingRetrofitModule module;

  private final Provider<AppDatabase> databaseProvider;

  public LongPollingRetrofitModule_ProvideLpRestRequestsDaoFactory(
      LongPollingRetrofitModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LpRestRequestsDao get() {
    return proxyProvideLpRestRequestsDao(module, databaseProvider);
  }

  public static LongPollingRetrofitModule_ProvideLpRestRequestsDaoFactory create(
      LongPollingRetrofitModule module, Provider<AppDatabase> databaseProvider) {
    return new LongPollingRetrofitModule_ProvideLpRestRequestsDaoFactory(module, databaseProvider);
  }

  public static LpRestRequestsDao proxyProvideLpRestRequestsDao(LongPollingRetrofitModule instance,
      Provider<AppDatabase> databaseProvider) {
    // A null DAO from AppDatabase is stopped here with NullPointerException, rather than being
    // passed into a logging store.
    return Preconditions.checkNotNull(instance.provideLpRestRequestsDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LpRestRequestsDao provideLpRestRequestsDao(LongPollingRetrofitModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideLpRestRequestsDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
