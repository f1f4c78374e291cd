/*
 * Exposes an InAppBillingFeatureDependencies as a BaseDependencies value for Dagger. get() takes
 * the dependencies from the held provider and passes them to
 * InAppBillingModule.provideBaseDependencies. It then checks that the result is not null. The
 * factory adds no caching or conversion of its own, so the returned object is exactly what the
 * module method produces for the provider's current value.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.inapp_billing.impl.di.InAppBillingFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InAppBillingModule_ProvideInAppBillingFeatureDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final InAppBillingModule module;

  private final Provider<InAppBillingFeatureDependencies> dependenciesProvider;

  public InAppBillingModule_ProvideInAppBillingFeatureDependenciesIntoMapFactory(InAppBillingModule module, Provider<InAppBillingFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static InAppBillingModule_ProvideInAppBillingFeatureDependenciesIntoMapFactory create(InAppBillingModule module, Provider<InAppBillingFeatureDependencies> dependenciesProvider) {
    return new InAppBillingModule_ProvideInAppBillingFeatureDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideFromProvider(InAppBillingModule module, Provider<InAppBillingFeatureDependencies> dependenciesProvider) {
    // The dependencies provider is queried exactly once per call, before the module method runs.
    return provideChecked(module, dependenciesProvider.get());
  }

  public static BaseDependencies provideChecked(InAppBillingModule instance, InAppBillingFeatureDependencies dependencies) {
    // The module method here is provideBaseDependencies. checkNotNull throws a
    // NullPointerException with the message if that method returns null, so a null value never
    // leaves this factory.
    return Preconditions.checkNotNull(instance.provideBaseDependencies(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseDependencies get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
