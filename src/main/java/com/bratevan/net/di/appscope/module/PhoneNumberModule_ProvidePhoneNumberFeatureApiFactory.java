/*
 * Builds the PhoneNumberFeatureApi: get() reads a PhoneNumberFeatureDependencies from its provider
 * and passes it to the module's providePhoneNumberFeatureApi, returning the result only when it is
 * not null.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.phone_number.api.PhoneNumberFeatureApi;
import belrevia.feature.phone_number.impl.di.PhoneNumberFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneNumberModule_ProvidePhoneNumberFeatureApiFactory implements Factory<PhoneNumberFeatureApi> {
  private final PhoneNumberModule module;

  /**
   * Read lazily on each get(); creating the factory does not touch it.
   */
  private final Provider<PhoneNumberFeatureDependencies> dependenciesProvider;

  public PhoneNumberModule_ProvidePhoneNumberFeatureApiFactory(PhoneNumberModule module,
      Provider<PhoneNumberFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public PhoneNumberFeatureApi get() {
    return provideFromProvider(module, dependenciesProvider);
  }

  public static PhoneNumberModule_ProvidePhoneNumberFeatureApiFactory create(PhoneNumberModule module,
      Provider<PhoneNumberFeatureDependencies> dependenciesProvider) {
    return new PhoneNumberModule_ProvidePhoneNumberFeatureApiFactory(module, dependenciesProvider);
  }

  public static PhoneNumberFeatureApi provideFromProvider(PhoneNumberModule module,
      Provider<PhoneNumberFeatureDependencies> dependenciesProvider) {
    // If the provider throws, providePhoneNumberFeatureApi is not called; a null from the provider
    // goes to the module unchecked.
    return provideChecked(module, dependenciesProvider.get());
  }

  public static PhoneNumberFeatureApi provideChecked(PhoneNumberModule module,
      PhoneNumberFeatureDependencies dependencies) {
    // A null from providePhoneNumberFeatureApi throws NullPointerException with the fixed message;
    // nothing is cached, so every call reaches the module.
    return Preconditions.checkNotNull(module.providePhoneNumberFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
