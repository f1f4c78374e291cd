/*
 * Resolves InAppBillingFeatureApi for Dagger. get() pulls an InAppBillingFeatureDependencies from
 * the held provider and passes it to InAppBillingModule.provideInAppBillingFeatureApi. The result
 * is checked for null before it is returned. The factory stores only the module and the provider,
 * so any reuse of the returned API is decided by the module method, not by this class.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi;
import belrevia.feature.inapp_billing.impl.di.InAppBillingFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppBillingModule_ProvideInAppBillingFeatureApiFactory implements Factory<InAppBillingFeatureApi> {
  private final InAppBillingModule module;

  /**
   * Source of the dependencies handed to the module. It is queried once per get().
   */
  private final Provider<InAppBillingFeatureDependencies> dependenciesProvider;

  public InAppBillingModule_ProvideInAppBillingFeatureApiFactory(InAppBillingModule module, Provider<InAppBillingFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static InAppBillingModule_ProvideInAppBillingFeatureApiFactory create(InAppBillingModule module, Provider<InAppBillingFeatureDependencies> dependenciesProvider) {
    return new InAppBillingModule_ProvideInAppBillingFeatureApiFactory(module, dependenciesProvider);
  }

  public static InAppBillingFeatureApi provideFromProvider(InAppBillingModule module, Provider<InAppBillingFeatureDependencies> dependenciesProvider) {
    return provideChecked(module, dependenciesProvider.get());
  }

  /**
   * Accepts an already resolved dependencies object, so a caller can bypass the provider. A null
   * return from the module method makes checkNotNull throw a NullPointerException with the
   * message.
   */
  public static InAppBillingFeatureApi provideChecked(InAppBillingModule instance, InAppBillingFeatureDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideInAppBillingFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InAppBillingFeatureApi get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
