/*
 * Dagger factory for the PhoneVerifyApiService binding, which
 * RetrofitAltModule.providePhoneVerifyApi makes from a CoreNetworkApi drawn from the injected
 * provider. The factory keeps only the module and that provider. Every get therefore draws the
 * network API again and calls the module again before checkNotNull vets the result.
 */
package com.bratevan.net.di.application.retrofit;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.network.api.phone_number.PhoneVerifyApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitAltModule_ProvidePhoneVerifyApiServiceFactory implements Factory<PhoneVerifyApiService> {
  private final RetrofitAltModule module;

  private final Provider<CoreNetworkApi> networkApiProvider;

  public RetrofitAltModule_ProvidePhoneVerifyApiServiceFactory(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  public static RetrofitAltModule_ProvidePhoneVerifyApiServiceFactory create(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    return new RetrofitAltModule_ProvidePhoneVerifyApiServiceFactory(module, networkApiProvider);
  }

  public static PhoneVerifyApiService provideFromProvider(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    // An exception thrown while the provider builds the network API propagates out of get before
    // providePhoneVerifyApi is ever called.
    return checkedProvide(module, networkApiProvider.get());
  }

  public static PhoneVerifyApiService checkedProvide(RetrofitAltModule instance, CoreNetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.providePhoneVerifyApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PhoneVerifyApiService get() {
    return provideFromProvider(module, networkApiProvider);
  }
}
