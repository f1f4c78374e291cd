/*
 * Gives Dagger ConfirmLongPollingApiService by calling
 * LongPollingRetrofitModule.createConfirmLongPollingApiService with the CoreNetworkApi from its
 * provider. get resolves that provider on each call and goes through the static proxy, whose
 * checkNotNull turns a null service into NullPointerException. create builds the factory, and
 * provideConfirmLongPollingApiService makes the same module call for a CoreNetworkApi already in
 * hand.
 */
package com.bratevan.net.di.innernotification.retrofit;

import com.bratevan.net.data.innernotification.ConfirmLongPollingApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LongPollingRetrofitModule_ProvideConfirmLongPollingApiServiceFactory implements Factory<ConfirmLongPollingApiService> {
  private final LongPollingRetrofitModule module;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  public LongPollingRetrofitModule_ProvideConfirmLongPollingApiServiceFactory(
      LongPollingRetrofitModule module, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  @Override
  public ConfirmLongPollingApiService get() {
    return proxyProvideConfirmLongPollingApiService(module, coreNetworkApiProvider);
  }

  public static LongPollingRetrofitModule_ProvideConfirmLongPollingApiServiceFactory create(
      LongPollingRetrofitModule module, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return new LongPollingRetrofitModule_ProvideConfirmLongPollingApiServiceFactory(module, coreNetworkApiProvider);
  }

  public static ConfirmLongPollingApiService proxyProvideConfirmLongPollingApiService(
      LongPollingRetrofitModule instance, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    // Retrofit.create returns a new proxy on each call, so every get yields a distinct service
    // object over the alternate Retrofit.
    return Preconditions.checkNotNull(instance.createConfirmLongPollingApiService(coreNetworkApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfirmLongPollingApiService provideConfirmLongPollingApiService(
      LongPollingRetrofitModule instance, CoreNetworkApi coreNetworkApi) {
    return Preconditions.checkNotNull(instance.createConfirmLongPollingApiService(coreNetworkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
