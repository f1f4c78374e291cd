/*
 * Adapts the module's provideGiftsDataSource method to a Provider of GiftsDataSource. get() passes
 * the stored module and three providers to provideInstance. provideInstance resolves each provider
 * and calls provideGiftsDataSource, which invokes the module and rejects a null result. No caching
 * happens here: each get() asks the module again, and the component wraps this factory in
 * DoubleCheck to keep a single instance.
 */
package belrevia.feature.gifts.impl.di;

import belrevia.core.network.api.gifts.GiftsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.gifts.api.domain.GiftsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiftsFeatureInternalModule_ProvideGiftsDataSourceFactory implements Factory<GiftsDataSource> {
  private final GiftsFeatureInternalModule module;

  private final Provider<GiftsApiService> giftsApiServiceProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  public GiftsFeatureInternalModule_ProvideGiftsDataSourceFactory(
      GiftsFeatureInternalModule module, Provider<GiftsApiService> giftsApiServiceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    this.module = module;
    this.giftsApiServiceProvider = giftsApiServiceProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
  }

  @Override
  public GiftsDataSource get() {
    return provideInstance(module, giftsApiServiceProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider);
  }

  public static GiftsFeatureInternalModule_ProvideGiftsDataSourceFactory create(
      GiftsFeatureInternalModule module, Provider<GiftsApiService> giftsApiServiceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    // The component builds this factory through create, which only captures the arguments; nothing
    // is resolved yet.
    return new GiftsFeatureInternalModule_ProvideGiftsDataSourceFactory(module, giftsApiServiceProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider);
  }

  public static GiftsDataSource provideInstance(GiftsFeatureInternalModule module,
      Provider<GiftsApiService> giftsApiServiceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    // Each provider is resolved on every call. With the component's dependency adapters, that
    // means a fresh lookup on GiftsFeatureDependencies each time.
    return provideGiftsDataSource(module, giftsApiServiceProvider.get(), dispatchersProviderProvider.get(), applicationCoroutineScopeProvider.get());
  }

  public static GiftsDataSource provideGiftsDataSource(GiftsFeatureInternalModule module,
      GiftsApiService giftsApiService, DispatchersProvider dispatchersProvider,
      ApplicationCoroutineScope applicationCoroutineScope) {
    // A null from the module becomes a NullPointerException with this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(module.provideGiftsDataSource(giftsApiService, dispatchersProvider, applicationCoroutineScope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
