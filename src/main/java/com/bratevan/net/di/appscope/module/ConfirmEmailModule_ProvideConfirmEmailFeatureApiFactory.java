/*
 * Produces the ConfirmEmailFeatureApi from a ConfirmEmailFeatureDependencies object via
 * ConfirmEmailModule.provideConfirmEmailFeatureApi. get goes through provideInstance, which
 * resolves the dependencies provider, to proxyProvideFeatureApi, which makes the module call and
 * rejects a null result. Each get repeats the chain, so any reuse of the API object depends on the
 * module or the provider.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.email_confirm_popup.api.ConfirmEmailFeatureApi;
import belrevia.feature.email_confirm_popup.impl.di.ConfirmEmailFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmEmailModule_ProvideConfirmEmailFeatureApiFactory implements Factory<ConfirmEmailFeatureApi> {
  /**
   * These two fields are set only in the constructor and read only by get.
   */
  private ConfirmEmailModule module;

  private Provider<ConfirmEmailFeatureDependencies> dependenciesProvider;

  public ConfirmEmailModule_ProvideConfirmEmailFeatureApiFactory(ConfirmEmailModule module,
      Provider<ConfirmEmailFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static ConfirmEmailModule_ProvideConfirmEmailFeatureApiFactory create(
      ConfirmEmailModule module, Provider<ConfirmEmailFeatureDependencies> dependenciesProvider) {
    return new ConfirmEmailModule_ProvideConfirmEmailFeatureApiFactory(module, dependenciesProvider);
  }

  @Override
  public ConfirmEmailFeatureApi get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static ConfirmEmailFeatureApi provideInstance(ConfirmEmailModule module,
      Provider<ConfirmEmailFeatureDependencies> dependenciesProvider) {
    // The dependencies provider is asked once per get.
    return proxyProvideFeatureApi(module, dependenciesProvider.get());
  }

  public static ConfirmEmailFeatureApi proxyProvideFeatureApi(ConfirmEmailModule instance,
      ConfirmEmailFeatureDependencies dependencies) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideConfirmEmailFeatureApi(dependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
