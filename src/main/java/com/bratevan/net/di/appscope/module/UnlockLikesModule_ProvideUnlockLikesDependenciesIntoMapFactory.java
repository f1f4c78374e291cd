/*
 * Presents UnlockLikesDependencies as a BaseDependencies by calling the module's
 * provideBaseDependencies with it. The dependencies object is fetched from dependenciesProvider on
 * each get() or provideInstance call, then handed to the static proxy. The proxy makes the module
 * call and throws NullPointerException with the quoted message if it returns null.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.like_or_not.impl.presentation.unlock_likes.di.UnlockLikesDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnlockLikesModule_ProvideUnlockLikesDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final UnlockLikesModule module;

  /**
   * Asked anew on each get(); this factory holds no result of its own.
   */
  private final Provider<UnlockLikesDependencies> dependenciesProvider;

  public UnlockLikesModule_ProvideUnlockLikesDependenciesIntoMapFactory(UnlockLikesModule module,
      Provider<UnlockLikesDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static UnlockLikesModule_ProvideUnlockLikesDependenciesIntoMapFactory create(
      UnlockLikesModule module, Provider<UnlockLikesDependencies> dependenciesProvider) {
    return new UnlockLikesModule_ProvideUnlockLikesDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideInstance(UnlockLikesModule module,
      Provider<UnlockLikesDependencies> dependenciesProvider) {
    return proxyProvideUnlockLikesDependenciesIntoMap(module, dependenciesProvider.get());
  }

  /**
   * Entry point for callers that already hold an UnlockLikesDependencies and need no provider.
   */
  public static BaseDependencies proxyProvideUnlockLikesDependenciesIntoMap(
      UnlockLikesModule instance, UnlockLikesDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideBaseDependencies(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseDependencies get() {
    return proxyProvideUnlockLikesDependenciesIntoMap(module, dependenciesProvider.get());
  }
}
