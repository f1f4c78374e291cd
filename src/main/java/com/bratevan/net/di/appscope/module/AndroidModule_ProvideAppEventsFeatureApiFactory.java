/*
 * Supplies an AppEventsFeatureApi by calling AndroidModule.provideAppEventsFeatureApi, which takes
 * no arguments, so the factory holds only the module. get() goes through the static
 * provideFromProvider and provideChecked, which call the module method afresh each time and reject
 * a null result with a NullPointerException.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.app_events.api.AppEventsFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideAppEventsFeatureApiFactory implements Factory<AppEventsFeatureApi> {
  private final AndroidModule module;

  public AndroidModule_ProvideAppEventsFeatureApiFactory(AndroidModule module) {
    this.module = module;
  }

  public static AndroidModule_ProvideAppEventsFeatureApiFactory create(AndroidModule module) {
    return new AndroidModule_ProvideAppEventsFeatureApiFactory(module);
  }

  public static AppEventsFeatureApi provideFromProvider(AndroidModule module) {
    return provideChecked(module);
  }

  public static AppEventsFeatureApi provideChecked(AndroidModule instance) {
    return Preconditions.checkNotNull(instance.provideAppEventsFeatureApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppEventsFeatureApi get() {
    return provideFromProvider(module);
  }
}
