/*
 * Dagger factory behind the MemberApiService binding, which RetrofitAltModule.provideMemberApi
 * builds from the CoreNetworkApi its provider yields. The constructor and create only store the
 * module and provider. All work happens in get, which runs the static provideFromProvider and
 * checkedProvide chain.
 */
package com.bratevan.net.di.application.retrofit;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.network.api.member.MemberApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitAltModule_ProvideMemberApiServiceFactory implements Factory<MemberApiService> {
  private final RetrofitAltModule module;

  private final Provider<CoreNetworkApi> networkApiProvider;

  public RetrofitAltModule_ProvideMemberApiServiceFactory(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  public static RetrofitAltModule_ProvideMemberApiServiceFactory create(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    return new RetrofitAltModule_ProvideMemberApiServiceFactory(module, networkApiProvider);
  }

  public static MemberApiService provideFromProvider(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    return checkedProvide(module, networkApiProvider.get());
  }

  public static MemberApiService checkedProvide(RetrofitAltModule instance, CoreNetworkApi networkApi) {
    // Without a @Nullable mark on the binding, a null service fails here with a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideMemberApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MemberApiService get() {
    return provideFromProvider(module, networkApiProvider);
  }
}
