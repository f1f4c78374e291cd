/*
 * Builds a RemoteDebugDataSource from a RemoteDebugApiService. Each get() pulls the service from
 * its provider, then hands it to the module through the proxy method, which checks the result for
 * null. Nothing is cached between calls, so the module decides whether repeated requests share a
 * data source.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.data.common.remotedebug.RemoteDebugApiService;
import com.bratevan.net.data.common.remotedebug.RemoteDebugDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRemoteDebugDataSourceFactory implements Factory<RemoteDebugDataSource> {
  private final AppModule module;

  /**
   * Supplies the API service lazily, so the service does not have to be constructible when this
   * factory is created.
   */
  private final Provider<RemoteDebugApiService> remoteDebugApiServiceProvider;

  public AppModule_ProvideRemoteDebugDataSourceFactory(AppModule module,
      Provider<RemoteDebugApiService> remoteDebugApiServiceProvider) {
    this.module = module;
    this.remoteDebugApiServiceProvider = remoteDebugApiServiceProvider;
  }

  @Override
  public RemoteDebugDataSource get() {
    return provideInstance(module, remoteDebugApiServiceProvider);
  }

  public static RemoteDebugDataSource provideInstance(AppModule module,
      Provider<RemoteDebugApiService> remoteDebugApiServiceProvider) {
    // Resolves the service first; an exception from its provider propagates and the module is not
    // called.
    return proxyProvideRemoteDebugDataSource(module, remoteDebugApiServiceProvider.get());
  }

  public static AppModule_ProvideRemoteDebugDataSourceFactory create(AppModule module,
      Provider<RemoteDebugApiService> remoteDebugApiServiceProvider) {
    return new AppModule_ProvideRemoteDebugDataSourceFactory(module, remoteDebugApiServiceProvider);
  }

  public static RemoteDebugDataSource proxyProvideRemoteDebugDataSource(AppModule instance,
      RemoteDebugApiService remoteDebugApiService) {
    // A null return from the module is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideRemoteDebugDataSource(remoteDebugApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
