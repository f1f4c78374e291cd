/*
 * Builds SimilarUsersDependencies from a CoreNetworkApi, GlobalRouting and DispatchersProvider
 * resolved from providers. The values are passed to
 * SimilarUsersModule.provideSimilarUsersDependencies. get calls the static provideInstance, which
 * resolves the three providers and calls the proxy method; the proxy invokes the module and
 * rejects null. No instance is remembered, so each get repeats the lookups and the module call.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.routing.api.domain.GlobalRouting;
import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.profile.impl.presentation.similar_users.di.SimilarUsersDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimilarUsersModule_ProvideSimilarUsersDependenciesFactory implements Factory<SimilarUsersDependencies> {
  /**
   * Module holding the provide method; invoked once per get call.
   */
  private final SimilarUsersModule module;

  private final Provider<CoreNetworkApi> coreNetworkApiProvider;

  private final Provider<GlobalRouting> globalRoutingProvider;

  /**
   * A javax Provider yielding a DispatchersProvider, which is why the name repeats "Provider".
   */
  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  /**
   * Stores references as given; a null module or provider only fails when get runs.
   */
  public SimilarUsersModule_ProvideSimilarUsersDependenciesFactory(SimilarUsersModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    this.module = module;
    this.coreNetworkApiProvider = coreNetworkApiProvider;
    this.globalRoutingProvider = globalRoutingProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
  }

  /**
   * Each call produces whatever the module returns this time; the factory stores nothing between
   * calls.
   */
  @Override
  public SimilarUsersDependencies get() {
    return provideInstance(module, coreNetworkApiProvider, globalRoutingProvider, dispatchersProviderProvider);
  }

  /**
   * Static equivalent of the constructor with identical argument order.
   */
  public static SimilarUsersModule_ProvideSimilarUsersDependenciesFactory create(
      SimilarUsersModule module, Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    return new SimilarUsersModule_ProvideSimilarUsersDependenciesFactory(module, coreNetworkApiProvider, globalRoutingProvider, dispatchersProviderProvider);
  }

  public static SimilarUsersDependencies provideInstance(SimilarUsersModule module,
      Provider<CoreNetworkApi> coreNetworkApiProvider,
      Provider<GlobalRouting> globalRoutingProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider) {
    // Providers are resolved left to right: network API, routing, dispatchers. An exception from
    // one stops the rest and the module call.
    return proxyProvideSimilarUsersDependencies(module, coreNetworkApiProvider.get(), globalRoutingProvider.get(), dispatchersProviderProvider.get());
  }

  public static SimilarUsersDependencies proxyProvideSimilarUsersDependencies(
      SimilarUsersModule instance, CoreNetworkApi coreNetworkApi, GlobalRouting globalRouting,
      DispatchersProvider dispatchersProvider) {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message when the
    // module returns null; otherwise the module's object is returned.
    return Preconditions.checkNotNull(instance.provideSimilarUsersDependencies(coreNetworkApi, globalRouting, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
