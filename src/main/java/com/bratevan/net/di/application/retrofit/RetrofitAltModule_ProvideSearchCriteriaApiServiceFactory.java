/*
 * Supplies a SearchCriteriaApiService by passing a CoreNetworkApi to
 * RetrofitAltModule.provideSearchCriteriaApi. get() delegates to provideFromProvider, which
 * resolves the network API from its Provider at that moment. It then calls
 * provideSearchCriteriaApi, which calls the module and fails fast on null.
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
public final class RetrofitAltModule_ProvideSearchCriteriaApiServiceFactory implements Factory<SearchCriteriaApiService> {
  private RetrofitAltModule module;

  private Provider<CoreNetworkApi> coreNetworkApiProvider;

  public RetrofitAltModule_ProvideSearchCriteriaApiServiceFactory(RetrofitAltModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  @Override
  public SearchCriteriaApiService get() {
    return provideFromProvider(module, coreNetworkApiProvider);
  }

  public static SearchCriteriaApiService provideFromProvider(RetrofitAltModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return provideSearchCriteriaApi(module, coreNetworkApiProvider.get());
  }

  public static SearchCriteriaApiService provideSearchCriteriaApi(RetrofitAltModule instance,
      CoreNetworkApi coreNetworkApi) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so a broken module method fails at injection rather than later at first use.
    return Preconditions.checkNotNull(instance.provideSearchCriteriaApi(coreNetworkApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
