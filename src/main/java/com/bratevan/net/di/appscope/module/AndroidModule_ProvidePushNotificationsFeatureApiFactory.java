/*
 * Dagger factory for PushNotificationsFeatureApi. get() resolves
 * PushNotificationsFeatureDependencies through the stored provider, passes them to
 * AndroidModule.providePushNotificationsFeatureApi and rejects a null result. No instance is kept,
 * so the dependency provider and the module method both run again on every get().
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi;
import belrevia.feature.push_notifications.impl.di.PushNotificationsFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidePushNotificationsFeatureApiFactory implements Factory<PushNotificationsFeatureApi> {
  private final AndroidModule module;

  private final Provider<PushNotificationsFeatureDependencies> dependenciesProvider;

  public AndroidModule_ProvidePushNotificationsFeatureApiFactory(AndroidModule module, Provider<PushNotificationsFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static AndroidModule_ProvidePushNotificationsFeatureApiFactory create(AndroidModule module, Provider<PushNotificationsFeatureDependencies> dependenciesProvider) {
    return new AndroidModule_ProvidePushNotificationsFeatureApiFactory(module, dependenciesProvider);
  }

  public static PushNotificationsFeatureApi provideFromProvider(AndroidModule module, Provider<PushNotificationsFeatureDependencies> dependenciesProvider) {
    // The dependencies are resolved before the module method is called, so an exception from that
    // provider reaches the caller without the module method running.
    return provideChecked(module, dependenciesProvider.get());
  }

  public static PushNotificationsFeatureApi provideChecked(AndroidModule instance, PushNotificationsFeatureDependencies dependencies) {
    // A null from the module method makes checkNotNull throw a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.providePushNotificationsFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PushNotificationsFeatureApi get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
