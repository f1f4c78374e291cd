/*
 * Dagger factory for PushNotificationsFeatureDependencies, whose only input is an Android Context
 * taken from the stored provider. get() resolves the Context, passes it to
 * AndroidModule.providePushNotificationsFeatureDependencies and rejects a null return. The factory
 * keeps no result, so each get() repeats both steps.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.feature.push_notifications.impl.di.PushNotificationsFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidePushNotificationsFeatureDependenciesFactory implements Factory<PushNotificationsFeatureDependencies> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvidePushNotificationsFeatureDependenciesFactory(AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AndroidModule_ProvidePushNotificationsFeatureDependenciesFactory create(AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvidePushNotificationsFeatureDependenciesFactory(module, contextProvider);
  }

  public static PushNotificationsFeatureDependencies provideFromProvider(AndroidModule module, Provider<Context> contextProvider) {
    return provideChecked(module, contextProvider.get());
  }

  public static PushNotificationsFeatureDependencies provideChecked(AndroidModule instance, Context context) {
    // Only the returned dependencies are null-checked; the Context is passed on exactly as the
    // provider returned it, and a null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePushNotificationsFeatureDependencies(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PushNotificationsFeatureDependencies get() {
    return provideFromProvider(module, contextProvider);
  }
}
