/*
 * Turns a LikedListFeatureDependencies into the general BaseDependencies type: get() reads the
 * typed object from its provider and hands it to the module's toBaseDependencies, so the same
 * dependencies can be offered wherever BaseDependencies is asked for.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.liked_list.impl.di.LikedListFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikedListModule_ProvideMapLikedListFeatureDependenciesFactory implements Factory<BaseDependencies> {
  private final LikedListModule module;

  /**
   * Source of the typed dependencies; it is read only inside provideFromProvider, never at
   * construction.
   */
  private final Provider<LikedListFeatureDependencies> dependenciesProvider;

  public LikedListModule_ProvideMapLikedListFeatureDependenciesFactory(LikedListModule module,
      Provider<LikedListFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideFromProvider(module, dependenciesProvider);
  }

  public static LikedListModule_ProvideMapLikedListFeatureDependenciesFactory create(
      LikedListModule module,
      Provider<LikedListFeatureDependencies> dependenciesProvider) {
    return new LikedListModule_ProvideMapLikedListFeatureDependenciesFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideFromProvider(LikedListModule module,
      Provider<LikedListFeatureDependencies> dependenciesProvider) {
    // Fetches the typed dependencies anew on each call; this class keeps no copy between calls.
    return provideChecked(module, dependenciesProvider.get());
  }

  public static BaseDependencies provideChecked(LikedListModule module,
      LikedListFeatureDependencies dependencies) {
    // A null return from toBaseDependencies ends in NullPointerException with the fixed message
    // instead of a null BaseDependencies.
    return Preconditions.checkNotNull(module.toBaseDependencies(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
