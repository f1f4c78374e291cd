/*
 * Builds a SocialNetworksFeatureApi from SocialNetworksFeatureDependencies through the module's
 * provideSocialNetworksFeatureApi. The dependencies come from dependenciesProvider at call time.
 * Every path ends in the static proxy method, which rejects a null result with
 * NullPointerException carrying the quoted message.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.social_networks.api.SocialNetworksFeatureApi;
import belrevia.feature.social_networks.impl.di.SocialNetworksFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialNetworksModule_ProvideSocialNetworksFeatureApiFactory implements Factory<SocialNetworksFeatureApi> {
  private final SocialNetworksModule module;

  private final Provider<SocialNetworksFeatureDependencies> dependenciesProvider;

  public SocialNetworksModule_ProvideSocialNetworksFeatureApiFactory(SocialNetworksModule module,
      Provider<SocialNetworksFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  /**
   * Static equivalent of the constructor. It calls neither argument, so the dependencies provider
   * is first used on the first get().
   */
  public static SocialNetworksModule_ProvideSocialNetworksFeatureApiFactory create(
      SocialNetworksModule module, Provider<SocialNetworksFeatureDependencies> dependenciesProvider) {
    return new SocialNetworksModule_ProvideSocialNetworksFeatureApiFactory(module, dependenciesProvider);
  }

  public static SocialNetworksFeatureApi provideInstance(SocialNetworksModule module,
      Provider<SocialNetworksFeatureDependencies> dependenciesProvider) {
    return proxyProvideSocialNetworksFeatureApi(module, dependenciesProvider.get());
  }

  public static SocialNetworksFeatureApi proxyProvideSocialNetworksFeatureApi(
      SocialNetworksModule instance, SocialNetworksFeatureDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideSocialNetworksFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SocialNetworksFeatureApi get() {
    // A new provider lookup happens on each call, so whether the same api comes back depends on
    // the provider and the module, not on this class.
    return proxyProvideSocialNetworksFeatureApi(module, dependenciesProvider.get());
  }
}
