/*
 * Supplies RemoteDebugDataSource by passing a RemoteDebugApiService to the module's
 * provideRemoteDebugDataSource. The service comes from a provider that is resolved on each get()
 * through the static proxy, and the data source the module returns is null-checked but not stored.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.data.common.remotedebug.RemoteDebugApiService;
import com.bratevan.net.data.common.remotedebug.RemoteDebugDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideRemoteDebugDataSourceFactory implements Factory<RemoteDebugDataSource> {
  private final AndroidModule module;

  /**
   * Holds the provider rather than a service, so the service is obtained at get() time and not
   * when the factory is built.
   */
  private final Provider<RemoteDebugApiService> serviceProvider;

  public AndroidModule_ProvideRemoteDebugDataSourceFactory(AndroidModule module,
      Provider<RemoteDebugApiService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static AndroidModule_ProvideRemoteDebugDataSourceFactory create(AndroidModule module,
      Provider<RemoteDebugApiService> serviceProvider) {
    return new AndroidModule_ProvideRemoteDebugDataSourceFactory(module, serviceProvider);
  }

  @Override
  public RemoteDebugDataSource get() {
    return proxyProvideRemoteDebugDataSource(module, serviceProvider);
  }

  public static RemoteDebugDataSource proxyProvideRemoteDebugDataSource(AndroidModule instance,
      Provider<RemoteDebugApiService> serviceProvider) {
    // A null data source from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRemoteDebugDataSource(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteDebugDataSource provideRemoteDebugDataSource(AndroidModule instance,
      RemoteDebugApiService service) {
    return Preconditions.checkNotNull(instance.provideRemoteDebugDataSource(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
