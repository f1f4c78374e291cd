/*
 * Exposes NameInternationalDependencies as BaseDependencies: get() pulls the typed dependencies
 * from the provider and passes them through the module's asNameInternationalBaseDependencies, so
 * consumers that ask only for BaseDependencies can reach them. Each call does a fresh lookup, with
 * no caching in this class.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.my_profile_impl.presentation.international.name_international.di.NameInternationalDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NameInternationalStoreModule_ProvideNameInternationalDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final NameInternationalStoreModule module;

  /**
   * Read once per get() call inside provideFromProvider; this class stores no result.
   */
  private final Provider<NameInternationalDependencies> dependenciesProvider;

  public NameInternationalStoreModule_ProvideNameInternationalDependenciesIntoMapFactory(
      NameInternationalStoreModule module,
      Provider<NameInternationalDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideFromProvider(module, dependenciesProvider);
  }

  public static NameInternationalStoreModule_ProvideNameInternationalDependenciesIntoMapFactory create(
      NameInternationalStoreModule module,
      Provider<NameInternationalDependencies> dependenciesProvider) {
    return new NameInternationalStoreModule_ProvideNameInternationalDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideFromProvider(NameInternationalStoreModule module,
      Provider<NameInternationalDependencies> dependenciesProvider) {
    // If the provider throws, the module method is not reached; a null from the provider is handed
    // to the module without a check.
    return provideChecked(module, dependenciesProvider.get());
  }

  public static BaseDependencies provideChecked(NameInternationalStoreModule module,
      NameInternationalDependencies dependencies) {
    // Throws NullPointerException with the fixed message when asNameInternationalBaseDependencies
    // returns null.
    return Preconditions.checkNotNull(module.asNameInternationalBaseDependencies(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
