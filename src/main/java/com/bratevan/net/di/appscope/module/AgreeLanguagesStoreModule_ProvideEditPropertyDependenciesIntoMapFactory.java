/*
 * get() hands the stored module and provider to provideFromProvider, which resolves the provider
 * once and passes the value to provideChecked. There AgreeLanguagesStoreModule converts it, and a
 * null result is rejected with a NullPointerException. The static methods allow the same
 * conversion without a factory instance, and nothing is cached between calls.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.my_profile_impl.presentation.international.agreed_languages.di.AgreedLanguagesDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Despite the EditProperty name, this factory takes AgreedLanguagesDependencies and returns them
 * as BaseDependencies through asBaseDependencies.
 */
public final class AgreeLanguagesStoreModule_ProvideEditPropertyDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final AgreeLanguagesStoreModule module;

  /**
   * Queried anew on each get(), so whether the same AgreedLanguagesDependencies object comes back
   * depends on this provider, not on this class.
   */
  private final Provider<AgreedLanguagesDependencies> agreedLanguagesDependenciesProvider;

  public AgreeLanguagesStoreModule_ProvideEditPropertyDependenciesIntoMapFactory(
      AgreeLanguagesStoreModule module,
      Provider<AgreedLanguagesDependencies> agreedLanguagesDependenciesProvider) {
    this.module = module;
    this.agreedLanguagesDependenciesProvider = agreedLanguagesDependenciesProvider;
  }

  public static AgreeLanguagesStoreModule_ProvideEditPropertyDependenciesIntoMapFactory create(
      AgreeLanguagesStoreModule module,
      Provider<AgreedLanguagesDependencies> agreedLanguagesDependenciesProvider) {
    return new AgreeLanguagesStoreModule_ProvideEditPropertyDependenciesIntoMapFactory(module, agreedLanguagesDependenciesProvider);
  }

  public static BaseDependencies provideFromProvider(AgreeLanguagesStoreModule instance,
      Provider<AgreedLanguagesDependencies> agreedLanguagesDependenciesProvider) {
    return provideChecked(instance, agreedLanguagesDependenciesProvider.get());
  }

  public static BaseDependencies provideChecked(AgreeLanguagesStoreModule instance,
      AgreedLanguagesDependencies agreedLanguagesDependencies) {
    // checkNotNull returns its argument unchanged when it is not null, so the converted object is
    // passed straight through to the caller.
    return Preconditions.checkNotNull(instance.asBaseDependencies(agreedLanguagesDependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseDependencies get() {
    return provideFromProvider(module, agreedLanguagesDependenciesProvider);
  }
}
