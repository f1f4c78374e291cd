/*
 * Produces an ActivityManagerFeatureApi by resolving an ActivityManagerFeatureDependencies from
 * its provider and passing it to ActivityManagerModule.provideActivityManagerFeatureApi, which
 * initializes ActivityManagerFeatureComponentHolder with it and returns the holder's API. get()
 * delegates to the static provideFromProvider, which resolves the provider and then calls
 * provideChecked for the null check.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi;
import belrevia.feature.activity_manager.impl.di.ActivityManagerFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityManagerModule_ProvideActivityManagerFeatureApiFactory implements Factory<ActivityManagerFeatureApi> {
  private final ActivityManagerModule module;

  private final Provider<ActivityManagerFeatureDependencies> dependenciesProvider;

  public ActivityManagerModule_ProvideActivityManagerFeatureApiFactory(ActivityManagerModule module, Provider<ActivityManagerFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static ActivityManagerModule_ProvideActivityManagerFeatureApiFactory create(ActivityManagerModule module, Provider<ActivityManagerFeatureDependencies> dependenciesProvider) {
    return new ActivityManagerModule_ProvideActivityManagerFeatureApiFactory(module, dependenciesProvider);
  }

  public static ActivityManagerFeatureApi provideFromProvider(ActivityManagerModule module, Provider<ActivityManagerFeatureDependencies> dependenciesProvider) {
    // Each call fetches the dependencies from the provider again and re-runs the holder init
    // through the module, so repeated get() calls repeat that initialization.
    return provideChecked(module, dependenciesProvider.get());
  }

  /**
   * A null from the module becomes a NullPointerException with the message below.
   */
  public static ActivityManagerFeatureApi provideChecked(ActivityManagerModule instance, ActivityManagerFeatureDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideActivityManagerFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ActivityManagerFeatureApi get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
