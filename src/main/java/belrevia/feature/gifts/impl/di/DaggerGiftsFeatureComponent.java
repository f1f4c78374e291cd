/*
 * Wires the gifts feature's object graph. Builder takes a GiftsFeatureDependencies, creates a
 * default internal module, and hands both to the component. initialize wraps each of the three
 * external dependencies in a Provider adapter that reads from GiftsFeatureDependencies on every
 * call. It then chains the data-source factory and the random-gift-store factory behind
 * DoubleCheck, so each of those two is built at most once. getRandomGiftStore is the only public
 * accessor, and its first call triggers that chain.
 */
package belrevia.feature.gifts.impl.di;

import belrevia.core.network.api.gifts.GiftsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.gifts.api.domain.GiftsDataSource;
import belrevia.feature.gifts.api.domain.random_gift_store.RandomGiftStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGiftsFeatureComponent extends GiftsFeatureComponent {
  private final GiftsFeatureDependencies dependencies;

  private final GiftsFeatureInternalModule internalModule;

  private GiftsApiServiceDependency giftsApiServiceProvider;

  private DispatchersProviderDependency dispatchersProviderProvider;

  private ApplicationCoroutineScopeDependency applicationCoroutineScopeProvider;

  private Provider<GiftsDataSource> giftsDataSourceProvider;

  private Provider<RandomGiftStore> randomGiftStoreProvider;

  private DaggerGiftsFeatureComponent(Builder builder) {
    this.dependencies = builder.dependencies;
    this.internalModule = builder.internalModule;
    // Only providers are created here; no data source or store exists until getRandomGiftStore is
    // first called.
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.giftsApiServiceProvider = new GiftsApiServiceDependency(builder.dependencies);
    this.dispatchersProviderProvider = new DispatchersProviderDependency(builder.dependencies);
    this.applicationCoroutineScopeProvider = new ApplicationCoroutineScopeDependency(builder.dependencies);
    // DoubleCheck memoizes the result, so the store and every other consumer of this component
    // share one data source.
    this.giftsDataSourceProvider = DoubleCheck.provider(GiftsFeatureInternalModule_ProvideGiftsDataSourceFactory.create(builder.internalModule, giftsApiServiceProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider));
    // Order matters: giftsDataSourceProvider must already be assigned here, or the store factory
    // would capture null and fail on its first get().
    this.randomGiftStoreProvider = DoubleCheck.provider(GiftsFeatureInternalModule_ProvideRandomGiftStoreFactory.create(builder.internalModule, giftsDataSourceProvider, dispatchersProviderProvider));
  }

  @Override
  public RandomGiftStore getRandomGiftStore() {
    // DoubleCheck builds the store on the first call and returns that one store afterwards.
    return randomGiftStoreProvider.get();
  }

  public static final class Builder {
    private GiftsFeatureInternalModule internalModule;

    private GiftsFeatureDependencies dependencies;

    private Builder() {
    }

    public Builder setDependencies(GiftsFeatureDependencies dependencies) {
      // A null argument throws here rather than later in build().
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public GiftsFeatureComponent build() {
      // Builder has no setter for internalModule, so build() always creates a fresh module here.
      if (internalModule == null) {
        this.internalModule = new GiftsFeatureInternalModule();
      }
      // Fails if setDependencies was never called, before any component is constructed.
      Preconditions.checkBuilderRequirement(dependencies, GiftsFeatureDependencies.class);
      return new DaggerGiftsFeatureComponent(this);
    }
  }

  /**
   * Fetches the service from the dependencies object on each get() without caching. A null result
   * becomes a NullPointerException with the given message.
   */
  private static class GiftsApiServiceDependency implements Provider<GiftsApiService> {
    private final GiftsFeatureDependencies dependencies;

    GiftsApiServiceDependency(GiftsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GiftsApiService get() {
      return Preconditions.checkNotNull(dependencies.getGiftsApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as GiftsApiServiceDependency, applied to the dispatchers provider.
   */
  private static class DispatchersProviderDependency implements Provider<DispatchersProvider> {
    private final GiftsFeatureDependencies dependencies;

    DispatchersProviderDependency(GiftsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as GiftsApiServiceDependency, applied to the application coroutine scope.
   */
  private static class ApplicationCoroutineScopeDependency implements Provider<ApplicationCoroutineScope> {
    private final GiftsFeatureDependencies dependencies;

    ApplicationCoroutineScopeDependency(GiftsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ApplicationCoroutineScope get() {
      return Preconditions.checkNotNull(dependencies.getApplicationCoroutineScope(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
