/*
 * Creates TrialTariffPopupFeatureDependencies through
 * TrialTariffPopupModule.provideTrialTariffPopupFeatureDependencies. The factory keeps the module
 * and four providers: Context, MyProfileFeatureApi, InAppBillingFeatureApi and PopupsFeatureApi.
 * get reads each provider once, in that order, and passes the values to the module. It throws if
 * the module returns null. Nothing is cached here, so each get yields whatever a fresh module call
 * returns.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi;
import belrevia.feature.my_profile_api.MyProfileFeatureApi;
import belrevia.feature.popups.api.PopupsFeatureApi;
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrialTariffPopupModule_ProvideTrialTariffPopupFeatureDependenciesFactory implements Factory<TrialTariffPopupFeatureDependencies> {
  private final TrialTariffPopupModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MyProfileFeatureApi> myProfileFeatureApiProvider;

  private final Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider;

  private final Provider<PopupsFeatureApi> popupsFeatureApiProvider;

  /**
   * Only stores references; none of the four providers is read until get.
   */
  public TrialTariffPopupModule_ProvideTrialTariffPopupFeatureDependenciesFactory(TrialTariffPopupModule module, Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider, Provider<PopupsFeatureApi> popupsFeatureApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.myProfileFeatureApiProvider = myProfileFeatureApiProvider;
    this.inAppBillingFeatureApiProvider = inAppBillingFeatureApiProvider;
    this.popupsFeatureApiProvider = popupsFeatureApiProvider;
  }

  /**
   * Static counterpart of the constructor that takes the same five arguments in the same order.
   */
  public static TrialTariffPopupModule_ProvideTrialTariffPopupFeatureDependenciesFactory create(TrialTariffPopupModule module, Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider, Provider<PopupsFeatureApi> popupsFeatureApiProvider) {
    return new TrialTariffPopupModule_ProvideTrialTariffPopupFeatureDependenciesFactory(module, contextProvider, myProfileFeatureApiProvider, inAppBillingFeatureApiProvider, popupsFeatureApiProvider);
  }

  public static TrialTariffPopupFeatureDependencies provideFromProvider(TrialTariffPopupModule module, Provider<Context> contextProvider, Provider<MyProfileFeatureApi> myProfileFeatureApiProvider, Provider<InAppBillingFeatureApi> inAppBillingFeatureApiProvider, Provider<PopupsFeatureApi> popupsFeatureApiProvider) {
    // Arguments follow the module method's parameter order: context, profile API, billing API,
    // popups API. Each has a distinct type, so swapping two would fail to compile rather than mix
    // values. If a provider throws, the later providers are not read.
    return provideChecked(module, contextProvider.get(), myProfileFeatureApiProvider.get(), inAppBillingFeatureApiProvider.get(), popupsFeatureApiProvider.get());
  }

  public static TrialTariffPopupFeatureDependencies provideChecked(TrialTariffPopupModule instance, Context context, MyProfileFeatureApi myProfileFeatureApi, InAppBillingFeatureApi inAppBillingFeatureApi, PopupsFeatureApi popupsFeatureApi) {
    // A null return from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTrialTariffPopupFeatureDependencies(context, myProfileFeatureApi, inAppBillingFeatureApi, popupsFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TrialTariffPopupFeatureDependencies get() {
    // Delegates to the static path, so get and provideFromProvider behave the same.
    return provideFromProvider(module, contextProvider, myProfileFeatureApiProvider, inAppBillingFeatureApiProvider, popupsFeatureApiProvider);
  }
}
