/*
 * Supplies NewInquiryRepository from NewInquiryModule.provideNewInquiryRepository, given a profile
 * feature API, the inquiry data source, a news data source and a context holder. Four providers
 * feed these inputs. In DaggerNewInquiryComponent three of them call AppComponent getters, and the
 * data source one is the component's DoubleCheck-wrapped provider. get goes through
 * provideFromProvider, which resolves the providers, and then through provideChecked, which calls
 * the module and rejects null.
 */
package com.bratevan.net.di.featuresscope.help.newinquiry;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.main.help.newinquiry.InquiryDataSource;
import com.bratevan.net.repositories.main.help.NewInquiryRepository;

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewInquiryModule_ProvideNewInquiryRepositoryFactory implements Factory<NewInquiryRepository> {
  private final NewInquiryModule module;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<InquiryDataSource> inquiryDataSourceProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<ContextHolder> contextHolderProvider;

  /**
   * The module and the providers are stored as given, with no null checks or lookups; a null
   * provider would fail only at the first get.
   */
  public NewInquiryModule_ProvideNewInquiryRepositoryFactory(NewInquiryModule module, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<InquiryDataSource> inquiryDataSourceProvider, Provider<GlobalNewsDataSource> globalNewsDataSourceProvider, Provider<ContextHolder> contextHolderProvider) {
    this.module = module;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.inquiryDataSourceProvider = inquiryDataSourceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.contextHolderProvider = contextHolderProvider;
  }

  public static NewInquiryModule_ProvideNewInquiryRepositoryFactory create(NewInquiryModule module, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<InquiryDataSource> inquiryDataSourceProvider, Provider<GlobalNewsDataSource> globalNewsDataSourceProvider, Provider<ContextHolder> contextHolderProvider) {
    return new NewInquiryModule_ProvideNewInquiryRepositoryFactory(module, myProfileFeatureApiProvider, inquiryDataSourceProvider, globalNewsDataSourceProvider, contextHolderProvider);
  }

  public static NewInquiryRepository provideFromProvider(NewInquiryModule module, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<InquiryDataSource> inquiryDataSourceProvider, Provider<GlobalNewsDataSource> globalNewsDataSourceProvider, Provider<ContextHolder> contextHolderProvider) {
    // The four providers are resolved in argument order: profile API, data source, news source,
    // then context holder. In DaggerNewInquiryComponent the first data source request also builds
    // the API service and the mapper.
    return provideChecked(module, myProfileFeatureApiProvider.get(), inquiryDataSourceProvider.get(), globalNewsDataSourceProvider.get(), contextHolderProvider.get());
  }

  public static NewInquiryRepository provideChecked(NewInquiryModule instance, MyProfileFeatureApi myProfileFeatureApi, InquiryDataSource inquiryDataSource, GlobalNewsDataSource globalNewsDataSource, ContextHolder contextHolder) {
    // A null repository throws NullPointerException with the shown message.
    return Preconditions.checkNotNull(instance.provideNewInquiryRepository(myProfileFeatureApi, inquiryDataSource, globalNewsDataSource, contextHolder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewInquiryRepository get() {
    // Nothing is cached here; each get repeats the four lookups and the module call.
    return provideFromProvider(module, myProfileFeatureApiProvider, inquiryDataSourceProvider, globalNewsDataSourceProvider, contextHolderProvider);
  }
}
