/*
 * Assembles a LikeButtonComponent whose only exposed object is a LikeButtonStore. The Builder
 * takes a LikeButtonDependencies object and supplies a LikeButtonModule itself. Initialize then
 * wraps five dependency getters in small Provider adapters and passes them, with the module, to
 * LikeButtonModule_ProvideLikeButtonStoreFactory. That factory is memoized with DoubleCheck, so
 * all getLikeButtonStore calls on one component share a single store, while separate components
 * each create their own.
 */
package belrevia.feature.like_or_not.impl.presentation.like_button.di;

import belrevia.core.routing.api.domain.GlobalRouting;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.like_or_not.api.domain.LikeOrNotRepository;
import belrevia.feature.like_or_not.api.domain.like_button_store.LikeButtonStore;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLikeButtonComponent extends LikeButtonComponent {
  /**
   * The adapter fields are set once in initialize and read only there. The component keeps no
   * direct reference to the dependencies object, so it has no pass-through accessors.
   */
  private MyProfileDataSourceProvider myProfileDataSourceProvider;

  private LikeOrNotRepositoryProvider likeOrNotRepositoryProvider;

  private GlobalNewsDataSourceProvider globalNewsDataSourceProvider;

  private GlobalRoutingProvider globalRoutingProvider;

  private DispatchersProviderProvider dispatchersProvider;

  private Provider<LikeButtonStore> provideLikeButtonStoreProvider;

  private DaggerLikeButtonComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.myProfileDataSourceProvider = new MyProfileDataSourceProvider(builder.dependencies);
    this.likeOrNotRepositoryProvider = new LikeOrNotRepositoryProvider(builder.dependencies);
    this.globalNewsDataSourceProvider = new GlobalNewsDataSourceProvider(builder.dependencies);
    this.globalRoutingProvider = new GlobalRoutingProvider(builder.dependencies);
    this.dispatchersProvider = new DispatchersProviderProvider(builder.dependencies);
    // The store is not built here. DoubleCheck calls the module factory on the first
    // getLikeButtonStore, pulling all five dependencies at that moment, and caches the result.
    // builder.module must already be non-null at this point, which build ensures before
    // constructing the component.
    this.provideLikeButtonStoreProvider = DoubleCheck.provider(LikeButtonModule_ProvideLikeButtonStoreFactory.create(builder.module, myProfileDataSourceProvider, likeOrNotRepositoryProvider, globalNewsDataSourceProvider, globalRoutingProvider, dispatchersProvider));
  }

  @Override
  public LikeButtonStore getLikeButtonStore() {
    return provideLikeButtonStoreProvider.get();
  }

  public static final class Builder {
    /**
     * No builder method assigns this field, so it stays null until build fills it with a new
     * module.
     */
    private LikeButtonModule module;

    private LikeButtonDependencies dependencies;

    private Builder() {
    }

    /**
     * Null is refused at once with a NullPointerException; a later call overwrites the earlier
     * value.
     */
    public Builder setDependencies(LikeButtonDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public LikeButtonComponent build() {
      // With no setter for the module, this branch always runs on the first build. A second build
      // on the same builder reuses that module instance.
      if (module == null) {
        this.module = new LikeButtonModule();
      }
      // Throws IllegalStateException if setDependencies was never called. The default module has
      // already been created by this point, even when this check fails.
      Preconditions.checkBuilderRequirement(dependencies, LikeButtonDependencies.class);
      return new DaggerLikeButtonComponent(this);
    }
  }

  /**
   * Each adapter asks the dependencies object afresh on every get() and throws a
   * NullPointerException on a null result. Because the store is memoized, these adapters normally
   * run once per component.
   */
  private static class MyProfileDataSourceProvider implements Provider<MyProfileDataSource> {
    private final LikeButtonDependencies dependencies;

    MyProfileDataSourceProvider(LikeButtonDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LikeOrNotRepositoryProvider implements Provider<LikeOrNotRepository> {
    private final LikeButtonDependencies dependencies;

    LikeOrNotRepositoryProvider(LikeButtonDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public LikeOrNotRepository get() {
      return Preconditions.checkNotNull(dependencies.getLikeOrNotRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalNewsDataSourceProvider implements Provider<GlobalNewsDataSource> {
    private final LikeButtonDependencies dependencies;

    GlobalNewsDataSourceProvider(LikeButtonDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalRoutingProvider implements Provider<GlobalRouting> {
    private final LikeButtonDependencies dependencies;

    GlobalRoutingProvider(LikeButtonDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalRouting get() {
      return Preconditions.checkNotNull(dependencies.getGlobalRouting(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DispatchersProviderProvider implements Provider<DispatchersProvider> {
    private final LikeButtonDependencies dependencies;

    DispatchersProviderProvider(LikeButtonDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
