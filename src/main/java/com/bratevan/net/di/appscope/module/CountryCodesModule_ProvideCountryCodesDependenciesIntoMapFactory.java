/*
 * Wraps CountryCodesDependencies as BaseDependencies through
 * CountryCodesModule.provideCountryCodesBaseDependencies. get delegates to provideInstance, which
 * takes one value from the dependencies provider and passes it to proxyProvideDependencies for the
 * module call and its null check. Nothing is cached, so each get repeats both the provider call
 * and the module call.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.phone_number.impl.presentation.country_codes.di.CountryCodesDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountryCodesModule_ProvideCountryCodesDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final CountryCodesModule module;

  private final Provider<CountryCodesDependencies> dependenciesProvider;

  public CountryCodesModule_ProvideCountryCodesDependenciesIntoMapFactory(
      CountryCodesModule module,
      Provider<CountryCodesDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    // get adds nothing to provideInstance, so both give the same result for the same module and
    // provider.
    return provideInstance(module, dependenciesProvider);
  }

  public static CountryCodesModule_ProvideCountryCodesDependenciesIntoMapFactory create(
      CountryCodesModule module,
      Provider<CountryCodesDependencies> dependenciesProvider) {
    return new CountryCodesModule_ProvideCountryCodesDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideInstance(CountryCodesModule module,
      Provider<CountryCodesDependencies> dependenciesProvider) {
    // If the provider is backed by CountryCodesModule_ProvideCountryCodesDependenciesFactory, each
    // get here also resolves the phone number API and dispatchers providers once.
    return proxyProvideDependencies(module, dependenciesProvider.get());
  }

  /**
   * Throws NullPointerException when provideCountryCodesBaseDependencies returns null. A null
   * argument is passed on as is.
   */
  public static BaseDependencies proxyProvideDependencies(CountryCodesModule instance,
      CountryCodesDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideCountryCodesBaseDependencies(dependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
