/*
 * Produces the AppLocaleFeatureApi from AppLocaleFeatureDependencies through
 * AndroidModule.provideAppLocaleFeatureApi. get() passes the stored module and provider to
 * provideFromProvider, which resolves the dependencies and calls provideChecked, where the module
 * builds the API and a null result is rejected. Because the dependencies come through a provider,
 * they are requested at each get() rather than fixed when the factory is made.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.change_app_locale.api.AppLocaleFeatureApi;
import belrevia.feature.change_app_locale.impl.di.AppLocaleFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAppLocaleFeatureApiFactory implements Factory<AppLocaleFeatureApi> {
  private final AndroidModule module;

  private final Provider<AppLocaleFeatureDependencies> dependenciesProvider;

  public AndroidModule_ProvideAppLocaleFeatureApiFactory(AndroidModule module,
      Provider<AppLocaleFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static AndroidModule_ProvideAppLocaleFeatureApiFactory create(AndroidModule module,
      Provider<AppLocaleFeatureDependencies> dependenciesProvider) {
    return new AndroidModule_ProvideAppLocaleFeatureApiFactory(module, dependenciesProvider);
  }

  public static AppLocaleFeatureApi provideFromProvider(AndroidModule instance,
      Provider<AppLocaleFeatureDependencies> dependenciesProvider) {
    return provideChecked(instance, dependenciesProvider.get());
  }

  public static AppLocaleFeatureApi provideChecked(AndroidModule instance,
      AppLocaleFeatureDependencies dependencies) {
    // A null API makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAppLocaleFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppLocaleFeatureApi get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
