/*
 * Builds AppPreferencesDependencies from a Context and an AppVariantsFeatureApi through
 * AndroidModule.provideAppPreferencesDependencies. The factory keeps the module and both providers
 * from construction. get() passes them to the static provideFromProvider, which resolves the
 * providers and hands the values to provideChecked. The result is the argument
 * AndroidModule_ProvideAppPreferencesApiFactory needs to produce a CoreAppPreferencesApi.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.app_preferences.impl.di.AppPreferencesDependencies;
import belrevia.core.app_variants.api.AppVariantsFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAppPreferencesDependenciesFactory implements Factory<AppPreferencesDependencies> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppVariantsFeatureApi> appVariantsFeatureApiProvider;

  public AndroidModule_ProvideAppPreferencesDependenciesFactory(AndroidModule module, Provider<Context> contextProvider, Provider<AppVariantsFeatureApi> appVariantsFeatureApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appVariantsFeatureApiProvider = appVariantsFeatureApiProvider;
  }

  public static AndroidModule_ProvideAppPreferencesDependenciesFactory create(AndroidModule module, Provider<Context> contextProvider, Provider<AppVariantsFeatureApi> appVariantsFeatureApiProvider) {
    return new AndroidModule_ProvideAppPreferencesDependenciesFactory(module, contextProvider, appVariantsFeatureApiProvider);
  }

  public static AppPreferencesDependencies provideFromProvider(AndroidModule module, Provider<Context> contextProvider, Provider<AppVariantsFeatureApi> appVariantsFeatureApiProvider) {
    // The context provider is resolved before the app-variants provider; if the first throws, the
    // second is never called and no dependencies object is built.
    return provideChecked(module, contextProvider.get(), appVariantsFeatureApiProvider.get());
  }

  /**
   * Throws NullPointerException with the message below when the module returns null.
   */
  public static AppPreferencesDependencies provideChecked(AndroidModule instance, Context context, AppVariantsFeatureApi appVariantsFeatureApi) {
    return Preconditions.checkNotNull(instance.provideAppPreferencesDependencies(context, appVariantsFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppPreferencesDependencies get() {
    return provideFromProvider(module, contextProvider, appVariantsFeatureApiProvider);
  }
}
