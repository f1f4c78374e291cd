/*
 * Assembles ActivityManagerFeatureDependencies from three providers, a Context, a
 * CoreAppPreferencesApi and an AppEventsFeatureApi, through
 * ActivityManagerModule.provideActivityManagerFeatureDependencies, which wraps them in
 * ActivityManagerFeatureDependenciesImpl. The instance fields hold the module and providers fixed
 * at construction. get() forwards them to the static provideFromProvider, which resolves each
 * provider and passes the values to provideChecked for the non-null check. The result is the input
 * type that ActivityManagerModule.provideActivityManagerFeatureApi consumes.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.app_preferences.api.CoreAppPreferencesApi;
import belrevia.feature.activity_manager.impl.di.ActivityManagerFeatureDependencies;
import belrevia.feature.app_events.api.AppEventsFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityManagerModule_ProvideActivityManagerFeatureDependenciesFactory implements Factory<ActivityManagerFeatureDependencies> {
  private final ActivityManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoreAppPreferencesApi> appPreferencesApiProvider;

  private final Provider<AppEventsFeatureApi> appEventsFeatureApiProvider;

  public ActivityManagerModule_ProvideActivityManagerFeatureDependenciesFactory(ActivityManagerModule module, Provider<Context> contextProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appPreferencesApiProvider = appPreferencesApiProvider;
    this.appEventsFeatureApiProvider = appEventsFeatureApiProvider;
  }

  public static ActivityManagerModule_ProvideActivityManagerFeatureDependenciesFactory create(ActivityManagerModule module, Provider<Context> contextProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    return new ActivityManagerModule_ProvideActivityManagerFeatureDependenciesFactory(module, contextProvider, appPreferencesApiProvider, appEventsFeatureApiProvider);
  }

  public static ActivityManagerFeatureDependencies provideFromProvider(ActivityManagerModule module, Provider<Context> contextProvider, Provider<CoreAppPreferencesApi> appPreferencesApiProvider, Provider<AppEventsFeatureApi> appEventsFeatureApiProvider) {
    // Java evaluates arguments left to right, so the context is resolved first, then preferences,
    // then app events; if one provider throws, the later ones are not called and the module method
    // never runs.
    return provideChecked(module, contextProvider.get(), appPreferencesApiProvider.get(), appEventsFeatureApiProvider.get());
  }

  /**
   * Rejects a null result from the module with a NullPointerException carrying the message below.
   */
  public static ActivityManagerFeatureDependencies provideChecked(ActivityManagerModule instance, Context context, CoreAppPreferencesApi appPreferencesApi, AppEventsFeatureApi appEventsFeatureApi) {
    return Preconditions.checkNotNull(instance.provideActivityManagerFeatureDependencies(context, appPreferencesApi, appEventsFeatureApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ActivityManagerFeatureDependencies get() {
    return provideFromProvider(module, contextProvider, appPreferencesApiProvider, appEventsFeatureApiProvider);
  }
}
