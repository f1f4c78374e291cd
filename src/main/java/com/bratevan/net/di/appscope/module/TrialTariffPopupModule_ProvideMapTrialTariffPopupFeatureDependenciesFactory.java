/*
 * Supplies the BaseDependencies map entry for the trial tariff popup. get takes a
 * TrialTariffPopupFeatureDependencies from its provider and passes it to
 * TrialTariffPopupModule.provideMapTrialTariffPopupFeatureDependencies. That method returns its
 * argument as is, so the entry is the provider's object. A null result is rejected.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrialTariffPopupModule_ProvideMapTrialTariffPopupFeatureDependenciesFactory implements Factory<BaseDependencies> {
  private final TrialTariffPopupModule module;

  /**
   * Source of the map value; it is read on every get.
   */
  private final Provider<TrialTariffPopupFeatureDependencies> dependenciesProvider;

  public TrialTariffPopupModule_ProvideMapTrialTariffPopupFeatureDependenciesFactory(TrialTariffPopupModule module, Provider<TrialTariffPopupFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static TrialTariffPopupModule_ProvideMapTrialTariffPopupFeatureDependenciesFactory create(TrialTariffPopupModule module, Provider<TrialTariffPopupFeatureDependencies> dependenciesProvider) {
    return new TrialTariffPopupModule_ProvideMapTrialTariffPopupFeatureDependenciesFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideFromProvider(TrialTariffPopupModule module, Provider<TrialTariffPopupFeatureDependencies> dependenciesProvider) {
    // The provider is read anew on each call, so the entry is only as shared as that provider
    // makes it.
    return provideChecked(module, dependenciesProvider.get());
  }

  public static BaseDependencies provideChecked(TrialTariffPopupModule instance, TrialTariffPopupFeatureDependencies dependencies) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideMapTrialTariffPopupFeatureDependencies(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseDependencies get() {
    // Instance route into the same static code path.
    return provideFromProvider(module, dependenciesProvider);
  }
}
