/*
 * Builds AppLocaleFeatureDependencies from a Context via
 * AndroidModule.provideAppLocaleFeatureDependencies. get() resolves the Context through
 * provideFromProvider and hands it to provideChecked, which rejects a null result. Its output type
 * is the input that AndroidModule_ProvideAppLocaleFeatureApiFactory takes, so the two form a chain
 * from Context to the locale API.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.feature.change_app_locale.impl.di.AppLocaleFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAppLocaleFeatureDependenciesFactory implements Factory<AppLocaleFeatureDependencies> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideAppLocaleFeatureDependenciesFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AndroidModule_ProvideAppLocaleFeatureDependenciesFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideAppLocaleFeatureDependenciesFactory(module, contextProvider);
  }

  public static AppLocaleFeatureDependencies provideFromProvider(AndroidModule instance,
      Provider<Context> contextProvider) {
    return provideChecked(instance, contextProvider.get());
  }

  public static AppLocaleFeatureDependencies provideChecked(AndroidModule instance, Context context) {
    // Throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAppLocaleFeatureDependencies(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppLocaleFeatureDependencies get() {
    return provideFromProvider(module, contextProvider);
  }
}
