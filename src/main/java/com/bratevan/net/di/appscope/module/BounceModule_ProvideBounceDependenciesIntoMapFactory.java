/*
 * Wraps a BounceDependencies object as BaseDependencies by passing it to
 * BounceModule.provideBaseDependencies. get calls provideInstance, which takes one value from the
 * dependencies provider and hands it to proxyProvideDependencies, where a null module result is
 * rejected. Each get repeats the whole chain.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.top_member.impl.di.BounceDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BounceModule_ProvideBounceDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final BounceModule module;

  private final Provider<BounceDependencies> dependenciesProvider;

  public BounceModule_ProvideBounceDependenciesIntoMapFactory(BounceModule module,
      Provider<BounceDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static BounceModule_ProvideBounceDependenciesIntoMapFactory create(BounceModule module,
      Provider<BounceDependencies> dependenciesProvider) {
    return new BounceModule_ProvideBounceDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideInstance(BounceModule module,
      Provider<BounceDependencies> dependenciesProvider) {
    // The dependencies provider is asked exactly once per call; if it is backed by
    // BounceModule_ProvideBounceDependenciesFactory, that means one fresh
    // provideBounceDependencies call per get.
    return proxyProvideDependencies(module, dependenciesProvider.get());
  }

  /**
   * Throws NullPointerException if provideBaseDependencies returns null. The argument
   * itself is not checked.
   */
  public static BaseDependencies proxyProvideDependencies(BounceModule instance,
      BounceDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideBaseDependencies(dependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
