/*
 * Builds a DeviceInfoApiService on demand by pulling a CoreNetworkApi from its provider and
 * passing it to RetrofitModule.deviceInfoApi. get() forwards the stored module and provider to the
 * static provideFromProvider, which resolves the provider and then calls provideChecked;
 * provideChecked runs the module method and rejects a null result with a NullPointerException
 * carrying the message shown there.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.deviceinfo.DeviceInfoApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideDeviceInfoApiServiceFactory implements Factory<DeviceInfoApiService> {
  private final RetrofitModule module;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  public RetrofitModule_ProvideDeviceInfoApiServiceFactory(RetrofitModule module, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  public static RetrofitModule_ProvideDeviceInfoApiServiceFactory create(RetrofitModule module, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return new RetrofitModule_ProvideDeviceInfoApiServiceFactory(module, coreNetworkApiProvider);
  }

  /**
   * Resolves the provider on every call, so each get() asks coreNetworkApiProvider for its value
   * anew rather than reusing one from an earlier call.
   */
  public static DeviceInfoApiService provideFromProvider(RetrofitModule module, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return provideChecked(module, coreNetworkApiProvider.get());
  }

  public static DeviceInfoApiService provideChecked(RetrofitModule instance, CoreNetworkApi coreNetworkApi) {
    return Preconditions.checkNotNull(instance.deviceInfoApi(coreNetworkApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceInfoApiService get() {
    return provideFromProvider(module, coreNetworkApiProvider);
  }
}
