/*
 * Supplies a PopupStarter by asking PopupsModule.providePopupStarter for one, using the
 * PopupsFeatureApi taken from the stored provider. get() goes through provideFromProvider, which
 * fetches the api, and then through provideChecked, which calls the module and throws if the
 * result is null.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.popups.api.PopupsFeatureApi;
import belrevia.feature.popups.api.domain.PopupStarter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PopupsModule_ProvidePopupStarterFactory implements Factory<PopupStarter> {
  private final PopupsModule module;

  private final Provider<PopupsFeatureApi> popupsFeatureApiProvider;

  public PopupsModule_ProvidePopupStarterFactory(PopupsModule module, Provider<PopupsFeatureApi> popupsFeatureApiProvider) {
    this.module = module;
    this.popupsFeatureApiProvider = popupsFeatureApiProvider;
  }

  public static PopupsModule_ProvidePopupStarterFactory create(PopupsModule module, Provider<PopupsFeatureApi> popupsFeatureApiProvider) {
    return new PopupsModule_ProvidePopupStarterFactory(module, popupsFeatureApiProvider);
  }

  /**
   * The api provider is asked again on every call, so whether starters share one api depends on
   * that provider.
   */
  public static PopupStarter provideFromProvider(PopupsModule module, Provider<PopupsFeatureApi> popupsFeatureApiProvider) {
    return provideChecked(module, popupsFeatureApiProvider.get());
  }

  /**
   * Callers that already hold an api can call this directly; the null check on the module's result
   * still applies.
   */
  public static PopupStarter provideChecked(PopupsModule instance, PopupsFeatureApi popupsFeatureApi) {
    return Preconditions.checkNotNull(instance.providePopupStarter(popupsFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PopupStarter get() {
    return provideFromProvider(module, popupsFeatureApiProvider);
  }
}
