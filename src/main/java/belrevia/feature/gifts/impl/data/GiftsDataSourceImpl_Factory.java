/*
 * Builds a new GiftsDataSourceImpl from three providers, pulling each dependency out of its
 * provider at the moment of construction. get() passes the stored providers to the static
 * provideInstance, which callers can also use directly with their own providers. Nothing is
 * cached, so each get() returns a separate instance.
 */
package belrevia.feature.gifts.impl.data;

import belrevia.core.network.api.gifts.GiftsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftsDataSourceImpl_Factory implements Factory<GiftsDataSourceImpl> {
  private Provider<GiftsApiService> giftsApiServiceProvider;

  private Provider<DispatchersProvider> dispatchersProviderProvider;

  private Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  public GiftsDataSourceImpl_Factory(Provider<GiftsApiService> giftsApiServiceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    this.giftsApiServiceProvider = giftsApiServiceProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
  }

  @Override
  public GiftsDataSourceImpl get() {
    return provideInstance(giftsApiServiceProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider);
  }

  public static GiftsDataSourceImpl provideInstance(Provider<GiftsApiService> giftsApiServiceProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    // Arguments are evaluated left to right, so the API service provider is asked first. If any
    // provider throws, the constructor never runs.
    return new GiftsDataSourceImpl(giftsApiServiceProvider.get(), dispatchersProviderProvider.get(), applicationCoroutineScopeProvider.get());
  }
}
