/*
 * Presents PhoneNumberConfirmPopupFeatureDependencies as BaseDependencies: get() reads the typed
 * dependencies from its provider and passes them to the module's baseDependencies method, whose
 * result is null-checked before it is returned.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.phone_number_confirm_popup.impl.di.PhoneNumberConfirmPopupFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneNumberConfirmPopupModule_ProvideMapPopupsFeatureDependenciesFactory implements Factory<BaseDependencies> {
  private final PhoneNumberConfirmPopupModule module;

  /**
   * Read lazily, once per get(); its type matches what
   * PhoneNumberConfirmPopupModule_ProvidePopupsFeatureDependenciesFactory produces, so that
   * factory can serve as this provider.
   */
  private final Provider<PhoneNumberConfirmPopupFeatureDependencies> dependenciesProvider;

  public PhoneNumberConfirmPopupModule_ProvideMapPopupsFeatureDependenciesFactory(
      PhoneNumberConfirmPopupModule module,
      Provider<PhoneNumberConfirmPopupFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideFromProvider(module, dependenciesProvider);
  }

  public static PhoneNumberConfirmPopupModule_ProvideMapPopupsFeatureDependenciesFactory create(
      PhoneNumberConfirmPopupModule module,
      Provider<PhoneNumberConfirmPopupFeatureDependencies> dependenciesProvider) {
    return new PhoneNumberConfirmPopupModule_ProvideMapPopupsFeatureDependenciesFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideFromProvider(PhoneNumberConfirmPopupModule module,
      Provider<PhoneNumberConfirmPopupFeatureDependencies> dependenciesProvider) {
    // The provider is called before the module method; an exception from it means baseDependencies
    // is never reached, and a null it returns goes to the module unchecked.
    return provideChecked(module, dependenciesProvider.get());
  }

  public static BaseDependencies provideChecked(PhoneNumberConfirmPopupModule module,
      PhoneNumberConfirmPopupFeatureDependencies dependencies) {
    // NullPointerException with the fixed message is thrown if baseDependencies returns null.
    return Preconditions.checkNotNull(module.baseDependencies(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
