/*
 * Hands the like-or-not feature API to the dependency graph. get passes the stored module and
 * dependencies provider to provideFromProvider, which resolves the dependencies and calls
 * provideChecked. provideChecked then calls LikeOrNotModule.provideLikeOrNotFeatureApi and rejects
 * a null result. Nothing is cached here, so each get repeats the whole chain.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi;
import belrevia.feature.like_or_not.impl.di.LikeOrNotFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikeOrNotModule_ProvideLikeOrNotFeatureApiFactory implements Factory<LikeOrNotFeatureApi> {
  private final LikeOrNotModule module;

  private final Provider<LikeOrNotFeatureDependencies> dependenciesProvider;

  public LikeOrNotModule_ProvideLikeOrNotFeatureApiFactory(LikeOrNotModule module, Provider<LikeOrNotFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static LikeOrNotModule_ProvideLikeOrNotFeatureApiFactory create(LikeOrNotModule module, Provider<LikeOrNotFeatureDependencies> dependenciesProvider) {
    return new LikeOrNotModule_ProvideLikeOrNotFeatureApiFactory(module, dependenciesProvider);
  }

  public static LikeOrNotFeatureApi provideFromProvider(LikeOrNotModule module, Provider<LikeOrNotFeatureDependencies> dependenciesProvider) {
    return provideChecked(module, dependenciesProvider.get());
  }

  public static LikeOrNotFeatureApi provideChecked(LikeOrNotModule instance, LikeOrNotFeatureDependencies dependencies) {
    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // with this message rather than letting null into the graph.
    return Preconditions.checkNotNull(instance.provideLikeOrNotFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LikeOrNotFeatureApi get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
