/*
 * Supplies the BaseDependencies map entry for the wheel of fortune feature. get reads a
 * WheelFortuneDependencies from its provider and passes it to
 * WheelFortuneModule.provideWheelFortuneDependenciesIntoMap, which returns it unchanged. A null
 * result then throws NullPointerException.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WheelFortuneModule_ProvideWheelFortuneDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final WheelFortuneModule module;

  /**
   * Read once per get; the factory keeps no copy of what it returns.
   */
  private final Provider<WheelFortuneDependencies> dependenciesProvider;

  public WheelFortuneModule_ProvideWheelFortuneDependenciesIntoMapFactory(WheelFortuneModule module, Provider<WheelFortuneDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static WheelFortuneModule_ProvideWheelFortuneDependenciesIntoMapFactory create(WheelFortuneModule module, Provider<WheelFortuneDependencies> dependenciesProvider) {
    return new WheelFortuneModule_ProvideWheelFortuneDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideFromProvider(WheelFortuneModule module, Provider<WheelFortuneDependencies> dependenciesProvider) {
    // Static route that needs no factory instance; it reads the provider and forwards the value.
    return provideChecked(module, dependenciesProvider.get());
  }

  public static BaseDependencies provideChecked(WheelFortuneModule instance, WheelFortuneDependencies dependencies) {
    // checkNotNull raises NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideWheelFortuneDependenciesIntoMap(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseDependencies get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
