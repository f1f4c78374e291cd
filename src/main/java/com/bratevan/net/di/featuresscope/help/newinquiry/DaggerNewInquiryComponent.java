/*
 * Builds the new support inquiry graph over an AppComponent and hands out its feature. The builder
 * gathers the app component and an optional module, and initialize wires the providers. The first
 * getNewInquiryFeature pulls the whole chain: the feature from the repository, the repository from
 * the data source plus three app-level objects, and the data source from the API service and the
 * message mapper.
 */
package com.bratevan.net.di.featuresscope.help.newinquiry;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.main.help.newinquiry.InquiryApiService;
import com.bratevan.net.data.main.help.newinquiry.InquiryDataSource;
import com.bratevan.net.di.appscope.component.AppComponent;
import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature;
import com.bratevan.net.models.mappers.main.help.inquiry.PrepareMsgToSupportMapper;
import com.bratevan.net.repositories.main.help.NewInquiryRepository;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * New support inquiry graph over the app component. Every binding of NewInquiryModule is one per
 * component.
 */
public final class DaggerNewInquiryComponent implements NewInquiryComponent {
  private final AppComponent appComponent;

  private Provider<InquiryApiService> inquiryApiService;

  private Provider<PrepareMsgToSupportMapper> prepareMsgToSupportMapper;

  private Provider<InquiryDataSource> inquiryDataSource;

  private Provider<NewInquiryRepository> newInquiryRepository;

  private Provider<NewInquiryFeature> newInquiryFeature;

  /**
   * The app component is set before initialize runs, because the method references made there bind
   * to this field and would throw at once on null.
   */
  private DaggerNewInquiryComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the provider fields as they stand, so moving a
   * line above one it reads would hand null to the factory.
   */
  private void initialize(final Builder builder) {
    Provider<CoreNetworkApi> coreNetworkApi = appComponent::getCoreNetworkApi;
    Provider<MyProfileFeatureApi> myProfileFeatureApi = appComponent::getMyProfileFeatureApi;
    Provider<GlobalNewsDataSource> globalNewsDataSource = appComponent::getGlobalNewsDataSource;
    Provider<ContextHolder> contextHolder = appComponent::getContextHolder;
    // DoubleCheck runs the wrapped factory on the first get only, under a lock, and returns that
    // same object afterwards.
    this.inquiryApiService = DoubleCheck.provider(NewInquiryModule_ProvideInquiryApiServiceFactory.create(builder.newInquiryModule, coreNetworkApi));
    this.prepareMsgToSupportMapper = DoubleCheck.provider(NewInquiryModule_ProvidePrepareMsgToSupportMapperFactory.create(builder.newInquiryModule));
    this.inquiryDataSource = DoubleCheck.provider(NewInquiryModule_ProvideInquiryDataSourceFactory.create(builder.newInquiryModule, inquiryApiService, prepareMsgToSupportMapper));
    this.newInquiryRepository = DoubleCheck.provider(NewInquiryModule_ProvideNewInquiryRepositoryFactory.create(builder.newInquiryModule, myProfileFeatureApi, inquiryDataSource, globalNewsDataSource, contextHolder));
    this.newInquiryFeature = DoubleCheck.provider(NewInquiryModule_ProvideNewInquiryFeatureFactory.create(builder.newInquiryModule, newInquiryRepository));
  }

  @Override
  public NewInquiryFeature getNewInquiryFeature() {
    // The first call builds the whole chain, app component calls included; later calls return the
    // same feature.
    return newInquiryFeature.get();
  }

  public static final class Builder {
    private NewInquiryModule newInquiryModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder newInquiryModule(NewInquiryModule newInquiryModule) {
      this.newInquiryModule = Preconditions.checkNotNull(newInquiryModule);
      return this;
    }

    /**
     * A missing module becomes a fresh NewInquiryModule, while a missing app component makes
     * checkBuilderRequirement throw IllegalStateException; the setters already reject null.
     */
    public NewInquiryComponent build() {
      if (newInquiryModule == null) {
        this.newInquiryModule = new NewInquiryModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNewInquiryComponent(this);
    }
  }
}
