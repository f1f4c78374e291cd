/*
 * Dagger factory behind the GiftApiService binding: get takes a CoreNetworkApi from the injected
 * provider and passes it to RetrofitAltModule.provideGiftApi via checkedProvide, which rejects a
 * null result. The factory stores only the module and the provider, so each get repeats both
 * steps.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.main.gifts.GiftApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitAltModule_ProvideGiftApiServiceFactory implements Factory<GiftApiService> {
  private final RetrofitAltModule module;

  private final Provider<CoreNetworkApi> networkApiProvider;

  public RetrofitAltModule_ProvideGiftApiServiceFactory(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  public static RetrofitAltModule_ProvideGiftApiServiceFactory create(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    return new RetrofitAltModule_ProvideGiftApiServiceFactory(module, networkApiProvider);
  }

  public static GiftApiService provideFromProvider(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    // The network API is resolved on every call, so the gift service is built from whatever
    // instance that provider returns at the time.
    return checkedProvide(module, networkApiProvider.get());
  }

  public static GiftApiService checkedProvide(RetrofitAltModule instance, CoreNetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.provideGiftApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GiftApiService get() {
    return provideFromProvider(module, networkApiProvider);
  }
}
