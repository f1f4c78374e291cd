/*
 * Supplies DeviceInfoFeatureApi by resolving the DeviceInfoFeatureDependencies provider and
 * calling the module's provideDeviceInfoFeatureApi. The path is get() to provideFromProvider to
 * provideChecked, and a null from the module is rejected with a NullPointerException.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.device_info.api.domain.DeviceInfoFeatureApi;
import belrevia.feature.device_info.impl.di.DeviceInfoFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceInfoModule_ProvideDeviceInfoFeatureApiFactory implements Factory<DeviceInfoFeatureApi> {
  private final DeviceInfoModule module;

  /**
   * Asked for a value on every get(), never read at construction.
   */
  private final Provider<DeviceInfoFeatureDependencies> dependenciesProvider;

  public DeviceInfoModule_ProvideDeviceInfoFeatureApiFactory(DeviceInfoModule module, Provider<DeviceInfoFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static DeviceInfoModule_ProvideDeviceInfoFeatureApiFactory create(DeviceInfoModule module, Provider<DeviceInfoFeatureDependencies> dependenciesProvider) {
    return new DeviceInfoModule_ProvideDeviceInfoFeatureApiFactory(module, dependenciesProvider);
  }

  /**
   * Separates the provider lookup from the null-checked module call.
   */
  public static DeviceInfoFeatureApi provideFromProvider(DeviceInfoModule module, Provider<DeviceInfoFeatureDependencies> dependenciesProvider) {
    return provideChecked(module, dependenciesProvider.get());
  }

  public static DeviceInfoFeatureApi provideChecked(DeviceInfoModule instance, DeviceInfoFeatureDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideDeviceInfoFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call reaches createComponent again through the module; nothing is kept between calls.
   */
  @Override
  public DeviceInfoFeatureApi get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
