/*
 * Produces a HelpFeature by resolving a HelpFeatureRepository from its provider and passing it to
 * the module's provideHelpFeature. get() goes through proxyProvideHelpFeature to
 * provideHelpFeature, which turns a null result into NullPointerException. Nothing is cached, so
 * each get() asks both the provider and the module again.
 */
package com.bratevan.net.di.featuresscope.help;

import com.bratevan.net.features.main.help.HelpFeature;
import com.bratevan.net.repositories.main.help.HelpFeatureRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvideHelpFeatureFactory implements Factory<HelpFeature> {
  private final HelpModule module;

  private final Provider helpFeatureRepositoryProvider;

  public HelpModule_ProvideHelpFeatureFactory(HelpModule module,
      Provider helpFeatureRepositoryProvider) {
    this.module = module;
    this.helpFeatureRepositoryProvider = helpFeatureRepositoryProvider;
  }

  @Override
  public HelpFeature get() {
    return proxyProvideHelpFeature(module, helpFeatureRepositoryProvider);
  }

  public static HelpModule_ProvideHelpFeatureFactory create(HelpModule module,
      Provider helpFeatureRepositoryProvider) {
    return new HelpModule_ProvideHelpFeatureFactory(module, helpFeatureRepositoryProvider);
  }

  public static HelpFeature proxyProvideHelpFeature(HelpModule instance,
      Provider helpFeatureRepositoryProvider) {
    // The raw provider's result is cast here, so a provider of another type fails with
    // ClassCastException at get() rather than at construction.
    return provideHelpFeature(instance, (HelpFeatureRepository) helpFeatureRepositoryProvider.get());
  }

  public static HelpFeature provideHelpFeature(HelpModule instance,
      HelpFeatureRepository helpFeatureRepository) {
    return Preconditions.checkNotNull(instance.provideHelpFeature(helpFeatureRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
