/*
 * Assembles a LikeOrNotFeatureComponent from a single LikeOrNotFeatureDependencies object supplied
 * through the Builder. Construction runs initialize once. It wraps the needed dependency getters
 * in small Provider adapters, feeds those into LikeOrNotRepositoryImpl_Factory and memoizes that
 * factory with DoubleCheck. As a result, getLikeOrNotRepository returns the same repository for
 * the life of the component. The other accessors call through to the dependencies object on every
 * call and turn a null result into a NullPointerException.
 */
package belrevia.feature.like_or_not.impl.di;

import belrevia.core.network.api.like_or_not.LikeOrNotApiService;
import belrevia.core.utils.database.unlock_likes.UnlockLikesDao;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.like_or_not.api.domain.LikeOrNotRepository;
import belrevia.feature.like_or_not.impl.data.LikeOrNotRepositoryImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLikeOrNotFeatureComponent extends LikeOrNotFeatureComponent {
  /**
   * Read only by the pass-through accessors; the nested adapters each hold their own reference to
   * the same object.
   */
  private LikeOrNotFeatureDependencies dependencies;

  private LikeOrNotApiServiceProvider likeOrNotApiServiceProvider;

  private GlobalNewsDataSourceProvider globalNewsDataSourceProvider;

  private UnlockLikesDaoProvider unlockLikesDaoProvider;

  /**
   * Unscoped factory that builds a new repository on each get(). The accessors read only the
   * DoubleCheck wrapper below, never this field.
   */
  private LikeOrNotRepositoryImpl_Factory likeOrNotRepositoryImplProvider;

  private Provider<LikeOrNotRepository> likeOrNotRepositoryProvider;

  private DaggerLikeOrNotFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.dependencies = builder.dependencies;
    // These adapters defer to the dependencies object until their get() is called, so nothing is
    // fetched while the component is being constructed.
    this.likeOrNotApiServiceProvider = new LikeOrNotApiServiceProvider(builder.dependencies);
    this.globalNewsDataSourceProvider = new GlobalNewsDataSourceProvider(builder.dependencies);
    this.unlockLikesDaoProvider = new UnlockLikesDaoProvider(builder.dependencies);
    this.likeOrNotRepositoryImplProvider = LikeOrNotRepositoryImpl_Factory.create(likeOrNotApiServiceProvider, globalNewsDataSourceProvider, unlockLikesDaoProvider);
    // DoubleCheck builds the repository on the first getLikeOrNotRepository call and returns that
    // same instance afterwards, using lazy, locked initialization. The raw cast lets the factory
    // of the implementation type stand in for a provider of the interface type.
    this.likeOrNotRepositoryProvider = DoubleCheck.provider((Provider) likeOrNotRepositoryImplProvider);
  }

  @Override
  public GlobalNewsDataSource getGlobalNewsDataSource() {
    return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UnlockLikesDao getUnlockLikesDao() {
    return Preconditions.checkNotNull(dependencies.getUnlockLikesDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LikeOrNotRepository getLikeOrNotRepository() {
    return likeOrNotRepositoryProvider.get();
  }

  @Override
  public LikeOrNotApiService getLikeOrNotApiService() {
    return Preconditions.checkNotNull(dependencies.getLikeOrNotApiService(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private LikeOrNotFeatureDependencies dependencies;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException; calling it again replaces the earlier
     * value.
     */
    public Builder setDependencies(LikeOrNotFeatureDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public LikeOrNotFeatureComponent build() {
      // Throws IllegalStateException when setDependencies was never called, so no component exists
      // without a dependencies object.
      Preconditions.checkBuilderRequirement(dependencies, LikeOrNotFeatureDependencies.class);
      return new DaggerLikeOrNotFeatureComponent(this);
    }
  }

  /**
   * Each adapter asks the dependencies object again on every get(). The repository factory
   * therefore receives whatever the getter returns at that moment, and a null result becomes a
   * NullPointerException.
   */
  private static class LikeOrNotApiServiceProvider implements Provider<LikeOrNotApiService> {
    private final LikeOrNotFeatureDependencies dependencies;

    LikeOrNotApiServiceProvider(LikeOrNotFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public LikeOrNotApiService get() {
      return Preconditions.checkNotNull(dependencies.getLikeOrNotApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalNewsDataSourceProvider implements Provider<GlobalNewsDataSource> {
    private final LikeOrNotFeatureDependencies dependencies;

    GlobalNewsDataSourceProvider(LikeOrNotFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UnlockLikesDaoProvider implements Provider<UnlockLikesDao> {
    private final LikeOrNotFeatureDependencies dependencies;

    UnlockLikesDaoProvider(LikeOrNotFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public UnlockLikesDao get() {
      return Preconditions.checkNotNull(dependencies.getUnlockLikesDao(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
