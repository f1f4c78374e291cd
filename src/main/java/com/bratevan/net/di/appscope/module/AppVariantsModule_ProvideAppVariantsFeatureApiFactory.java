/*
 * Dagger factory for AppVariantsFeatureApi with no input bindings. get() calls
 * AppVariantsModule.provideAppVariantsFeatureApi, which returns
 * AppVariantsFeatureComponent.getOrCreateInstance(), and rejects a null result. The factory keeps
 * no result itself, so whether repeated get() calls see one instance is decided by
 * getOrCreateInstance.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.app_variants.api.AppVariantsFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppVariantsModule_ProvideAppVariantsFeatureApiFactory implements Factory<AppVariantsFeatureApi> {
  private final AppVariantsModule module;

  public AppVariantsModule_ProvideAppVariantsFeatureApiFactory(AppVariantsModule module) {
    this.module = module;
  }

  public static AppVariantsModule_ProvideAppVariantsFeatureApiFactory create(AppVariantsModule module) {
    return new AppVariantsModule_ProvideAppVariantsFeatureApiFactory(module);
  }

  public static AppVariantsFeatureApi provideFromProvider(AppVariantsModule module) {
    return provideChecked(module);
  }

  public static AppVariantsFeatureApi provideChecked(AppVariantsModule instance) {
    // A null return makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAppVariantsFeatureApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppVariantsFeatureApi get() {
    return provideFromProvider(module);
  }
}
