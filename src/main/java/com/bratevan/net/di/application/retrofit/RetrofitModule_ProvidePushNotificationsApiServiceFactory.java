/*
 * Supplies a PushNotificationsApiService by giving a CoreNetworkApi to
 * RetrofitModule.pushNotificationsApi. The factory is built directly or through create. Its get()
 * resolves the network API from its Provider and passes it through
 * providePushNotificationsApiService. There, a null service from the module becomes an exception.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.pushnotifications.PushNotificationsApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitModule_ProvidePushNotificationsApiServiceFactory implements Factory<PushNotificationsApiService> {
  // The module whose pushNotificationsApi method runs on every get().
  private final RetrofitModule module;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  public RetrofitModule_ProvidePushNotificationsApiServiceFactory(RetrofitModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  @Override
  public PushNotificationsApiService get() {
    return provideFromProvider(module, coreNetworkApiProvider);
  }

  // Does the same as the constructor and returns a new factory on each call.
  public static RetrofitModule_ProvidePushNotificationsApiServiceFactory create(
      RetrofitModule module, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return new RetrofitModule_ProvidePushNotificationsApiServiceFactory(module, coreNetworkApiProvider);
  }

  public static PushNotificationsApiService provideFromProvider(RetrofitModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return providePushNotificationsApiService(module, coreNetworkApiProvider.get());
  }

  public static PushNotificationsApiService providePushNotificationsApiService(
      RetrofitModule instance, CoreNetworkApi coreNetworkApi) {
    // checkNotNull throws a NullPointerException with this message when the result is null.
    return Preconditions.checkNotNull(instance.pushNotificationsApi(coreNetworkApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
