/*
 * Dagger factory behind the DeviceInfoDataStore binding, which
 * AppModule.provideDeviceInfoDataStore builds from a Context taken from the injected provider. get
 * delegates to the static provideFromProvider, which resolves the context and then calls
 * provideChecked.
 */
package com.bratevan.net.di.application;

import android.content.Context;

import com.bratevan.net.data.deviceinfo.DeviceInfoDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceInfoDataStoreFactory implements Factory<DeviceInfoDataStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDeviceInfoDataStoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideDeviceInfoDataStoreFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDeviceInfoDataStoreFactory(module, contextProvider);
  }

  public static DeviceInfoDataStore provideFromProvider(AppModule module, Provider<Context> contextProvider) {
    // The provider is resolved before the module runs, so a failure building the Context surfaces
    // here rather than inside provideDeviceInfoDataStore.
    return provideChecked(module, contextProvider.get());
  }

  public static DeviceInfoDataStore provideChecked(AppModule instance, Context context) {
    // checkNotNull rejects a null store with a NullPointerException, since the binding is not
    // declared @Nullable.
    return Preconditions.checkNotNull(instance.provideDeviceInfoDataStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceInfoDataStore get() {
    return provideFromProvider(module, contextProvider);
  }
}
