/*
 * Supplies DeviceAccountsFeatureApi through the module's provideDeviceAccountsFeatureApi, which
 * initialises a component holder before reading the API from it. get() runs provideFromProvider,
 * which resolves the dependencies provider and calls provideChecked; a null API causes a
 * NullPointerException with the fixed message.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.device_accounts.api.DeviceAccountsFeatureApi;
import belrevia.feature.device_accounts.impl.di.DeviceAccountsFeatureDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceAccountsModule_ProvideDeviceAccountsFeatureApiFactory implements Factory<DeviceAccountsFeatureApi> {
  private final DeviceAccountsModule module;

  private final Provider<DeviceAccountsFeatureDependencies> dependenciesProvider;

  public DeviceAccountsModule_ProvideDeviceAccountsFeatureApiFactory(DeviceAccountsModule module, Provider<DeviceAccountsFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static DeviceAccountsModule_ProvideDeviceAccountsFeatureApiFactory create(DeviceAccountsModule module, Provider<DeviceAccountsFeatureDependencies> dependenciesProvider) {
    return new DeviceAccountsModule_ProvideDeviceAccountsFeatureApiFactory(module, dependenciesProvider);
  }

  /**
   * The provider is resolved first; its value reaches the holder's init through the module method.
   */
  public static DeviceAccountsFeatureApi provideFromProvider(DeviceAccountsModule module, Provider<DeviceAccountsFeatureDependencies> dependenciesProvider) {
    return provideChecked(module, dependenciesProvider.get());
  }

  /**
   * Usable without a factory instance when the dependencies are already at hand.
   */
  public static DeviceAccountsFeatureApi provideChecked(DeviceAccountsModule instance, DeviceAccountsFeatureDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideDeviceAccountsFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Every get() repeats the provider lookup and the holder's init-then-get sequence.
   */
  @Override
  public DeviceAccountsFeatureApi get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
