/*
 * Implements BounceComponent from one BounceDependencies object and an optional BounceModule. Five
 * of the getters read straight through to the dependencies object with a null check on each call.
 * getBounceStore is the exception: it goes through a DoubleCheck-wrapped factory, so the store is
 * created on first use and then shared. initialize builds four Provider adapters over the
 * dependency getters and hands them with the module to the store factory. The Builder requires
 * dependencies and falls back to a new BounceModule when none was given.
 */
package belrevia.feature.top_member.impl.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.top_member.api.domain.BounceDataSource;
import belrevia.feature.top_member.api.domain.BounceRouter;
import belrevia.feature.top_member.api.domain.BounceStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBounceComponent implements BounceComponent {
  /**
   * Read by the pass-through getters on every call; none of their results are cached.
   */
  private BounceDependencies bounceDependencies;

  /**
   * Adapters are built once in initialize, but each one calls its dependency getter again whenever
   * it is asked.
   */
  private belrevia_feature_top_member_impl_di_BounceDependencies_dispatchersProvider dispatchersProviderProvider;

  private belrevia_feature_top_member_impl_di_BounceDependencies_bounceDataSource bounceDataSourceProvider;

  private belrevia_feature_top_member_impl_di_BounceDependencies_myProfileDataSource myProfileDataSourceProvider;

  private belrevia_feature_top_member_impl_di_BounceDependencies_globalNewsDataSource globalNewsDataSourceProvider;

  /**
   * Memoized store provider; it is the only value this component caches.
   */
  private Provider<BounceStore> bounceStoreProvider;

  private DaggerBounceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The four adapters must exist before the store factory is created with them, and
   * builder.bounceModule must already be set by build; otherwise null would be captured.
   */
  private void initialize(final Builder builder) {
    this.bounceDependencies = builder.dependencies;
    this.dispatchersProviderProvider = new belrevia_feature_top_member_impl_di_BounceDependencies_dispatchersProvider(builder.dependencies);
    this.bounceDataSourceProvider = new belrevia_feature_top_member_impl_di_BounceDependencies_bounceDataSource(builder.dependencies);
    this.myProfileDataSourceProvider = new belrevia_feature_top_member_impl_di_BounceDependencies_myProfileDataSource(builder.dependencies);
    this.globalNewsDataSourceProvider = new belrevia_feature_top_member_impl_di_BounceDependencies_globalNewsDataSource(builder.dependencies);
    // Wrapping in DoubleCheck means createBounceStore runs at most once per component, even under
    // concurrent first calls.
    this.bounceStoreProvider = DoubleCheck.provider(BounceModule_ProvideBounceStoreFactory.create(builder.bounceModule, dispatchersProviderProvider, bounceDataSourceProvider, myProfileDataSourceProvider, globalNewsDataSourceProvider));
  }

  @Override
  public DispatchersProvider getDispatchersProvider() {
    // Unlike the store, this is fetched again on every call, so whatever instance policy the
    // dependencies object has also applies here.
    return Preconditions.checkNotNull(bounceDependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MyProfileDataSource getMyProfileDataSource() {
    return Preconditions.checkNotNull(bounceDependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GlobalNewsDataSource getGlobalNewsDataSource() {
    return Preconditions.checkNotNull(bounceDependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BounceDataSource getBounceDataSource() {
    return Preconditions.checkNotNull(bounceDependencies.getBounceDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BounceStore getBounceStore() {
    // The first call resolves all four dependencies and builds the store; later calls return that
    // same object with no further null check.
    return bounceStoreProvider.get();
  }

  @Override
  public BounceRouter getBounceRouter() {
    // The router comes only from the dependencies object; no module or factory in this component
    // is involved in providing it.
    return Preconditions.checkNotNull(bounceDependencies.getBounceRouter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * dependencies is required and bounceModule is optional; both setters reject null at once.
   */
  public static final class Builder {
    private BounceDependencies dependencies;

    private BounceModule bounceModule;

    private Builder() {
    }

    public Builder dependencies(BounceDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Allows a caller-supplied module, for example one whose createBounceStore is overridden; when
     * absent, build creates a default instance.
     */
    public Builder module(BounceModule module) {
      this.bounceModule = Preconditions.checkNotNull(module);
      return this;
    }

    public BounceComponent build() {
      // The default is created only when module was never called, so a supplied module is never
      // replaced.
      if (bounceModule == null) {
        this.bounceModule = new BounceModule();
      }
      // Throws IllegalStateException naming BounceDependencies when dependencies was not set; this
      // check runs after the module default is applied.
      Preconditions.checkBuilderRequirement(dependencies, BounceDependencies.class);
      return new DaggerBounceComponent(this);
    }
  }

  /**
   * The four adapter classes below share one pattern: each keeps the dependencies reference and
   * calls a single getter on every get.
   */
  private static class belrevia_feature_top_member_impl_di_BounceDependencies_dispatchersProvider implements Provider<DispatchersProvider> {
    private final BounceDependencies dependencies;

    belrevia_feature_top_member_impl_di_BounceDependencies_dispatchersProvider(
        BounceDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      // Rejects a null result with a NullPointerException, so the store factory never receives
      // null.
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_top_member_impl_di_BounceDependencies_bounceDataSource implements Provider<BounceDataSource> {
    private final BounceDependencies dependencies;

    belrevia_feature_top_member_impl_di_BounceDependencies_bounceDataSource(
        BounceDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public BounceDataSource get() {
      // Same null check as above, for the bounce data source.
      return Preconditions.checkNotNull(dependencies.getBounceDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_top_member_impl_di_BounceDependencies_myProfileDataSource implements Provider<MyProfileDataSource> {
    private final BounceDependencies dependencies;

    belrevia_feature_top_member_impl_di_BounceDependencies_myProfileDataSource(
        BounceDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileDataSource get() {
      // Same null check, for the profile data source.
      return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_top_member_impl_di_BounceDependencies_globalNewsDataSource implements Provider<GlobalNewsDataSource> {
    private final BounceDependencies dependencies;

    belrevia_feature_top_member_impl_di_BounceDependencies_globalNewsDataSource(
        BounceDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      // Same null check, for the global news data source.
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
