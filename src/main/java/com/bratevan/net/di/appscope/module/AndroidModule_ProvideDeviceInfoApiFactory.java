/*
 * Produces a CoreDeviceInfoApi by resolving DeviceInfoCoreDependencies from its provider and
 * passing it to AndroidModule.provideCoreDeviceInfoApi. get() forwards to the static
 * provideFromProvider, which resolves the provider and calls provideChecked to reject a null
 * result. The input is the type that AndroidModule_ProvideDeviceInfoCoreDependenciesFactory
 * builds.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.device_info.api.CoreDeviceInfoApi;
import belrevia.core.device_info.impl.di.DeviceInfoCoreDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideDeviceInfoApiFactory implements Factory<CoreDeviceInfoApi> {
  private final AndroidModule module;

  private final Provider<DeviceInfoCoreDependencies> dependenciesProvider;

  public AndroidModule_ProvideDeviceInfoApiFactory(AndroidModule module, Provider<DeviceInfoCoreDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static AndroidModule_ProvideDeviceInfoApiFactory create(AndroidModule module, Provider<DeviceInfoCoreDependencies> dependenciesProvider) {
    return new AndroidModule_ProvideDeviceInfoApiFactory(module, dependenciesProvider);
  }

  /**
   * Resolves the dependencies afresh on every call, so this factory reuses nothing from an earlier
   * get().
   */
  public static CoreDeviceInfoApi provideFromProvider(AndroidModule module, Provider<DeviceInfoCoreDependencies> dependenciesProvider) {
    return provideChecked(module, dependenciesProvider.get());
  }

  public static CoreDeviceInfoApi provideChecked(AndroidModule instance, DeviceInfoCoreDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideCoreDeviceInfoApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CoreDeviceInfoApi get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
