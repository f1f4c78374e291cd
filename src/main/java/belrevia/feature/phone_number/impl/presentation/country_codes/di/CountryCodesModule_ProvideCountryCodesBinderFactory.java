/*
 * Supplies a CountryCodesBinder by taking a CountryCodesStore and a DispatchersProvider from their
 * providers and passing both to CountryCodesModule.createBinder. get forwards to provideInstance,
 * which resolves the two providers and hands the values to proxyProvideCountryCodesBinder. There a
 * null binder from the module is turned into an exception. The factory caches nothing, so each get
 * call reaches createBinder again unless the caller wraps it, as the component does with
 * DoubleCheck.
 */
package belrevia.feature.phone_number.impl.presentation.country_codes.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.phone_number.api.domain.business.country_codes.CountryCodesStore;
import belrevia.feature.phone_number.impl.presentation.country_codes.CountryCodesBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountryCodesModule_ProvideCountryCodesBinderFactory implements Factory<CountryCodesBinder> {
  private final CountryCodesModule module;

  private final Provider<CountryCodesStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public CountryCodesModule_ProvideCountryCodesBinderFactory(CountryCodesModule module,
      Provider<CountryCodesStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CountryCodesBinder get() {
    return provideInstance(module, storeProvider, dispatchersProvider);
  }

  public static CountryCodesModule_ProvideCountryCodesBinderFactory create(
      CountryCodesModule module, Provider<CountryCodesStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new CountryCodesModule_ProvideCountryCodesBinderFactory(module, storeProvider, dispatchersProvider);
  }

  public static CountryCodesBinder provideInstance(CountryCodesModule module,
      Provider<CountryCodesStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // The store is resolved before the dispatchers, and both are resolved on every call. Whether a
    // new store is built each time depends on how storeProvider is wrapped.
    return proxyProvideCountryCodesBinder(module, storeProvider.get(), dispatchersProvider.get());
  }

  public static CountryCodesBinder proxyProvideCountryCodesBinder(CountryCodesModule instance,
      CountryCodesStore store, DispatchersProvider dispatchersProvider) {
    // Preconditions.checkNotNull throws NullPointerException with this message if createBinder
    // returns null, so a null binder never leaves this factory.
    return Preconditions.checkNotNull(instance.createBinder(store, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
