/*
 * Assembles the country-codes object graph. The Builder takes a CountryCodesDependencies and
 * supplies a default CountryCodesModule, and initialize wires the providers. The data source and
 * dispatchers are read from the dependencies through two small Provider adapters; the store is
 * built from them, and the binder from the store and the dispatchers. The store and binder
 * providers are both wrapped in DoubleCheck, so each component instance creates at most one store
 * and one binder and returns that binder on every getCountryCodesBinder call.
 */
package belrevia.feature.phone_number.impl.presentation.country_codes.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.phone_number.api.domain.PhoneNumberDataSource;
import belrevia.feature.phone_number.api.domain.business.country_codes.CountryCodesStore;
import belrevia.feature.phone_number.impl.presentation.country_codes.CountryCodesBinder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCountryCodesComponent extends CountryCodesComponent {
  private DispatchersProviderProvider dispatchersProvider;

  private PhoneNumberDataSourceProvider phoneNumberDataSourceProvider;

  private Provider<CountryCodesStore> countryCodesStoreProvider;

  private Provider<CountryCodesBinder> countryCodesBinderProvider;

  private DaggerCountryCodesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The adapter providers are created before the store and binder factories because those
    // factories capture them by reference in create.
    this.phoneNumberDataSourceProvider = new PhoneNumberDataSourceProvider(builder.dependencies);
    this.dispatchersProvider = new DispatchersProviderProvider(builder.dependencies);
    this.countryCodesStoreProvider = DoubleCheck.provider(CountryCodesModule_ProvideCountryCodesStoreFactory.create(builder.module, phoneNumberDataSourceProvider, dispatchersProvider));
    // The binder factory receives the DoubleCheck-wrapped store provider, so the binder is built
    // with the component's single cached store.
    this.countryCodesBinderProvider = DoubleCheck.provider(CountryCodesModule_ProvideCountryCodesBinderFactory.create(builder.module, countryCodesStoreProvider, dispatchersProvider));
  }

  @Override
  public CountryCodesBinder getCountryCodesBinder() {
    return countryCodesBinderProvider.get();
  }

  public static final class Builder {
    private CountryCodesModule module;

    private CountryCodesDependencies dependencies;

    private Builder() {
    }

    public Builder setDependencies(CountryCodesDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public CountryCodesComponent build() {
      // This Builder has no setter for module, so build always creates a default
      // CountryCodesModule here.
      if (module == null) {
        this.module = new CountryCodesModule();
      }
      // Throws IllegalStateException if setDependencies was never called, and setDependencies
      // itself rejects null. Together these keep both adapter providers from holding a null
      // dependencies object.
      Preconditions.checkBuilderRequirement(dependencies, CountryCodesDependencies.class);
      return new DaggerCountryCodesComponent(this);
    }
  }

  private static class DispatchersProviderProvider implements Provider<DispatchersProvider> {
    private final CountryCodesDependencies dependencies;

    DispatchersProviderProvider(CountryCodesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      // Each get asks the dependencies again instead of caching, and a null answer becomes a
      // NullPointerException.
      return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhoneNumberDataSourceProvider implements Provider<PhoneNumberDataSource> {
    private final CountryCodesDependencies dependencies;

    PhoneNumberDataSourceProvider(CountryCodesDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PhoneNumberDataSource get() {
      // Like the dispatchers adapter, this reads the data source from the dependencies on every
      // call and rejects null.
      return Preconditions.checkNotNull(dependencies.getPhoneNumberDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
