/*
 * Wraps ConfirmEmailFeatureDependencies as BaseDependencies through
 * ConfirmEmailModule.provideConfirmEmailBaseDependencies. get delegates to provideInstance, which
 * asks the dependencies provider once and passes the value to proxyProvideDependencies, where the
 * module call is made and a null result is rejected.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.email_confirm_popup.impl.di.ConfirmEmailFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmEmailModule_ProvideConfirmEmailFeatureDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final ConfirmEmailModule module;

  private final Provider<ConfirmEmailFeatureDependencies> dependenciesProvider;

  public ConfirmEmailModule_ProvideConfirmEmailFeatureDependenciesIntoMapFactory(
      ConfirmEmailModule module,
      Provider<ConfirmEmailFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static ConfirmEmailModule_ProvideConfirmEmailFeatureDependenciesIntoMapFactory create(
      ConfirmEmailModule module,
      Provider<ConfirmEmailFeatureDependencies> dependenciesProvider) {
    return new ConfirmEmailModule_ProvideConfirmEmailFeatureDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideInstance(ConfirmEmailModule module,
      Provider<ConfirmEmailFeatureDependencies> dependenciesProvider) {
    // If the provider is backed by
    // ConfirmEmailModule_ProvideConfirmEmailFeatureDependenciesFactory, each get here triggers all
    // six of that factory's provider calls as well.
    return proxyProvideDependencies(module, dependenciesProvider.get());
  }

  public static BaseDependencies proxyProvideDependencies(ConfirmEmailModule instance,
      ConfirmEmailFeatureDependencies dependencies) {
    // A null argument is passed through unchecked; a null return throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideConfirmEmailBaseDependencies(dependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
