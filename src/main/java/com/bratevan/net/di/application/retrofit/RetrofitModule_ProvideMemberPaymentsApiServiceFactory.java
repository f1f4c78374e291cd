/*
 * Supplies a MemberPaymentsApiService by calling RetrofitModule.memberPaymentsApi with a
 * CoreNetworkApi resolved from a Provider. The instance path runs from get() to
 * provideFromProvider to provideMemberPaymentsApiService. That last step checks the module's
 * result for null before returning it.
 */
package com.bratevan.net.di.application.retrofit;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitModule_ProvideMemberPaymentsApiServiceFactory implements Factory<MemberPaymentsApiService> {
  private RetrofitModule module;

  // Not resolved at construction; get() reads it each time it runs.
  private Provider<CoreNetworkApi> coreNetworkApiProvider;

  public RetrofitModule_ProvideMemberPaymentsApiServiceFactory(RetrofitModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  public static RetrofitModule_ProvideMemberPaymentsApiServiceFactory create(RetrofitModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return new RetrofitModule_ProvideMemberPaymentsApiServiceFactory(module, coreNetworkApiProvider);
  }

  @Override
  public MemberPaymentsApiService get() {
    return provideFromProvider(module, coreNetworkApiProvider);
  }

  public static MemberPaymentsApiService provideFromProvider(RetrofitModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    // The provider is asked before the module is called, so an exception inside the provider stops
    // the call before it reaches the module.
    return provideMemberPaymentsApiService(module, coreNetworkApiProvider.get());
  }

  public static MemberPaymentsApiService provideMemberPaymentsApiService(RetrofitModule instance,
      CoreNetworkApi coreNetworkApi) {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.memberPaymentsApi(coreNetworkApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
