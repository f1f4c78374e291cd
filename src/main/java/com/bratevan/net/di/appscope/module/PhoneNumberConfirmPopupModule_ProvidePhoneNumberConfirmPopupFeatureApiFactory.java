/*
 * Builds the PhoneNumberConfirmPopupFeatureApi: get() reads a
 * PhoneNumberConfirmPopupFeatureDependencies from its provider and passes it to the module's
 * provideThisFeatureApi, returning the result only if it is not null.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.phone_number_confirm_popup.api.PhoneNumberConfirmPopupFeatureApi;
import belrevia.feature.phone_number_confirm_popup.impl.di.PhoneNumberConfirmPopupFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneNumberConfirmPopupModule_ProvidePhoneNumberConfirmPopupFeatureApiFactory implements Factory<PhoneNumberConfirmPopupFeatureApi> {
  private PhoneNumberConfirmPopupModule module;

  /**
   * Read only when get() or provideFromProvider runs, not when the factory is created, so building
   * the factory does not build the dependencies.
   */
  private Provider<PhoneNumberConfirmPopupFeatureDependencies> dependenciesProvider;

  public PhoneNumberConfirmPopupModule_ProvidePhoneNumberConfirmPopupFeatureApiFactory(
      PhoneNumberConfirmPopupModule module,
      Provider<PhoneNumberConfirmPopupFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static PhoneNumberConfirmPopupModule_ProvidePhoneNumberConfirmPopupFeatureApiFactory create(
      PhoneNumberConfirmPopupModule module,
      Provider<PhoneNumberConfirmPopupFeatureDependencies> dependenciesProvider) {
    // create and the constructor do the same thing; create lets callers obtain the factory through
    // a static method.
    return new PhoneNumberConfirmPopupModule_ProvidePhoneNumberConfirmPopupFeatureApiFactory(module, dependenciesProvider);
  }

  @Override
  public PhoneNumberConfirmPopupFeatureApi get() {
    // Each call goes back to the provider and the module; nothing is kept between calls.
    return provideFromProvider(module, dependenciesProvider);
  }

  public static PhoneNumberConfirmPopupFeatureApi provideFromProvider(
      PhoneNumberConfirmPopupModule module,
      Provider<PhoneNumberConfirmPopupFeatureDependencies> dependenciesProvider) {
    // The provider is called first; if it throws, provideThisFeatureApi is not reached.
    return provideChecked(module, dependenciesProvider.get());
  }

  /**
   * Throws NullPointerException with the fixed message if provideThisFeatureApi
   * returns null. A null dependencies argument is not checked.
   */
  public static PhoneNumberConfirmPopupFeatureApi provideChecked(
      PhoneNumberConfirmPopupModule module, PhoneNumberConfirmPopupFeatureDependencies dependencies) {
    return Preconditions.checkNotNull(module.provideThisFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
