/*
 * Turns PopupsFeatureDependencies into a PopupsFeatureApi through
 * PopupsModule.providePopupsFeatureApi. get() fetches the dependencies from the stored provider in
 * provideFromProvider and passes them to provideChecked. There a null result from the module
 * becomes a NullPointerException instead of a null binding.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.popups.api.PopupsFeatureApi;
import belrevia.feature.popups.impl.di.PopupsFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PopupsModule_ProvidePopupsFeatureApiFactory implements Factory<PopupsFeatureApi> {
  private final PopupsModule module;

  /**
   * Read on each get(); the factory never stores a fetched dependencies object.
   */
  private final Provider<PopupsFeatureDependencies> dependenciesProvider;

  public PopupsModule_ProvidePopupsFeatureApiFactory(PopupsModule module, Provider<PopupsFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static PopupsModule_ProvidePopupsFeatureApiFactory create(PopupsModule module, Provider<PopupsFeatureDependencies> dependenciesProvider) {
    return new PopupsModule_ProvidePopupsFeatureApiFactory(module, dependenciesProvider);
  }

  public static PopupsFeatureApi provideFromProvider(PopupsModule module, Provider<PopupsFeatureDependencies> dependenciesProvider) {
    return provideChecked(module, dependenciesProvider.get());
  }

  /**
   * Callers holding the dependencies can skip the provider and call this directly, still with the
   * null check.
   */
  public static PopupsFeatureApi provideChecked(PopupsModule instance, PopupsFeatureDependencies dependencies) {
    return Preconditions.checkNotNull(instance.providePopupsFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PopupsFeatureApi get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
