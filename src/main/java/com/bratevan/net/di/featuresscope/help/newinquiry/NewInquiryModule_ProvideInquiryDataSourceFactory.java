/*
 * Supplies InquiryDataSource from NewInquiryModule.provideInquiryDataSource, which is fed an
 * InquiryApiService and a PrepareMsgToSupportMapper taken from two providers. get delegates to
 * provideFromProvider, which resolves both providers and hands the objects to provideChecked for
 * the module call and the null check.
 */
package com.bratevan.net.di.featuresscope.help.newinquiry;

import com.bratevan.net.data.main.help.newinquiry.InquiryApiService;
import com.bratevan.net.data.main.help.newinquiry.InquiryDataSource;
import com.bratevan.net.models.mappers.main.help.inquiry.PrepareMsgToSupportMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewInquiryModule_ProvideInquiryDataSourceFactory implements Factory<InquiryDataSource> {
  private final NewInquiryModule module;

  /**
   * In DaggerNewInquiryComponent this is the DoubleCheck-wrapped API service provider, so repeated
   * gets share one service.
   */
  private final Provider<InquiryApiService> inquiryApiServiceProvider;

  private final Provider<PrepareMsgToSupportMapper> prepareMsgToSupportMapperProvider;

  public NewInquiryModule_ProvideInquiryDataSourceFactory(NewInquiryModule module, Provider<InquiryApiService> inquiryApiServiceProvider, Provider<PrepareMsgToSupportMapper> prepareMsgToSupportMapperProvider) {
    this.module = module;
    this.inquiryApiServiceProvider = inquiryApiServiceProvider;
    this.prepareMsgToSupportMapperProvider = prepareMsgToSupportMapperProvider;
  }

  public static NewInquiryModule_ProvideInquiryDataSourceFactory create(NewInquiryModule module, Provider<InquiryApiService> inquiryApiServiceProvider, Provider<PrepareMsgToSupportMapper> prepareMsgToSupportMapperProvider) {
    return new NewInquiryModule_ProvideInquiryDataSourceFactory(module, inquiryApiServiceProvider, prepareMsgToSupportMapperProvider);
  }

  public static InquiryDataSource provideFromProvider(NewInquiryModule module, Provider<InquiryApiService> inquiryApiServiceProvider, Provider<PrepareMsgToSupportMapper> prepareMsgToSupportMapperProvider) {
    // The API service is resolved before the mapper, because Java evaluates arguments left to
    // right; a provider that throws stops the call before the module runs.
    return provideChecked(module, inquiryApiServiceProvider.get(), prepareMsgToSupportMapperProvider.get());
  }

  public static InquiryDataSource provideChecked(NewInquiryModule instance, InquiryApiService inquiryApiService, PrepareMsgToSupportMapper prepareMsgToSupportMapper) {
    // A null data source is rejected with NullPointerException rather than passed on.
    return Preconditions.checkNotNull(instance.provideInquiryDataSource(inquiryApiService, prepareMsgToSupportMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InquiryDataSource get() {
    // No result is kept here, so each get yields whatever the module returns on a new call.
    return provideFromProvider(module, inquiryApiServiceProvider, prepareMsgToSupportMapperProvider);
  }
}
