/*
 * Supplies a RemoteDebugApiService by calling RetrofitModule.remoteDebugApi with a CoreNetworkApi.
 * create and the constructor both just store the module and the provider. get() pulls the network
 * API from its Provider through provideFromProvider. provideRemoteDebugApiService then calls the
 * module and throws if it returns null.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.common.remotedebug.RemoteDebugApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitModule_RemoteDebugApiServiceFactory implements Factory<RemoteDebugApiService> {
  // Fixed at construction; the same module instance serves every get().
  private final RetrofitModule module;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  public RetrofitModule_RemoteDebugApiServiceFactory(RetrofitModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  // Produces its result again on each call; nothing is stored here.
  @Override
  public RemoteDebugApiService get() {
    return provideFromProvider(module, coreNetworkApiProvider);
  }

  public static RetrofitModule_RemoteDebugApiServiceFactory create(RetrofitModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return new RetrofitModule_RemoteDebugApiServiceFactory(module, coreNetworkApiProvider);
  }

  public static RemoteDebugApiService provideFromProvider(RetrofitModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return provideRemoteDebugApiService(module, coreNetworkApiProvider.get());
  }

  public static RemoteDebugApiService provideRemoteDebugApiService(RetrofitModule instance,
      CoreNetworkApi coreNetworkApi) {
    // checkNotNull throws a NullPointerException with the message below when remoteDebugApi
    // returns null.
    return Preconditions.checkNotNull(instance.remoteDebugApi(coreNetworkApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
