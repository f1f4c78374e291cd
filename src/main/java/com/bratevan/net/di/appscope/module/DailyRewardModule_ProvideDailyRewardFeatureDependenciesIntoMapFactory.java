/*
 * Supplies a BaseDependencies value by resolving a DailyRewardDependencies provider and passing
 * the result to the module's provideDailyRewardFeatureDependenciesIntoMap. get() delegates to
 * provideFromProvider, which resolves the provider and hands off to provideChecked, where a null
 * module result becomes a NullPointerException carrying the fixed message.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.daily_reward.impl.di.DailyRewardDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DailyRewardModule_ProvideDailyRewardFeatureDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  /**
   * Module instance whose method builds the result; kept for the factory's whole lifetime.
   */
  private final DailyRewardModule module;

  private final Provider<DailyRewardDependencies> dependenciesProvider;

  public DailyRewardModule_ProvideDailyRewardFeatureDependenciesIntoMapFactory(DailyRewardModule module, Provider<DailyRewardDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static DailyRewardModule_ProvideDailyRewardFeatureDependenciesIntoMapFactory create(DailyRewardModule module, Provider<DailyRewardDependencies> dependenciesProvider) {
    return new DailyRewardModule_ProvideDailyRewardFeatureDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  /**
   * Resolves the provider on every call, so no value is held between calls.
   */
  public static BaseDependencies provideFromProvider(DailyRewardModule module, Provider<DailyRewardDependencies> dependenciesProvider) {
    return provideChecked(module, dependenciesProvider.get());
  }

  /**
   * Takes an already-resolved value, so callers that hold the dependencies can skip the provider.
   */
  public static BaseDependencies provideChecked(DailyRewardModule instance, DailyRewardDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideDailyRewardFeatureDependenciesIntoMap(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseDependencies get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
