/*
 * Builds DeviceInfoCoreDependencies from a single Context through
 * AndroidModule.provideDeviceInfoCoreDependencies, producing the input type that the
 * CoreDeviceInfoApi factory takes. get() passes the stored module and context provider to the
 * static provideFromProvider, which resolves the context and calls provideChecked. A null from the
 * module becomes a NullPointerException with the message shown there.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.device_info.impl.di.DeviceInfoCoreDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideDeviceInfoCoreDependenciesFactory implements Factory<DeviceInfoCoreDependencies> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideDeviceInfoCoreDependenciesFactory(AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AndroidModule_ProvideDeviceInfoCoreDependenciesFactory create(AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideDeviceInfoCoreDependenciesFactory(module, contextProvider);
  }

  public static DeviceInfoCoreDependencies provideFromProvider(AndroidModule module, Provider<Context> contextProvider) {
    // The context is fetched on each call rather than at construction, so building the factory
    // never calls contextProvider.
    return provideChecked(module, contextProvider.get());
  }

  public static DeviceInfoCoreDependencies provideChecked(AndroidModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDeviceInfoCoreDependencies(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceInfoCoreDependencies get() {
    return provideFromProvider(module, contextProvider);
  }
}
