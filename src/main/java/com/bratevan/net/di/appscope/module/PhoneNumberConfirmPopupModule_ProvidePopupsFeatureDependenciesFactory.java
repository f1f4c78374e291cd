/*
 * Builds PhoneNumberConfirmPopupFeatureDependencies from an Android Context, the phone number
 * feature API, the popups feature API and a Cicerone Router. get() passes the stored providers to
 * provideFromProviders, which resolves them and calls provideChecked, which calls the module's
 * providePopupsFeatureDependencies and rejects a null result. The PhoneNumberFeatureApi input is
 * the same type that PhoneNumberModule_ProvidePhoneNumberFeatureApiFactory produces, so that
 * factory can feed this one.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import belrevia.feature.phone_number.api.PhoneNumberFeatureApi;
import belrevia.feature.phone_number_confirm_popup.impl.di.PhoneNumberConfirmPopupFeatureDependencies;
import belrevia.feature.popups.api.PopupsFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneNumberConfirmPopupModule_ProvidePopupsFeatureDependenciesFactory implements Factory<PhoneNumberConfirmPopupFeatureDependencies> {
  private final PhoneNumberConfirmPopupModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PhoneNumberFeatureApi> phoneNumberApiProvider;

  private final Provider<PopupsFeatureApi> popupsApiProvider;

  /**
   * Router comes from the Cicerone navigation library; it is read only when get() runs.
   */
  private final Provider<Router> routerProvider;

  public PhoneNumberConfirmPopupModule_ProvidePopupsFeatureDependenciesFactory(
      PhoneNumberConfirmPopupModule module, Provider<Context> contextProvider,
      Provider<PhoneNumberFeatureApi> phoneNumberApiProvider,
      Provider<PopupsFeatureApi> popupsApiProvider, Provider<Router> routerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.phoneNumberApiProvider = phoneNumberApiProvider;
    this.popupsApiProvider = popupsApiProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public PhoneNumberConfirmPopupFeatureDependencies get() {
    // Forwards the providers unread; resolution happens in provideFromProviders.
    return provideFromProviders(module, contextProvider, phoneNumberApiProvider, popupsApiProvider, routerProvider);
  }

  public static PhoneNumberConfirmPopupModule_ProvidePopupsFeatureDependenciesFactory create(
      PhoneNumberConfirmPopupModule module, Provider<Context> contextProvider,
      Provider<PhoneNumberFeatureApi> phoneNumberApiProvider,
      Provider<PopupsFeatureApi> popupsApiProvider, Provider<Router> routerProvider) {
    return new PhoneNumberConfirmPopupModule_ProvidePopupsFeatureDependenciesFactory(module, contextProvider, phoneNumberApiProvider, popupsApiProvider, routerProvider);
  }

  public static PhoneNumberConfirmPopupFeatureDependencies provideFromProviders(
      PhoneNumberConfirmPopupModule module, Provider<Context> contextProvider,
      Provider<PhoneNumberFeatureApi> phoneNumberApiProvider,
      Provider<PopupsFeatureApi> popupsApiProvider, Provider<Router> routerProvider) {
    // Providers are read left to right, Context first and Router last; if one throws, the later
    // ones are skipped and the module is not called. Null values are not checked here.
    return provideChecked(module, contextProvider.get(), phoneNumberApiProvider.get(), popupsApiProvider.get(), routerProvider.get());
  }

  public static PhoneNumberConfirmPopupFeatureDependencies provideChecked(
      PhoneNumberConfirmPopupModule module, Context context,
      PhoneNumberFeatureApi phoneNumberApi, PopupsFeatureApi popupsApi, Router router) {
    // Only the module's return is checked: a null throws NullPointerException with the fixed
    // message.
    return Preconditions.checkNotNull(module.providePopupsFeatureDependencies(context, phoneNumberApi, popupsApi, router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
