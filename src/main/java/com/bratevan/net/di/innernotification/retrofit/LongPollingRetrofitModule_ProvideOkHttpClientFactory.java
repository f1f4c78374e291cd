/*
 * Supplies an OkHttpClient to Dagger by delegating to
 * LongPollingRetrofitModule.provideOkHttpClient with a REST logging store, a host store and user
 * app preferences. A call to get() goes through provideInstance, which pulls one value from each
 * of the three providers in argument order. It then goes through proxyProvideOkHttpClient, which
 * calls the module and rejects a null result. Nothing is cached here, so each get() asks the
 * module for a new client unless the caller wraps this factory in a scoping provider.
 */
package com.bratevan.net.di.innernotification.retrofit;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.utils.data.hosts.NetworkHostDataStore;
import belrevia.core.utils.database.restlogging.LpRestLoggingDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LongPollingRetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Module whose provideOkHttpClient does the actual construction; it is held for the factory's
   * lifetime and used on every get().
   */
  private final LongPollingRetrofitModule module;

  private final Provider<LpRestLoggingDataStore> lpRestLoggingDataStoreProvider;

  private final Provider<NetworkHostDataStore> networkHostDataStoreProvider;

  private final Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider;

  public LongPollingRetrofitModule_ProvideOkHttpClientFactory(LongPollingRetrofitModule module,
      Provider<LpRestLoggingDataStore> lpRestLoggingDataStoreProvider,
      Provider<NetworkHostDataStore> networkHostDataStoreProvider,
      Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider) {
    this.module = module;
    this.lpRestLoggingDataStoreProvider = lpRestLoggingDataStoreProvider;
    this.networkHostDataStoreProvider = networkHostDataStoreProvider;
    this.userAppPreferencesDataSourceProvider = userAppPreferencesDataSourceProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, lpRestLoggingDataStoreProvider, networkHostDataStoreProvider, userAppPreferencesDataSourceProvider);
  }

  public static LongPollingRetrofitModule_ProvideOkHttpClientFactory create(
      LongPollingRetrofitModule module,
      Provider<LpRestLoggingDataStore> lpRestLoggingDataStoreProvider,
      Provider<NetworkHostDataStore> networkHostDataStoreProvider,
      Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider) {
    return new LongPollingRetrofitModule_ProvideOkHttpClientFactory(module, lpRestLoggingDataStoreProvider, networkHostDataStoreProvider, userAppPreferencesDataSourceProvider);
  }

  public static OkHttpClient provideInstance(LongPollingRetrofitModule module,
      Provider<LpRestLoggingDataStore> lpRestLoggingDataStoreProvider,
      Provider<NetworkHostDataStore> networkHostDataStoreProvider,
      Provider<UserAppPreferencesDataSource> userAppPreferencesDataSourceProvider) {
    // Each provider is resolved once per call. A scoped provider therefore hands over its shared
    // instance, while an unscoped one builds a fresh dependency for this client only.
    return proxyProvideOkHttpClient(module, lpRestLoggingDataStoreProvider.get(), networkHostDataStoreProvider.get(), userAppPreferencesDataSourceProvider.get());
  }

  public static OkHttpClient proxyProvideOkHttpClient(LongPollingRetrofitModule instance,
      LpRestLoggingDataStore lpRestLoggingDataStore, NetworkHostDataStore networkHostDataStore,
      UserAppPreferencesDataSource userAppPreferencesDataSource) {
    // Throws NullPointerException with the given message when the module returns null, so a broken
    // binding fails at injection time instead of at first use.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(lpRestLoggingDataStore, networkHostDataStore, userAppPreferencesDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
