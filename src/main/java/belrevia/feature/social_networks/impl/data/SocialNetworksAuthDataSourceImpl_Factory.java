/*
 * Builds SocialNetworksAuthDataSourceImpl objects from three injected providers: build
 * configuration, activity lifecycle processing and the social network pull API service. The
 * component creates the factory once through create, and each get call then forwards the stored
 * providers to newInstance, which resolves them and calls the constructor.
 */
package belrevia.feature.social_networks.impl.data;

import belrevia.core.app_variants.api.domain.BuildConfigDataSource;
import belrevia.core.network.api.social_networks.SocialNetworkDataPullApiService;
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialNetworksAuthDataSourceImpl_Factory implements Factory<SocialNetworksAuthDataSourceImpl> {
  /**
   * Held unresolved, so each get reads this provider again instead of reusing one earlier value.
   */
  private final Provider<BuildConfigDataSource> buildConfigDataSourceProvider;

  private final Provider<ActivityLifecycleProcessing> activityLifecycleProcessingProvider;

  private final Provider<SocialNetworkDataPullApiService> socialNetworkDataPullApiServiceProvider;

  public SocialNetworksAuthDataSourceImpl_Factory(
      Provider<BuildConfigDataSource> buildConfigDataSourceProvider,
      Provider<ActivityLifecycleProcessing> activityLifecycleProcessingProvider,
      Provider<SocialNetworkDataPullApiService> socialNetworkDataPullApiServiceProvider) {
    this.buildConfigDataSourceProvider = buildConfigDataSourceProvider;
    this.activityLifecycleProcessingProvider = activityLifecycleProcessingProvider;
    this.socialNetworkDataPullApiServiceProvider = socialNetworkDataPullApiServiceProvider;
  }

  @Override
  public SocialNetworksAuthDataSourceImpl get() {
    // The factory does no caching of its own, so every call builds a new
    // SocialNetworksAuthDataSourceImpl; single-instance behaviour comes only from a wrapper such
    // as DoubleCheck in the component.
    return newInstance(buildConfigDataSourceProvider, activityLifecycleProcessingProvider, socialNetworkDataPullApiServiceProvider);
  }

  public static SocialNetworksAuthDataSourceImpl_Factory create(
      Provider<BuildConfigDataSource> buildConfigDataSourceProvider,
      Provider<ActivityLifecycleProcessing> activityLifecycleProcessingProvider,
      Provider<SocialNetworkDataPullApiService> socialNetworkDataPullApiServiceProvider) {
    return new SocialNetworksAuthDataSourceImpl_Factory(buildConfigDataSourceProvider, activityLifecycleProcessingProvider, socialNetworkDataPullApiServiceProvider);
  }

  public static SocialNetworksAuthDataSourceImpl newInstance(
      Provider<BuildConfigDataSource> buildConfigDataSourceProvider,
      Provider<ActivityLifecycleProcessing> activityLifecycleProcessingProvider,
      Provider<SocialNetworkDataPullApiService> socialNetworkDataPullApiServiceProvider) {
    // Each provider is read exactly once per call, in argument order: build config, then lifecycle
    // processing, then the API service.
    return new SocialNetworksAuthDataSourceImpl(buildConfigDataSourceProvider.get(), activityLifecycleProcessingProvider.get(), socialNetworkDataPullApiServiceProvider.get());
  }
}
