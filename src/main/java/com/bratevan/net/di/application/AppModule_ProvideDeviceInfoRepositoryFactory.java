/*
 * Dagger factory behind the DeviceInfoRepository binding; it combines a DeviceInfoApiService and a
 * DeviceInfoDataStore, each obtained from its own provider. get hands both providers to
 * provideFromProvider, which resolves them. The results then go through provideChecked to
 * AppModule.provideDeviceInfoRepository. Nothing is cached, so every get resolves both providers
 * afresh.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.data.deviceinfo.DeviceInfoApiService;
import com.bratevan.net.data.deviceinfo.DeviceInfoDataStore;
import com.bratevan.net.repositories.deviceinfo.DeviceInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceInfoRepositoryFactory implements Factory<DeviceInfoRepository> {
  private final AppModule module;

  private final Provider<DeviceInfoApiService> deviceInfoApiServiceProvider;

  /**
   * Holding providers rather than instances defers building each dependency until get is called.
   */
  private final Provider<DeviceInfoDataStore> deviceInfoDataStoreProvider;

  public AppModule_ProvideDeviceInfoRepositoryFactory(AppModule module, Provider<DeviceInfoApiService> deviceInfoApiServiceProvider, Provider<DeviceInfoDataStore> deviceInfoDataStoreProvider) {
    this.module = module;
    this.deviceInfoApiServiceProvider = deviceInfoApiServiceProvider;
    this.deviceInfoDataStoreProvider = deviceInfoDataStoreProvider;
  }

  public static AppModule_ProvideDeviceInfoRepositoryFactory create(AppModule module, Provider<DeviceInfoApiService> deviceInfoApiServiceProvider, Provider<DeviceInfoDataStore> deviceInfoDataStoreProvider) {
    return new AppModule_ProvideDeviceInfoRepositoryFactory(module, deviceInfoApiServiceProvider, deviceInfoDataStoreProvider);
  }

  public static DeviceInfoRepository provideFromProvider(AppModule module, Provider<DeviceInfoApiService> deviceInfoApiServiceProvider, Provider<DeviceInfoDataStore> deviceInfoDataStoreProvider) {
    // Java evaluates arguments left to right, so the API service is resolved before the data
    // store. If the first throws, the second is never requested.
    return provideChecked(module, deviceInfoApiServiceProvider.get(), deviceInfoDataStoreProvider.get());
  }

  public static DeviceInfoRepository provideChecked(AppModule instance, DeviceInfoApiService deviceInfoApiService, DeviceInfoDataStore deviceInfoDataStore) {
    // A null repository from the module becomes a NullPointerException with the shown message.
    return Preconditions.checkNotNull(instance.provideDeviceInfoRepository(deviceInfoApiService, deviceInfoDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceInfoRepository get() {
    return provideFromProvider(module, deviceInfoApiServiceProvider, deviceInfoDataStoreProvider);
  }
}
