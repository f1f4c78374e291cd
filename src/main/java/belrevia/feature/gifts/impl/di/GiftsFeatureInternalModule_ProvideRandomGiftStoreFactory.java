/*
 * Turns the module's provideRandomGiftStore into a Provider of RandomGiftStore, fed by a
 * data-source provider and a dispatchers provider. get() goes through provideInstance, which
 * resolves both providers and calls provideRandomGiftStore; that method invokes the module and
 * rejects null. Whether the data source is shared depends on the provider passed in, and the
 * component passes its memoized one.
 */
package belrevia.feature.gifts.impl.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.gifts.api.domain.GiftsDataSource;
import belrevia.feature.gifts.api.domain.random_gift_store.RandomGiftStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiftsFeatureInternalModule_ProvideRandomGiftStoreFactory implements Factory<RandomGiftStore> {
  private GiftsFeatureInternalModule module;

  private Provider<GiftsDataSource> giftsDataSourceProvider;

  private Provider<DispatchersProvider> dispatchersProviderProvider;

  public GiftsFeatureInternalModule_ProvideRandomGiftStoreFactory(GiftsFeatureInternalModule module,
      Provider<GiftsDataSource> giftsDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.module = module;
    this.giftsDataSourceProvider = giftsDataSourceProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  public static GiftsFeatureInternalModule_ProvideRandomGiftStoreFactory create(
      GiftsFeatureInternalModule module, Provider<GiftsDataSource> giftsDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    // Only stores the arguments; the data source is not requested until get().
    return new GiftsFeatureInternalModule_ProvideRandomGiftStoreFactory(module, giftsDataSourceProvider, dispatchersProviderProvider);
  }

  @Override
  public RandomGiftStore get() {
    return provideInstance(module, giftsDataSourceProvider, dispatchersProviderProvider);
  }

  public static RandomGiftStore provideInstance(GiftsFeatureInternalModule module,
      Provider<GiftsDataSource> giftsDataSourceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    // The data-source provider is resolved first, so with a memoized provider its first use may
    // build the data source right here.
    return provideRandomGiftStore(module, giftsDataSourceProvider.get(), dispatchersProviderProvider.get());
  }

  public static RandomGiftStore provideRandomGiftStore(GiftsFeatureInternalModule module,
      GiftsDataSource giftsDataSource, DispatchersProvider dispatchersProvider) {
    // A null store from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(module.provideRandomGiftStore(giftsDataSource, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
