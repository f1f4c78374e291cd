/*
 * Lets Dagger obtain LongPollingApiService from the Retrofit provider via
 * LongPollingRetrofitModule.createLongPollingApiService. The provider is resolved only in get, and
 * the module turns that Retrofit into the service interface. The result passes
 * Preconditions.checkNotNull before it is returned. provideLongPollingApiService does the same for
 * a Retrofit already built.
 */
package com.bratevan.net.di.innernotification.retrofit;

import com.bratevan.net.data.innernotification.LongPollingApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LongPollingRetrofitModule_ProvideLongPollingApiServiceFactory implements Factory<LongPollingApiService> {
  private final LongPollingRetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LongPollingRetrofitModule_ProvideLongPollingApiServiceFactory(
      LongPollingRetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LongPollingApiService get() {
    return proxyProvideLongPollingApiService(module, retrofitProvider);
  }

  public static LongPollingRetrofitModule_ProvideLongPollingApiServiceFactory create(
      LongPollingRetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new LongPollingRetrofitModule_ProvideLongPollingApiServiceFactory(module, retrofitProvider);
  }

  public static LongPollingApiService proxyProvideLongPollingApiService(
      LongPollingRetrofitModule instance, Provider<Retrofit> retrofitProvider) {
    // If the graph resolves Retrofit through provideRetrofit, each call here also builds a new
    // OkHttpClient and Retrofit, because those module methods construct fresh objects.
    return Preconditions.checkNotNull(instance.createLongPollingApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LongPollingApiService provideLongPollingApiService(
      LongPollingRetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createLongPollingApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
