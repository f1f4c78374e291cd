/*
 * Supplies a ConfirmSocialNetworkApiService by calling RetrofitModule.confirmSocialNetworkApi with
 * a CoreNetworkApi. An instance, made through the constructor or through create, stores the module
 * and the provider. get() then resolves the provider and passes the result through
 * provideConfirmSocialNetworkApiService, which rejects a null service.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.myprofile.confirmsocialnetwork.ConfirmSocialNetworkApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitModule_ProvideConfirmSocialNetworkApiServiceFactory implements Factory<ConfirmSocialNetworkApiService> {
  private final RetrofitModule module;

  // Held as a Provider so that the network API is resolved only when get() runs, not when this
  // factory is built.
  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  public RetrofitModule_ProvideConfirmSocialNetworkApiServiceFactory(RetrofitModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  @Override
  public ConfirmSocialNetworkApiService get() {
    return provideFromProvider(module, coreNetworkApiProvider);
  }

  // Static shortcut that does the same as calling the constructor.
  public static RetrofitModule_ProvideConfirmSocialNetworkApiServiceFactory create(
      RetrofitModule module, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return new RetrofitModule_ProvideConfirmSocialNetworkApiServiceFactory(module, coreNetworkApiProvider);
  }

  public static ConfirmSocialNetworkApiService provideFromProvider(RetrofitModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return provideConfirmSocialNetworkApiService(module, coreNetworkApiProvider.get());
  }

  public static ConfirmSocialNetworkApiService provideConfirmSocialNetworkApiService(
      RetrofitModule instance, CoreNetworkApi coreNetworkApi) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.confirmSocialNetworkApi(coreNetworkApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
