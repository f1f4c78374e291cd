/*
 * Assembles SocialNetworksFeatureDependencies from three feature APIs: app variants, activity
 * manager and core network. Each get() resolves the three providers and passes the results to the
 * module's provideSocialNetworksFeatureDependencies through the static proxy, which turns a null
 * result into NullPointerException. provideInstance does the same for callers that hold providers
 * but no factory. The proxy serves callers that already hold the three APIs.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.app_variants.api.AppVariantsFeatureApi;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi;
import belrevia.feature.social_networks.impl.di.SocialNetworksFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialNetworksModule_ProvideSocialNetworksFeatureDependenciesFactory implements Factory<SocialNetworksFeatureDependencies> {
  private final SocialNetworksModule module;

  /**
   * The three providers are stored as given and are only queried inside get() or provideInstance,
   * never in the constructor.
   */
  private final Provider<AppVariantsFeatureApi> appVariantsApiProvider;

  private final Provider<ActivityManagerFeatureApi> activityManagerApiProvider;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  public SocialNetworksModule_ProvideSocialNetworksFeatureDependenciesFactory(
      SocialNetworksModule module, Provider<AppVariantsFeatureApi> appVariantsApiProvider,
      Provider<ActivityManagerFeatureApi> activityManagerApiProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    this.module = module;
    this.appVariantsApiProvider = appVariantsApiProvider;
    this.activityManagerApiProvider = activityManagerApiProvider;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
  }

  public static SocialNetworksModule_ProvideSocialNetworksFeatureDependenciesFactory create(
      SocialNetworksModule module, Provider<AppVariantsFeatureApi> appVariantsApiProvider,
      Provider<ActivityManagerFeatureApi> activityManagerApiProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    return new SocialNetworksModule_ProvideSocialNetworksFeatureDependenciesFactory(module, appVariantsApiProvider, activityManagerApiProvider, coreNetworkApiProvider);
  }

  public static SocialNetworksFeatureDependencies provideInstance(SocialNetworksModule module,
      Provider<AppVariantsFeatureApi> appVariantsApiProvider,
      Provider<ActivityManagerFeatureApi> activityManagerApiProvider,
      Provider<CoreNetworkApi> coreNetworkApiProvider) {
    // Java evaluates the arguments left to right, so the providers are queried in the order app
    // variants, activity manager, core network. If one throws, the later ones are not asked and
    // the module method is never reached.
    return proxyProvideSocialNetworksFeatureDependencies(module, appVariantsApiProvider.get(), activityManagerApiProvider.get(), coreNetworkApiProvider.get());
  }

  public static SocialNetworksFeatureDependencies proxyProvideSocialNetworksFeatureDependencies(
      SocialNetworksModule instance, AppVariantsFeatureApi appVariantsApi,
      ActivityManagerFeatureApi activityManagerApi, CoreNetworkApi coreNetworkApi) {
    return Preconditions.checkNotNull(instance.provideSocialNetworksFeatureDependencies(appVariantsApi, activityManagerApi, coreNetworkApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SocialNetworksFeatureDependencies get() {
    // Same lookup as provideInstance, using the stored providers. Two calls to get() make six
    // provider lookups, because nothing is kept between calls.
    return proxyProvideSocialNetworksFeatureDependencies(module, appVariantsApiProvider.get(), activityManagerApiProvider.get(), coreNetworkApiProvider.get());
  }
}
