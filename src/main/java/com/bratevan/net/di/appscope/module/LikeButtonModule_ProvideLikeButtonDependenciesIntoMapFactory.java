/*
 * Converts the LikeButtonDependencies object into the BaseDependencies type through
 * LikeButtonModule.toBaseDependencies. get() passes the module and the single provider to
 * provideFromProviders, which resolves the provider. proxyProvideLikeButtonDependenciesIntoMap
 * then calls the module and throws a NullPointerException on a null result.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.like_or_not.impl.presentation.like_button.di.LikeButtonDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikeButtonModule_ProvideLikeButtonDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final LikeButtonModule module;

  /**
   * Its type matches the output of LikeButtonModule_ProvideLikeButtonDependenciesFactory. It is
   * resolved again on every get(), since nothing is cached.
   */
  private final Provider<LikeButtonDependencies> likeButtonDependenciesProvider;

  public LikeButtonModule_ProvideLikeButtonDependenciesIntoMapFactory(LikeButtonModule module,
      Provider<LikeButtonDependencies> likeButtonDependenciesProvider) {
    this.module = module;
    this.likeButtonDependenciesProvider = likeButtonDependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideFromProviders(module, likeButtonDependenciesProvider);
  }

  public static LikeButtonModule_ProvideLikeButtonDependenciesIntoMapFactory create(
      LikeButtonModule module,
      Provider<LikeButtonDependencies> likeButtonDependenciesProvider) {
    return new LikeButtonModule_ProvideLikeButtonDependenciesIntoMapFactory(module, likeButtonDependenciesProvider);
  }

  public static BaseDependencies provideFromProviders(LikeButtonModule module,
      Provider<LikeButtonDependencies> likeButtonDependenciesProvider) {
    return proxyProvideLikeButtonDependenciesIntoMap(module, likeButtonDependenciesProvider.get());
  }

  /**
   * A null module instance fails here on the method call itself, before checkNotNull runs.
   */
  public static BaseDependencies proxyProvideLikeButtonDependenciesIntoMap(
      LikeButtonModule instance, LikeButtonDependencies likeButtonDependencies) {
    return Preconditions.checkNotNull(instance.toBaseDependencies(likeButtonDependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
