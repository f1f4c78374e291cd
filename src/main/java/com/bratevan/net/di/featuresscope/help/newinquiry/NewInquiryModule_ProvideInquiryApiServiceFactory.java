/*
 * Supplies InquiryApiService by passing the CoreNetworkApi from its provider to
 * NewInquiryModule.provideInquiryApiService. get, provideFromProvider and provideChecked form one
 * chain, and the static pair lets callers build the value without a factory instance.
 */
package com.bratevan.net.di.featuresscope.help.newinquiry;

import com.bratevan.net.data.main.help.newinquiry.InquiryApiService;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewInquiryModule_ProvideInquiryApiServiceFactory implements Factory<InquiryApiService> {
  private final NewInquiryModule module;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  public NewInquiryModule_ProvideInquiryApiServiceFactory(NewInquiryModule module, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  public static NewInquiryModule_ProvideInquiryApiServiceFactory create(NewInquiryModule module, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return new NewInquiryModule_ProvideInquiryApiServiceFactory(module, coreNetworkApiProvider);
  }

  public static InquiryApiService provideFromProvider(NewInquiryModule module, Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return provideChecked(module, coreNetworkApiProvider.get());
  }

  public static InquiryApiService provideChecked(NewInquiryModule instance, CoreNetworkApi coreNetworkApi) {
    // A null result from the module method throws NullPointerException with this message rather
    // than entering the graph.
    return Preconditions.checkNotNull(instance.provideInquiryApiService(coreNetworkApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InquiryApiService get() {
    // Each call resolves the provider and calls the module again; caching comes only from a
    // wrapper such as the component's DoubleCheck.
    return provideFromProvider(module, coreNetworkApiProvider);
  }
}
