/*
 * Wires the social networks feature from one outside SocialNetworksFeatureDependencies object and
 * exposes a single SocialNetworksAuthDataSource. The Builder requires the dependencies object, and
 * the private constructor passes it to initialize. initialize wraps each dependency getter in a
 * small Provider adapter, feeds the three adapters into the data source factory, and wraps that
 * factory in DoubleCheck. As a result, the data source is built on the first
 * getSocialNetworksAuthDataSource call, and that same instance is returned for the life of this
 * component.
 */
package belrevia.feature.social_networks.impl.di;

import belrevia.core.app_variants.api.domain.BuildConfigDataSource;
import belrevia.core.network.api.social_networks.SocialNetworkDataPullApiService;
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing;
import belrevia.feature.social_networks.api.domain.SocialNetworksAuthDataSource;
import belrevia.feature.social_networks.impl.data.SocialNetworksAuthDataSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSocialNetworksFeatureComponent extends SocialNetworksFeatureComponent {
  /**
   * Adapter that reads the build config from the dependencies object every time it is asked,
   * rather than storing a copy.
   */
  private belrevia_feature_social_networks_impl_di_SocialNetworksFeatureDependencies_buildConfigDataSource buildConfigDataSourceProvider;

  private belrevia_feature_social_networks_impl_di_SocialNetworksFeatureDependencies_activityLifecycleProcessing activityLifecycleProcessingProvider;

  private belrevia_feature_social_networks_impl_di_SocialNetworksFeatureDependencies_socialNetworkDataPullApiService socialNetworkDataPullApiServiceProvider;

  /**
   * Builds a new data source on every get; only socialNetworksAuthDataSourceProvider below adds
   * caching.
   */
  private SocialNetworksAuthDataSourceImpl_Factory socialNetworksAuthDataSourceImplProvider;

  /**
   * Declared as a raw Provider, so getSocialNetworksAuthDataSource must cast the value it returns.
   */
  private Provider socialNetworksAuthDataSourceProvider;

  private DaggerSocialNetworksFeatureComponent(SocialNetworksFeatureDependencies dependencies) {
    initialize(dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the three adapters must exist before create receives them, and the factory must
   * exist before DoubleCheck wraps it; otherwise nulls would be captured.
   */
  private void initialize(final SocialNetworksFeatureDependencies dependencies) {
    this.buildConfigDataSourceProvider = new belrevia_feature_social_networks_impl_di_SocialNetworksFeatureDependencies_buildConfigDataSource(dependencies);
    this.activityLifecycleProcessingProvider = new belrevia_feature_social_networks_impl_di_SocialNetworksFeatureDependencies_activityLifecycleProcessing(dependencies);
    this.socialNetworkDataPullApiServiceProvider = new belrevia_feature_social_networks_impl_di_SocialNetworksFeatureDependencies_socialNetworkDataPullApiService(dependencies);
    this.socialNetworksAuthDataSourceImplProvider = SocialNetworksAuthDataSourceImpl_Factory.create(buildConfigDataSourceProvider, activityLifecycleProcessingProvider, socialNetworkDataPullApiServiceProvider);
    // DoubleCheck memoizes the first built instance with double-checked locking, so concurrent
    // callers still receive a single data source.
    this.socialNetworksAuthDataSourceProvider = DoubleCheck.provider(socialNetworksAuthDataSourceImplProvider);
  }

  @Override
  public SocialNetworksAuthDataSource getSocialNetworksAuthDataSource() {
    // The first call triggers construction, which in turn calls all three dependency getters; each
    // later call returns the cached object.
    return (SocialNetworksAuthDataSource) socialNetworksAuthDataSourceProvider.get();
  }

  /**
   * Collects the one required input; build refuses to proceed without it.
   */
  public static final class Builder {
    private SocialNetworksFeatureDependencies dependencies;

    private Builder() {
    }

    public Builder dependencies(SocialNetworksFeatureDependencies dependencies) {
      // A null argument fails here with NullPointerException, before it can be stored.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public SocialNetworksFeatureComponent build() {
      // If dependencies was never set, this throws IllegalStateException naming
      // SocialNetworksFeatureDependencies, so a component is never built half-wired.
      Preconditions.checkBuilderRequirement(dependencies, SocialNetworksFeatureDependencies.class);
      return new DaggerSocialNetworksFeatureComponent(dependencies);
    }
  }

  /**
   * Turns one dependencies getter into a Provider so the factory can take it as input; the getter
   * is called again on every get.
   */
  private static class belrevia_feature_social_networks_impl_di_SocialNetworksFeatureDependencies_buildConfigDataSource implements Provider<BuildConfigDataSource> {
    private final SocialNetworksFeatureDependencies dependencies;

    belrevia_feature_social_networks_impl_di_SocialNetworksFeatureDependencies_buildConfigDataSource(
        SocialNetworksFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public BuildConfigDataSource get() {
      // A null from the outside getter becomes a NullPointerException carrying this message,
      // instead of flowing into the constructor.
      return Preconditions.checkNotNull(dependencies.getBuildConfigDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_social_networks_impl_di_SocialNetworksFeatureDependencies_activityLifecycleProcessing implements Provider<ActivityLifecycleProcessing> {
    private final SocialNetworksFeatureDependencies dependencies;

    belrevia_feature_social_networks_impl_di_SocialNetworksFeatureDependencies_activityLifecycleProcessing(
        SocialNetworksFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ActivityLifecycleProcessing get() {
      // Same null check as above, for the lifecycle processing dependency.
      return Preconditions.checkNotNull(dependencies.getActivityLifecycleProcessing(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_social_networks_impl_di_SocialNetworksFeatureDependencies_socialNetworkDataPullApiService implements Provider<SocialNetworkDataPullApiService> {
    private final SocialNetworksFeatureDependencies dependencies;

    belrevia_feature_social_networks_impl_di_SocialNetworksFeatureDependencies_socialNetworkDataPullApiService(
        SocialNetworksFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SocialNetworkDataPullApiService get() {
      // Same null check, for the pull API service dependency.
      return Preconditions.checkNotNull(dependencies.getSocialNetworkDataPullApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
