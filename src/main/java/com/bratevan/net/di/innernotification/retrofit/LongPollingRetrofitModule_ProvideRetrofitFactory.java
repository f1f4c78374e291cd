/*
 * Supplies the long-polling Retrofit instance by handing an OkHttpClient, a Gson and a host store
 * to LongPollingRetrofitModule.provideRetrofit. get() resolves the three providers through
 * provideInstance, and proxyProvideRetrofit makes the module call and null-checks it. Nothing is
 * cached, so each get() calls the module again and builds another Retrofit.
 */
package com.bratevan.net.di.innernotification.retrofit;

import com.google.gson.Gson;

import belrevia.core.utils.data.hosts.NetworkHostDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LongPollingRetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final LongPollingRetrofitModule module;

  /**
   * Source of the HTTP client. get() is called on it once per Retrofit built, so its scoping
   * decides whether Retrofit instances share one client.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NetworkHostDataStore> networkHostDataStoreProvider;

  public LongPollingRetrofitModule_ProvideRetrofitFactory(LongPollingRetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<NetworkHostDataStore> networkHostDataStoreProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.networkHostDataStoreProvider = networkHostDataStoreProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider, gsonProvider, networkHostDataStoreProvider);
  }

  public static LongPollingRetrofitModule_ProvideRetrofitFactory create(
      LongPollingRetrofitModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<NetworkHostDataStore> networkHostDataStoreProvider) {
    return new LongPollingRetrofitModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider, networkHostDataStoreProvider);
  }

  public static Retrofit provideInstance(LongPollingRetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<NetworkHostDataStore> networkHostDataStoreProvider) {
    return proxyProvideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get(), networkHostDataStoreProvider.get());
  }

  public static Retrofit proxyProvideRetrofit(LongPollingRetrofitModule instance,
      OkHttpClient okHttpClient, Gson gson, NetworkHostDataStore networkHostDataStore) {
    // A null Retrofit from the module ends here in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient, gson, networkHostDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
