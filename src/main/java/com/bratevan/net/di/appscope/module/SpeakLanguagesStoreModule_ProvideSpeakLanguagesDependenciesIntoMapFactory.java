/*
 * Exposes SpeakLanguagesDependencies under the BaseDependencies type by passing it through the
 * module's provideBaseDependencies. get() and provideInstance look up the dependencies object at
 * call time and delegate to the static proxy. The proxy makes the module call and turns a null
 * result into NullPointerException.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.my_profile_impl.presentation.international.speak_languages.di.SpeakLanguagesDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpeakLanguagesStoreModule_ProvideSpeakLanguagesDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final SpeakLanguagesStoreModule module;

  /**
   * Asked once per get(); the factory keeps no copy of what it returns.
   */
  private final Provider<SpeakLanguagesDependencies> dependenciesProvider;

  public SpeakLanguagesStoreModule_ProvideSpeakLanguagesDependenciesIntoMapFactory(
      SpeakLanguagesStoreModule module,
      Provider<SpeakLanguagesDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static SpeakLanguagesStoreModule_ProvideSpeakLanguagesDependenciesIntoMapFactory create(
      SpeakLanguagesStoreModule module,
      Provider<SpeakLanguagesDependencies> dependenciesProvider) {
    return new SpeakLanguagesStoreModule_ProvideSpeakLanguagesDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideInstance(SpeakLanguagesStoreModule module,
      Provider<SpeakLanguagesDependencies> dependenciesProvider) {
    return proxyProvideSpeakLanguagesDependenciesIntoMap(module, dependenciesProvider.get());
  }

  /**
   * Takes an already built SpeakLanguagesDependencies, which lets a caller skip the provider
   * entirely.
   */
  public static BaseDependencies proxyProvideSpeakLanguagesDependenciesIntoMap(
      SpeakLanguagesStoreModule instance, SpeakLanguagesDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideBaseDependencies(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseDependencies get() {
    // A failure inside dependenciesProvider propagates out before the module is called.
    return proxyProvideSpeakLanguagesDependenciesIntoMap(module, dependenciesProvider.get());
  }
}
