/*
 * Dagger factory for AppSettingsFeatureApi. get() resolves AppSettingsFeatureDependencies from the
 * stored provider and passes them to AppSettingsModule.provideAppSettingsFeatureApi, which calls
 * AppSettingsFeatureComponent.create with them. The factory caches nothing, so each get() resolves
 * the dependencies again and calls create again.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.app_settings.api.AppSettingsFeatureApi;
import belrevia.feature.app_settings.impl.di.AppSettingsFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppSettingsModule_ProvideAppSettingsFeatureApiFactory implements Factory<AppSettingsFeatureApi> {
  private final AppSettingsModule module;

  private final Provider<AppSettingsFeatureDependencies> dependenciesProvider;

  public AppSettingsModule_ProvideAppSettingsFeatureApiFactory(AppSettingsModule module, Provider<AppSettingsFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static AppSettingsModule_ProvideAppSettingsFeatureApiFactory create(AppSettingsModule module, Provider<AppSettingsFeatureDependencies> dependenciesProvider) {
    return new AppSettingsModule_ProvideAppSettingsFeatureApiFactory(module, dependenciesProvider);
  }

  public static AppSettingsFeatureApi provideFromProvider(AppSettingsModule module, Provider<AppSettingsFeatureDependencies> dependenciesProvider) {
    // The dependencies are obtained before the module is called, so a failure in their provider
    // stops the API from being built.
    return provideChecked(module, dependenciesProvider.get());
  }

  public static AppSettingsFeatureApi provideChecked(AppSettingsModule instance, AppSettingsFeatureDependencies dependencies) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of letting null reach injected code.
    return Preconditions.checkNotNull(instance.provideAppSettingsFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppSettingsFeatureApi get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
