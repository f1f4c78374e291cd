/*
 * Supplies DebugLoggerFeatureDependencies from a CoreNetworkApi by calling the module's
 * provideDebugLoggerFeatureDependencies. get() passes the stored module and provider to
 * provideFromProvider, which resolves the CoreNetworkApi and passes it to provideChecked; a null
 * result throws NullPointerException.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.network.api.CoreNetworkApi;
import belrevia.feature.debug_logger.impl.di.DebugLoggerFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebugLoggerModule_ProvideDebugLoggerFeatureDependenciesFactory implements Factory<DebugLoggerFeatureDependencies> {
  private final DebugLoggerModule module;

  /**
   * Named networkApi here and coreNetworkApi in the module; both carry the same CoreNetworkApi.
   */
  private final Provider<CoreNetworkApi> networkApiProvider;

  public DebugLoggerModule_ProvideDebugLoggerFeatureDependenciesFactory(DebugLoggerModule module, Provider<CoreNetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  public static DebugLoggerModule_ProvideDebugLoggerFeatureDependenciesFactory create(DebugLoggerModule module, Provider<CoreNetworkApi> networkApiProvider) {
    return new DebugLoggerModule_ProvideDebugLoggerFeatureDependenciesFactory(module, networkApiProvider);
  }

  /**
   * Each call asks the provider again and runs the module method again, so the result is not
   * cached here.
   */
  public static DebugLoggerFeatureDependencies provideFromProvider(DebugLoggerModule module, Provider<CoreNetworkApi> networkApiProvider) {
    return provideChecked(module, networkApiProvider.get());
  }

  /**
   * The null check enforces the module method's non-null return type.
   */
  public static DebugLoggerFeatureDependencies provideChecked(DebugLoggerModule instance, CoreNetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.provideDebugLoggerFeatureDependencies(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DebugLoggerFeatureDependencies get() {
    return provideFromProvider(module, networkApiProvider);
  }
}
