/*
 * Supplies GiftsFeatureDependencies by handing a CoreNetworkApi, a DispatchersProvider and an
 * ApplicationCoroutineScope to the module's provideGiftsFeatureDependencies. get() forwards the
 * stored providers to provideInstance, which resolves all three and calls
 * provideGiftsFeatureDependencies, where the module's result is checked for null.
 * GiftsFeatureDependencies is the type consumed by the component's Builder and by the two other
 * GiftsFeatureModule factories. Nothing is cached, so each get() asks the module for a new value.
 */
package belrevia.feature.gifts.impl.di;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiftsFeatureModule_ProvideGiftsFeatureDependenciesFactory implements Factory<GiftsFeatureDependencies> {
  private final GiftsFeatureModule module;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  private final Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider;

  public GiftsFeatureModule_ProvideGiftsFeatureDependenciesFactory(GiftsFeatureModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
  }

  @Override
  public GiftsFeatureDependencies get() {
    return provideInstance(module, coreNetworkApiProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider);
  }

  public static GiftsFeatureModule_ProvideGiftsFeatureDependenciesFactory create(
      GiftsFeatureModule module, Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    // Only captures the module and providers; resolution waits until get() or provideInstance
    // runs.
    return new GiftsFeatureModule_ProvideGiftsFeatureDependenciesFactory(module, coreNetworkApiProvider, dispatchersProviderProvider, applicationCoroutineScopeProvider);
  }

  public static GiftsFeatureDependencies provideInstance(GiftsFeatureModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<ApplicationCoroutineScope> applicationCoroutineScopeProvider) {
    // All three providers are resolved in argument order before the module is called, so a
    // provider that throws leaves the module uncalled.
    return provideGiftsFeatureDependencies(module, coreNetworkApiProvider.get(), dispatchersProviderProvider.get(), applicationCoroutineScopeProvider.get());
  }

  public static GiftsFeatureDependencies provideGiftsFeatureDependencies(GiftsFeatureModule module,
      CoreNetworkApi coreNetworkApi, DispatchersProvider dispatchersProvider,
      ApplicationCoroutineScope applicationCoroutineScope) {
    // A null result throws NullPointerException with this message, so downstream factories never
    // receive a null GiftsFeatureDependencies from here.
    return Preconditions.checkNotNull(module.provideGiftsFeatureDependencies(coreNetworkApi, dispatchersProvider, applicationCoroutineScope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
