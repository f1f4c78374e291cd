/*
 * Builds a PhoneNumberConfirmFeature around a PhoneNumberConfirmRepository taken from a provider;
 * get and newInstance each create a new feature, while create only wraps the provider.
 */
package belrevia.feature.phone_number.api.domain.business.confirm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneNumberConfirmFeature_Factory implements Factory<PhoneNumberConfirmFeature> {
  private final Provider repositoryProvider;

  public PhoneNumberConfirmFeature_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static PhoneNumberConfirmFeature_Factory create(Provider provider) {
    return new PhoneNumberConfirmFeature_Factory(provider);
  }

  public static PhoneNumberConfirmFeature newInstance(Provider provider) {
    // If the raw provider yields another type, this cast throws ClassCastException.
    return new PhoneNumberConfirmFeature((PhoneNumberConfirmRepository) provider.get());
  }

  @Override
  public PhoneNumberConfirmFeature get() {
    return newInstance(repositoryProvider);
  }
}
