/*
 * Exposes an AboutSubscriptionFeatureDependencies object as a BaseDependencies by passing it
 * through AboutSubscriptionModule.asBaseDependencies. The instance path runs get(), then
 * provideFromProvider, which resolves the dependencies from their Provider. Last comes
 * provideAboutSubscriptionFeatureDependenciesIntoMap, which calls the module and throws on null.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.app_settings.impl.domain.about_subscription.di.AboutSubscriptionFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutSubscriptionModule_ProvideAboutSubscriptionFeatureDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final AboutSubscriptionModule module;

  // Holds a Provider rather than the object, so the dependencies are requested only when get() is
  // called, and requested again on every call.
  private final Provider<AboutSubscriptionFeatureDependencies> aboutSubscriptionFeatureDependenciesProvider;

  public AboutSubscriptionModule_ProvideAboutSubscriptionFeatureDependenciesIntoMapFactory(
      AboutSubscriptionModule module,
      Provider<AboutSubscriptionFeatureDependencies> aboutSubscriptionFeatureDependenciesProvider) {
    this.module = module;
    this.aboutSubscriptionFeatureDependenciesProvider = aboutSubscriptionFeatureDependenciesProvider;
  }

  // Each call repeats the full sequence: resolve the dependencies, then convert them.
  @Override
  public BaseDependencies get() {
    return provideFromProvider(module, aboutSubscriptionFeatureDependenciesProvider);
  }

  // Static equivalent of the constructor.
  public static AboutSubscriptionModule_ProvideAboutSubscriptionFeatureDependenciesIntoMapFactory create(
      AboutSubscriptionModule module,
      Provider<AboutSubscriptionFeatureDependencies> aboutSubscriptionFeatureDependenciesProvider) {
    return new AboutSubscriptionModule_ProvideAboutSubscriptionFeatureDependenciesIntoMapFactory(module, aboutSubscriptionFeatureDependenciesProvider);
  }

  public static BaseDependencies provideFromProvider(AboutSubscriptionModule module,
      Provider<AboutSubscriptionFeatureDependencies> aboutSubscriptionFeatureDependenciesProvider) {
    return provideAboutSubscriptionFeatureDependenciesIntoMap(module, aboutSubscriptionFeatureDependenciesProvider.get());
  }

  public static BaseDependencies provideAboutSubscriptionFeatureDependenciesIntoMap(
      AboutSubscriptionModule instance,
      AboutSubscriptionFeatureDependencies aboutSubscriptionFeatureDependencies) {
    // checkNotNull turns a null from asBaseDependencies into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.asBaseDependencies(aboutSubscriptionFeatureDependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
