/*
 * Supplies a CountryCodesStore by taking a PhoneNumberDataSource and a DispatchersProvider from
 * their providers and passing both to CountryCodesModule.createStore. get forwards to
 * provideInstance, which resolves the providers and hands the values to
 * proxyProvideCountryCodesStore, where a null store is rejected. The factory keeps only the module
 * and provider references and builds a new store on every get. Callers that need one shared store
 * must wrap it, as the component does with DoubleCheck.
 */
package belrevia.feature.phone_number.impl.presentation.country_codes.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.phone_number.api.domain.PhoneNumberDataSource;
import belrevia.feature.phone_number.api.domain.business.country_codes.CountryCodesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountryCodesModule_ProvideCountryCodesStoreFactory implements Factory<CountryCodesStore> {
  private final CountryCodesModule module;

  private final Provider<PhoneNumberDataSource> dataSourceProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public CountryCodesModule_ProvideCountryCodesStoreFactory(CountryCodesModule module,
      Provider<PhoneNumberDataSource> dataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CountryCodesStore get() {
    return provideInstance(module, dataSourceProvider, dispatchersProvider);
  }

  public static CountryCodesModule_ProvideCountryCodesStoreFactory create(
      CountryCodesModule module, Provider<PhoneNumberDataSource> dataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new CountryCodesModule_ProvideCountryCodesStoreFactory(module, dataSourceProvider, dispatchersProvider);
  }

  public static CountryCodesStore provideInstance(CountryCodesModule module,
      Provider<PhoneNumberDataSource> dataSourceProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // The data source is read before the dispatchers, and a failure in either stops the call
    // before createStore runs.
    return proxyProvideCountryCodesStore(module, dataSourceProvider.get(), dispatchersProvider.get());
  }

  public static CountryCodesStore proxyProvideCountryCodesStore(CountryCodesModule instance,
      PhoneNumberDataSource dataSource, DispatchersProvider dispatchersProvider) {
    // checkNotNull throws NullPointerException with this message when createStore returns null.
    return Preconditions.checkNotNull(instance.createStore(dataSource, dispatchersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
