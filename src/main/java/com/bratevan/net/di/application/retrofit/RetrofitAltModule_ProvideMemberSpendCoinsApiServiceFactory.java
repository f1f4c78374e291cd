/*
 * Dagger factory behind the MemberSpendCoinsApiService binding: get resolves a CoreNetworkApi from
 * its provider and lets RetrofitAltModule.provideMemberSpendCoinsApi build the service, checked
 * for null. The static methods repeat that path for callers that hold a module and a provider but
 * no factory object.
 */
package com.bratevan.net.di.application.retrofit;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitAltModule_ProvideMemberSpendCoinsApiServiceFactory implements Factory<MemberSpendCoinsApiService> {
  private final RetrofitAltModule module;

  private final Provider<CoreNetworkApi> networkApiProvider;

  public RetrofitAltModule_ProvideMemberSpendCoinsApiServiceFactory(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  public static RetrofitAltModule_ProvideMemberSpendCoinsApiServiceFactory create(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    return new RetrofitAltModule_ProvideMemberSpendCoinsApiServiceFactory(module, networkApiProvider);
  }

  public static MemberSpendCoinsApiService provideFromProvider(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    // Nothing is memoised here: two get calls make two module calls, and whether they return the
    // same service depends on the module.
    return checkedProvide(module, networkApiProvider.get());
  }

  public static MemberSpendCoinsApiService checkedProvide(RetrofitAltModule instance, CoreNetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.provideMemberSpendCoinsApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MemberSpendCoinsApiService get() {
    return provideFromProvider(module, networkApiProvider);
  }
}
