/*
 * Builds the LikedListFeatureApi for injection: get() reads a LikedListFeatureDependencies from
 * the held provider and passes it to the module's provideLikedListFeatureApi, rejecting a null
 * result.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.liked_list.api.LikedListFeatureApi;
import belrevia.feature.liked_list.impl.di.LikedListFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikedListModule_ProvideLikedListFeatureApiFactory implements Factory<LikedListFeatureApi> {
  private LikedListModule module;

  private Provider<LikedListFeatureDependencies> dependenciesProvider;

  public LikedListModule_ProvideLikedListFeatureApiFactory(LikedListModule module,
      Provider<LikedListFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static LikedListModule_ProvideLikedListFeatureApiFactory create(LikedListModule module,
      Provider<LikedListFeatureDependencies> dependenciesProvider) {
    return new LikedListModule_ProvideLikedListFeatureApiFactory(module, dependenciesProvider);
  }

  @Override
  public LikedListFeatureApi get() {
    return provideFromProvider(module, dependenciesProvider);
  }

  public static LikedListFeatureApi provideFromProvider(LikedListModule module,
      Provider<LikedListFeatureDependencies> dependenciesProvider) {
    // The provider is read on every call and nothing is cached here, so each get() asks the module
    // again; a null from the provider is passed on unchecked.
    return provideChecked(module, dependenciesProvider.get());
  }

  public static LikedListFeatureApi provideChecked(LikedListModule module,
      LikedListFeatureDependencies dependencies) {
    // checkNotNull throws NullPointerException with the fixed message when the module returns
    // null, so callers of this method never receive null.
    return Preconditions.checkNotNull(module.provideLikedListFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
