/*
 * Dagger factory that builds the GuestsApiService binding out of a CoreNetworkApi. The static
 * provideFromProvider resolves the injected provider, and get merely delegates to it.
 * checkedProvide calls RetrofitAltModule.provideGuestsApi and throws a NullPointerException with
 * the shown message if it returns null.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.main.guests.GuestsApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitAltModule_ProvideGuestsApiServiceFactory implements Factory<GuestsApiService> {
  private final RetrofitAltModule module;

  /**
   * Kept as a provider, not an instance, so the network API is only requested when get runs.
   */
  private final Provider<CoreNetworkApi> networkApiProvider;

  public RetrofitAltModule_ProvideGuestsApiServiceFactory(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  public static RetrofitAltModule_ProvideGuestsApiServiceFactory create(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    return new RetrofitAltModule_ProvideGuestsApiServiceFactory(module, networkApiProvider);
  }

  public static GuestsApiService provideFromProvider(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    return checkedProvide(module, networkApiProvider.get());
  }

  public static GuestsApiService checkedProvide(RetrofitAltModule instance, CoreNetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.provideGuestsApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GuestsApiService get() {
    return provideFromProvider(module, networkApiProvider);
  }
}
