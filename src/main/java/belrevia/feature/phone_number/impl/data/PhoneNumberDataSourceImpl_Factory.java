/*
 * Creates PhoneNumberDataSourceImpl objects from a PhoneVerifyApiService provider. get forwards to
 * the static newInstance, which reads the provider once and builds a new data source on every
 * call, with no caching.
 */
package belrevia.feature.phone_number.impl.data;

import belrevia.core.network.api.phone_number.PhoneVerifyApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneNumberDataSourceImpl_Factory implements Factory<PhoneNumberDataSourceImpl> {
  private final Provider phoneVerifyApiServiceProvider;

  public PhoneNumberDataSourceImpl_Factory(Provider phoneVerifyApiServiceProvider) {
    this.phoneVerifyApiServiceProvider = phoneVerifyApiServiceProvider;
  }

  public static PhoneNumberDataSourceImpl_Factory create(Provider phoneVerifyApiServiceProvider) {
    return new PhoneNumberDataSourceImpl_Factory(phoneVerifyApiServiceProvider);
  }

  public static PhoneNumberDataSourceImpl newInstance(Provider phoneVerifyApiServiceProvider) {
    // If the raw provider yields another type, this cast throws ClassCastException.
    return new PhoneNumberDataSourceImpl((PhoneVerifyApiService) phoneVerifyApiServiceProvider.get());
  }

  @Override
  public PhoneNumberDataSourceImpl get() {
    return newInstance(phoneVerifyApiServiceProvider);
  }
}
