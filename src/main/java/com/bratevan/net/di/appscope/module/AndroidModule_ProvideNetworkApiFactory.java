/*
 * Supplies CoreNetworkApi by resolving NetworkCoreDependencies from its provider and passing them
 * to the module's provideCoreNetworkApi. get() delegates to the static proxy, so each call asks
 * the dependencies provider again and invokes the module again; this class keeps no result of its
 * own.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.network.impl.di.NetworkCoreDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideNetworkApiFactory implements Factory<CoreNetworkApi> {
  private final AndroidModule module;

  private final Provider<NetworkCoreDependencies> dependenciesProvider;

  public AndroidModule_ProvideNetworkApiFactory(AndroidModule module,
      Provider<NetworkCoreDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public CoreNetworkApi get() {
    return proxyProvideNetworkApi(module, dependenciesProvider);
  }

  public static AndroidModule_ProvideNetworkApiFactory create(AndroidModule module,
      Provider<NetworkCoreDependencies> dependenciesProvider) {
    return new AndroidModule_ProvideNetworkApiFactory(module, dependenciesProvider);
  }

  public static CoreNetworkApi proxyProvideNetworkApi(AndroidModule instance,
      Provider<NetworkCoreDependencies> dependenciesProvider) {
    // checkNotNull returns the value unchanged or throws NullPointerException with this message,
    // so a null from the module surfaces here rather than later at the consumer.
    return Preconditions.checkNotNull(instance.provideCoreNetworkApi(dependenciesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoreNetworkApi provideNetworkApi(AndroidModule instance,
      NetworkCoreDependencies dependencies) {
    // Same null check, for callers that already hold the dependencies and so skip the provider
    // lookup.
    return Preconditions.checkNotNull(instance.provideCoreNetworkApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
