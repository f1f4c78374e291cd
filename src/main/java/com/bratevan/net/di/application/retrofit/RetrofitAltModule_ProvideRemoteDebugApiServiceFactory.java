/*
 * Builds a RemoteDebugApiService on demand by pulling a CoreNetworkApi from its provider and
 * handing it to RetrofitAltModule.provideRemoteDebugApi. The instance get() routes through the
 * static provideFromProvider, which resolves the provider, and then through checkedProvide, which
 * enforces a non-null result. The static pair lets a caller that already holds a module and a
 * provider, or a ready CoreNetworkApi, skip creating a factory.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.common.remotedebug.RemoteDebugApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitAltModule_ProvideRemoteDebugApiServiceFactory implements Factory<RemoteDebugApiService> {
  private final RetrofitAltModule module;

  private final Provider<CoreNetworkApi> networkApiProvider;

  public RetrofitAltModule_ProvideRemoteDebugApiServiceFactory(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  public static RetrofitAltModule_ProvideRemoteDebugApiServiceFactory create(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    return new RetrofitAltModule_ProvideRemoteDebugApiServiceFactory(module, networkApiProvider);
  }

  public static RemoteDebugApiService provideFromProvider(RetrofitAltModule module, Provider<CoreNetworkApi> networkApiProvider) {
    return checkedProvide(module, networkApiProvider.get());
  }

  /**
   * Throws NullPointerException with the message below if the module method returns null, so
   * callers never receive a null service.
   */
  public static RemoteDebugApiService checkedProvide(RetrofitAltModule instance, CoreNetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.provideRemoteDebugApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteDebugApiService get() {
    return provideFromProvider(module, networkApiProvider);
  }
}
