/*
 * Supplies a SearchCriteriaApiService from RetrofitModule.searchCriteriaApi, using a
 * CoreNetworkApi taken from a Provider when a result is requested. get() hands both stored values
 * to provideFromProvider, which unwraps the provider. It then calls
 * provideSearchCriteriaApiService, the step that calls the module and refuses a null result.
 */
package com.bratevan.net.di.application.retrofit;

import com.bratevan.net.data.myprofile.searchcriteria.SearchCriteriaApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitModule_ProvideSearchCriteriaApiServiceFactory implements Factory<SearchCriteriaApiService> {
  private RetrofitModule module;

  // Resolved only inside provideFromProvider instead of being stored as a CoreNetworkApi.
  private Provider<CoreNetworkApi> coreNetworkApiProvider;

  public RetrofitModule_ProvideSearchCriteriaApiServiceFactory(RetrofitModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  public static RetrofitModule_ProvideSearchCriteriaApiServiceFactory create(RetrofitModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return new RetrofitModule_ProvideSearchCriteriaApiServiceFactory(module, coreNetworkApiProvider);
  }

  @Override
  public SearchCriteriaApiService get() {
    return provideFromProvider(module, coreNetworkApiProvider);
  }

  // Usable without a factory instance when the caller already holds the module and the provider.
  public static SearchCriteriaApiService provideFromProvider(RetrofitModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return provideSearchCriteriaApiService(module, coreNetworkApiProvider.get());
  }

  public static SearchCriteriaApiService provideSearchCriteriaApiService(RetrofitModule instance,
      CoreNetworkApi coreNetworkApi) {
    // A null service from searchCriteriaApi throws a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNull(instance.searchCriteriaApi(coreNetworkApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
