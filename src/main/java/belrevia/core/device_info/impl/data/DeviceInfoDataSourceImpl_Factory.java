/*
 * Creates a DeviceInfoDataSourceImpl on every get(), fetching a fresh Context from the stored
 * provider each time, so each call yields a new instance unless a caching provider wraps this
 * factory, as DaggerDeviceInfoCoreComponent does.
 */
package belrevia.core.device_info.impl.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoDataSourceImpl_Factory implements Factory<DeviceInfoDataSourceImpl> {
  private final Provider<Context> contextProvider;

  public DeviceInfoDataSourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfoDataSourceImpl get() {
    return provideInstance(contextProvider);
  }

  public static DeviceInfoDataSourceImpl_Factory create(Provider<Context> contextProvider) {
    return new DeviceInfoDataSourceImpl_Factory(contextProvider);
  }

  /**
   * get() delegates here; this is usable without a factory instance.
   */
  public static DeviceInfoDataSourceImpl provideInstance(Provider<Context> contextProvider) {
    return new DeviceInfoDataSourceImpl(contextProvider.get());
  }
}
