/*
 * Supplies DebugLoggerFeatureApi by resolving the DebugLoggerFeatureDependencies provider and
 * calling the module's provideDebugLoggerFeatureApi. Control runs from get() to
 * provideFromProvider to provideChecked, and a null from the module ends in a NullPointerException
 * carrying the fixed message.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.debug_logger.api.DebugLoggerFeatureApi;
import belrevia.feature.debug_logger.impl.di.DebugLoggerFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebugLoggerModule_ProvideDebugLoggerFeatureApiFactory implements Factory<DebugLoggerFeatureApi> {
  private final DebugLoggerModule module;

  /**
   * Read anew on each get(); this factory adds no caching of its own.
   */
  private final Provider<DebugLoggerFeatureDependencies> dependenciesProvider;

  /**
   * Stores the module and provider only; nothing is resolved until get().
   */
  public DebugLoggerModule_ProvideDebugLoggerFeatureApiFactory(DebugLoggerModule module, Provider<DebugLoggerFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static DebugLoggerModule_ProvideDebugLoggerFeatureApiFactory create(DebugLoggerModule module, Provider<DebugLoggerFeatureDependencies> dependenciesProvider) {
    return new DebugLoggerModule_ProvideDebugLoggerFeatureApiFactory(module, dependenciesProvider);
  }

  public static DebugLoggerFeatureApi provideFromProvider(DebugLoggerModule module, Provider<DebugLoggerFeatureDependencies> dependenciesProvider) {
    return provideChecked(module, dependenciesProvider.get());
  }

  /**
   * Static, so a caller with a resolved dependencies object can build the API without a factory
   * instance.
   */
  public static DebugLoggerFeatureApi provideChecked(DebugLoggerModule instance, DebugLoggerFeatureDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideDebugLoggerFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DebugLoggerFeatureApi get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
