/*
 * Builds a ServerDrivenAppConfigFeatureApi by passing a ServerDrivenAppConfigFeatureDependencies,
 * taken from the stored provider, to
 * ServerDrivenAppConfigModule.provideServerDrivenAppConfigFeatureApi. get() runs
 * provideFromProvider, which fetches the dependencies. provideChecked then calls the module and
 * turns a null result into a NullPointerException. The module method calls createComponent each
 * time, so every get() yields a separately created api.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.server_driven_app_config.api.ServerDrivenAppConfigFeatureApi;
import belrevia.feature.server_driven_app_config.impl.di.ServerDrivenAppConfigFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerDrivenAppConfigModule_ProvideServerDrivenAppConfigFeatureApiFactory implements Factory<ServerDrivenAppConfigFeatureApi> {
  private final ServerDrivenAppConfigModule module;

  /**
   * Asked on every get(). If it is backed by the unscoped dependencies binding, each api gets its
   * own dependencies object.
   */
  private final Provider<ServerDrivenAppConfigFeatureDependencies> dependenciesProvider;

  public ServerDrivenAppConfigModule_ProvideServerDrivenAppConfigFeatureApiFactory(ServerDrivenAppConfigModule module, Provider<ServerDrivenAppConfigFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static ServerDrivenAppConfigModule_ProvideServerDrivenAppConfigFeatureApiFactory create(ServerDrivenAppConfigModule module, Provider<ServerDrivenAppConfigFeatureDependencies> dependenciesProvider) {
    return new ServerDrivenAppConfigModule_ProvideServerDrivenAppConfigFeatureApiFactory(module, dependenciesProvider);
  }

  public static ServerDrivenAppConfigFeatureApi provideFromProvider(ServerDrivenAppConfigModule module, Provider<ServerDrivenAppConfigFeatureDependencies> dependenciesProvider) {
    // The dependencies are fetched before the module runs. If the provider throws, no component is
    // created.
    return provideChecked(module, dependenciesProvider.get());
  }

  public static ServerDrivenAppConfigFeatureApi provideChecked(ServerDrivenAppConfigModule instance, ServerDrivenAppConfigFeatureDependencies dependencies) {
    // Callers that already hold dependencies can call this directly; the message is the one Dagger
    // uses for a null from a provide method not marked nullable.
    return Preconditions.checkNotNull(instance.provideServerDrivenAppConfigFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ServerDrivenAppConfigFeatureApi get() {
    // Nothing is cached here, so callers wanting one shared api must keep the returned object
    // themselves or wrap this factory.
    return provideFromProvider(module, dependenciesProvider);
  }
}
