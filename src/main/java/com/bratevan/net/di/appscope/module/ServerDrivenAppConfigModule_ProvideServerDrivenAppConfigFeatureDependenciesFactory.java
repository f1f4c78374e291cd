/*
 * Builds the ServerDrivenAppConfigFeatureDependencies object for injection by delegating to
 * ServerDrivenAppConfigModule.provideServerDrivenAppConfigFeatureDependencies. Each get pulls a
 * Context and a CoreNetworkApi from the stored providers and passes them to the module. A null
 * result from the module is rejected. Nothing is cached, so every get calls the module again.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.feature.server_driven_app_config.impl.di.ServerDrivenAppConfigFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerDrivenAppConfigModule_ProvideServerDrivenAppConfigFeatureDependenciesFactory implements Factory<ServerDrivenAppConfigFeatureDependencies> {
  private final ServerDrivenAppConfigModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoreNetworkApi> networkApiProvider;

  /**
   * Only stores the module and providers; no provider is read until get runs.
   */
  public ServerDrivenAppConfigModule_ProvideServerDrivenAppConfigFeatureDependenciesFactory(ServerDrivenAppConfigModule module, Provider<Context> contextProvider, Provider<CoreNetworkApi> networkApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkApiProvider = networkApiProvider;
  }

  public static ServerDrivenAppConfigModule_ProvideServerDrivenAppConfigFeatureDependenciesFactory create(ServerDrivenAppConfigModule module, Provider<Context> contextProvider, Provider<CoreNetworkApi> networkApiProvider) {
    return new ServerDrivenAppConfigModule_ProvideServerDrivenAppConfigFeatureDependenciesFactory(module, contextProvider, networkApiProvider);
  }

  public static ServerDrivenAppConfigFeatureDependencies provideFromProvider(ServerDrivenAppConfigModule module, Provider<Context> contextProvider, Provider<CoreNetworkApi> networkApiProvider) {
    // Java evaluates arguments left to right, so the context provider is read before the network
    // API provider; if the first get throws, the second is never read.
    return provideChecked(module, contextProvider.get(), networkApiProvider.get());
  }

  public static ServerDrivenAppConfigFeatureDependencies provideChecked(ServerDrivenAppConfigModule instance, Context context, CoreNetworkApi networkApi) {
    // If the module method returns null, Preconditions.checkNotNull throws NullPointerException
    // with this message instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.provideServerDrivenAppConfigFeatureDependencies(context, networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ServerDrivenAppConfigFeatureDependencies get() {
    // Uses the same static path as provideFromProvider, with the stored providers.
    return provideFromProvider(module, contextProvider, networkApiProvider);
  }
}
