/*
 * Assembles CountryCodesDependencies from a PhoneNumberFeatureApi and a DispatchersProvider by
 * calling provideCountryCodesDependencies on the stored CountryCodesModule. get hands the
 * providers to provideInstance, which resolves both and passes them to proxyProvideDependencies,
 * where the module call is made and a null result is rejected. The factory keeps no result, so
 * every get resolves both providers again.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.phone_number.api.PhoneNumberFeatureApi;
import belrevia.feature.phone_number.impl.presentation.country_codes.di.CountryCodesDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountryCodesModule_ProvideCountryCodesDependenciesFactory implements Factory<CountryCodesDependencies> {
  private final CountryCodesModule module;

  private final Provider<PhoneNumberFeatureApi> phoneNumberApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * The module and both providers are stored as given; a null one fails only when get is first
   * called.
   */
  public CountryCodesModule_ProvideCountryCodesDependenciesFactory(CountryCodesModule module,
      Provider<PhoneNumberFeatureApi> phoneNumberApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.phoneNumberApiProvider = phoneNumberApiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CountryCodesDependencies get() {
    return provideInstance(module, phoneNumberApiProvider, dispatchersProvider);
  }

  public static CountryCodesModule_ProvideCountryCodesDependenciesFactory create(
      CountryCodesModule module, Provider<PhoneNumberFeatureApi> phoneNumberApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new CountryCodesModule_ProvideCountryCodesDependenciesFactory(module, phoneNumberApiProvider, dispatchersProvider);
  }

  public static CountryCodesDependencies provideInstance(CountryCodesModule module,
      Provider<PhoneNumberFeatureApi> phoneNumberApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // The phone number API is resolved before the dispatchers; if the first throws, the second is
    // never asked.
    return proxyProvideDependencies(module, phoneNumberApiProvider.get(), dispatchersProvider.get());
  }

  public static CountryCodesDependencies proxyProvideDependencies(CountryCodesModule instance,
      PhoneNumberFeatureApi phoneNumberFeatureApi, DispatchersProvider dispatchersProvider) {
    // Neither argument is null-checked; only a null return throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideCountryCodesDependencies(phoneNumberFeatureApi, dispatchersProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
