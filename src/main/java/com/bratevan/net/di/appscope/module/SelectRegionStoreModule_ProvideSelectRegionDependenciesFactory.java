/*
 * Supplies SelectRegionDependencies by calling
 * SelectRegionStoreModule.provideSelectRegionDependencies with a network api and a dispatchers
 * provider taken from stored providers. get() forwards them to provideFromProvider, which fetches
 * both values in order. provideChecked then calls the module and throws a NullPointerException on
 * a null result. The region map-entry factory takes its dependencies through a provider of this
 * type.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.regions.impl.presentation.di.SelectRegionDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectRegionStoreModule_ProvideSelectRegionDependenciesFactory implements Factory<SelectRegionDependencies> {
  private final SelectRegionStoreModule module;

  /**
   * Named networkApiProvider while the module parameter is coreNetworkApi; arguments are matched
   * by position.
   */
  private final Provider<CoreNetworkApi> networkApiProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  public SelectRegionStoreModule_ProvideSelectRegionDependenciesFactory(SelectRegionStoreModule module, Provider<CoreNetworkApi> networkApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  public static SelectRegionStoreModule_ProvideSelectRegionDependenciesFactory create(SelectRegionStoreModule module, Provider<CoreNetworkApi> networkApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new SelectRegionStoreModule_ProvideSelectRegionDependenciesFactory(module, networkApiProvider, dispatchersProviderProvider);
  }

  /**
   * The network api is fetched before the dispatchers. If the first fetch throws, the second
   * provider is never asked.
   */
  public static SelectRegionDependencies provideFromProvider(SelectRegionStoreModule module, Provider<CoreNetworkApi> networkApiProvider, Provider<DispatchersProvider> dispatchersProviderProvider) {
    return provideChecked(module, networkApiProvider.get(), dispatchersProviderProvider.get());
  }

  /**
   * Callers holding both values can call this directly; the null check on the module's result
   * still applies.
   */
  public static SelectRegionDependencies provideChecked(SelectRegionStoreModule instance, CoreNetworkApi networkApi, DispatchersProvider dispatchersProvider) {
    return Preconditions.checkNotNull(instance.provideSelectRegionDependencies(networkApi, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SelectRegionDependencies get() {
    // No caching happens here, so each call yields a new dependencies object.
    return provideFromProvider(module, networkApiProvider, dispatchersProviderProvider);
  }
}
