/*
 * Builds PhoneNumberConfirmRepositoryImpl objects from four providers: a profile data source, the
 * confirm API service, the global news source and the SMS retriever source. create only stores the
 * providers. get hands them to the static newInstance, which reads one value from each provider
 * and passes the four values to the constructor. Nothing is kept between calls, so every get
 * returns a new repository, and sharing one instance is up to whatever wraps this factory.
 */
package belrevia.feature.phone_number.impl.data;

import belrevia.core.network.api.phone_number.PhoneNumberConfirmApiService;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.sms_retrieved.api.domain.SmsRetrieverDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneNumberConfirmRepositoryImpl_Factory implements Factory<PhoneNumberConfirmRepositoryImpl> {
  /**
   * Raw Provider fields; their values are cast to the expected types only inside newInstance.
   */
  private final Provider myProfileDataSourceProvider;

  private final Provider phoneNumberConfirmApiServiceProvider;

  private final Provider globalNewsDataSourceProvider;

  private final Provider smsRetrieverDataSourceProvider;

  public PhoneNumberConfirmRepositoryImpl_Factory(Provider myProfileDataSourceProvider,
      Provider phoneNumberConfirmApiServiceProvider, Provider globalNewsDataSourceProvider,
      Provider smsRetrieverDataSourceProvider) {
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.phoneNumberConfirmApiServiceProvider = phoneNumberConfirmApiServiceProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.smsRetrieverDataSourceProvider = smsRetrieverDataSourceProvider;
  }

  public static PhoneNumberConfirmRepositoryImpl_Factory create(Provider myProfileDataSourceProvider,
      Provider phoneNumberConfirmApiServiceProvider, Provider globalNewsDataSourceProvider,
      Provider smsRetrieverDataSourceProvider) {
    return new PhoneNumberConfirmRepositoryImpl_Factory(myProfileDataSourceProvider, phoneNumberConfirmApiServiceProvider, globalNewsDataSourceProvider, smsRetrieverDataSourceProvider);
  }

  public static PhoneNumberConfirmRepositoryImpl newInstance(Provider myProfileDataSourceProvider,
      Provider phoneNumberConfirmApiServiceProvider, Provider globalNewsDataSourceProvider,
      Provider smsRetrieverDataSourceProvider) {
    // The providers are read left to right with one get each, so a provider that throws stops
    // construction before the later ones are read; the argument order must match the constructor's
    // parameter order.
    return new PhoneNumberConfirmRepositoryImpl((MyProfileDataSource) myProfileDataSourceProvider.get(), (PhoneNumberConfirmApiService) phoneNumberConfirmApiServiceProvider.get(), (GlobalNewsDataSource) globalNewsDataSourceProvider.get(), (SmsRetrieverDataSource) smsRetrieverDataSourceProvider.get());
  }

  @Override
  public PhoneNumberConfirmRepositoryImpl get() {
    return newInstance(myProfileDataSourceProvider, phoneNumberConfirmApiServiceProvider, globalNewsDataSourceProvider, smsRetrieverDataSourceProvider);
  }
}
