/*
 * Dagger factory behind the PaymentsApiService binding. get passes its stored module and
 * CoreNetworkApi provider to provideFromProvider, which takes the network API from the provider
 * and hands it to checkedProvide. There RetrofitAltModule.providePaymentsApi builds the service,
 * and checkNotNull refuses a null one.
 */
package com.bratevan.net.di.application.retrofit;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.network.api.member_payments.PaymentsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitAltModule_ProvidePaymentsApiServiceFactory implements Factory<PaymentsApiService> {
  private final RetrofitAltModule module;

  private final Provider<CoreNetworkApi> networkApiProvider;

  public RetrofitAltModule_ProvidePaymentsApiServiceFactory(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  public static RetrofitAltModule_ProvidePaymentsApiServiceFactory create(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    return new RetrofitAltModule_ProvidePaymentsApiServiceFactory(module, networkApiProvider);
  }

  public static PaymentsApiService provideFromProvider(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    return checkedProvide(module, networkApiProvider.get());
  }

  public static PaymentsApiService checkedProvide(RetrofitAltModule instance, CoreNetworkApi networkApi) {
    // The message names the rule: a @Provides method not marked @Nullable may not return null.
    return Preconditions.checkNotNull(instance.providePaymentsApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentsApiService get() {
    return provideFromProvider(module, networkApiProvider);
  }
}
