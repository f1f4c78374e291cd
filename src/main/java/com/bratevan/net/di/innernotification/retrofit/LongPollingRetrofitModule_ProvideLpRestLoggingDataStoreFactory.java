/*
 * Supplies LpRestLoggingDataStore to Dagger by handing the DAO from its provider to
 * LongPollingRetrofitModule.createLpRestLoggingDataStore. get resolves the DAO provider on each
 * call and routes through the static proxy. The proxy throws NullPointerException with a fixed
 * message if the module returns null. The module wraps the DAO in LpRestLoggingDataStoreImpl, so
 * callers see only the interface.
 */
package com.bratevan.net.di.innernotification.retrofit;

import belrevia.core.utils.database.restlogging.LpRestLoggingDataStore;
import belrevia.core.utils.database.restlogging.LpRestRequestsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LongPollingRetrofitModule_ProvideLpRestLoggingDataStoreFactory implements Factory<LpRestLoggingDataStore> {
  private final LongPollingRetrofitModule module;

  private final Provider<LpRestRequestsDao> lpRestRequestsDaoProvider;

  public LongPollingRetrofitModule_ProvideLpRestLoggingDataStoreFactory(
      LongPollingRetrofitModule module, Provider<LpRestRequestsDao> lpRestRequestsDaoProvider) {
    this.module = module;
    this.lpRestRequestsDaoProvider = lpRestRequestsDaoProvider;
  }

  @Override
  public LpRestLoggingDataStore get() {
    return proxyProvideLpRestLoggingDataStore(module, lpRestRequestsDaoProvider);
  }

  public static LongPollingRetrofitModule_ProvideLpRestLoggingDataStoreFactory create(
      LongPollingRetrofitModule module, Provider<LpRestRequestsDao> lpRestRequestsDaoProvider) {
    return new LongPollingRetrofitModule_ProvideLpRestLoggingDataStoreFactory(module, lpRestRequestsDaoProvider);
  }

  public static LpRestLoggingDataStore proxyProvideLpRestLoggingDataStore(
      LongPollingRetrofitModule instance,
      Provider<LpRestRequestsDao> lpRestRequestsDaoProvider) {
    // The DAO is pulled before the module runs, and a new LpRestLoggingDataStoreImpl is built
    // around it on every call.
    return Preconditions.checkNotNull(instance.createLpRestLoggingDataStore(lpRestRequestsDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LpRestLoggingDataStore provideLpRestLoggingDataStore(
      LongPollingRetrofitModule instance, LpRestRequestsDao lpRestRequestsDao) {
    // Serves callers that already hold a DAO; it performs the same construction and non-null check
    // as the proxy.
    return Preconditions.checkNotNull(instance.createLpRestLoggingDataStore(lpRestRequestsDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
