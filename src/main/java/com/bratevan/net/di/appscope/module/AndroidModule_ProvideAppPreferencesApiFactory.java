/*
 * Produces a CoreAppPreferencesApi by resolving AppPreferencesDependencies from its provider and
 * passing it to AndroidModule.provideCoreAppPreferencesApi. get() forwards the stored module and
 * provider to the static provideFromProvider, which resolves the provider and calls provideChecked
 * to reject a null result. Its input is the type that
 * AndroidModule_ProvideAppPreferencesDependenciesFactory builds.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.core.app_preferences.impl.di.AppPreferencesDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAppPreferencesApiFactory implements Factory<CoreAppPreferencesApi> {
  private final AndroidModule module;

  private final Provider<AppPreferencesDependencies> dependenciesProvider;

  public AndroidModule_ProvideAppPreferencesApiFactory(AndroidModule module, Provider<AppPreferencesDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static AndroidModule_ProvideAppPreferencesApiFactory create(AndroidModule module, Provider<AppPreferencesDependencies> dependenciesProvider) {
    return new AndroidModule_ProvideAppPreferencesApiFactory(module, dependenciesProvider);
  }

  public static CoreAppPreferencesApi provideFromProvider(AndroidModule module, Provider<AppPreferencesDependencies> dependenciesProvider) {
    return provideChecked(module, dependenciesProvider.get());
  }

  /**
   * A null from the module raises NullPointerException with the message below instead of returning
   * null to callers.
   */
  public static CoreAppPreferencesApi provideChecked(AndroidModule instance, AppPreferencesDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideCoreAppPreferencesApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CoreAppPreferencesApi get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
