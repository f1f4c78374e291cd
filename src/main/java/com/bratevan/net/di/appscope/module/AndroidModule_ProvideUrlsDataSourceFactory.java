/*
 * Supplies UrlsDataSource from a Context and a CoreDeviceInfoApi through the module's
 * provideUrlsDataSource. Instances come from the public constructor, as the class declares no
 * create method. get() passes the stored providers to the static proxy, which resolves both on
 * every call and null-checks the result.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.bratevan.net.data.common.urls.UrlsDataSource;

import belrevia.core.device_info.api.CoreDeviceInfoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideUrlsDataSourceFactory implements Factory<UrlsDataSource> {
  private AndroidModule module;

  private Provider<Context> contextProvider;

  private Provider<CoreDeviceInfoApi> deviceInfoProvider;

  public AndroidModule_ProvideUrlsDataSourceFactory(AndroidModule module,
      Provider<Context> contextProvider, Provider<CoreDeviceInfoApi> deviceInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public UrlsDataSource get() {
    return proxyProvideUrlsDataSource(module, contextProvider, deviceInfoProvider);
  }

  public static UrlsDataSource proxyProvideUrlsDataSource(AndroidModule instance,
      Provider<Context> contextProvider, Provider<CoreDeviceInfoApi> deviceInfoProvider) {
    // The Context provider is resolved before the device info provider, following Java's
    // left-to-right argument order; a null UrlsDataSource throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideUrlsDataSource(contextProvider.get(), deviceInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UrlsDataSource provideUrlsDataSource(AndroidModule instance, Context context,
      CoreDeviceInfoApi deviceInfoApi) {
    return Preconditions.checkNotNull(instance.provideUrlsDataSource(context, deviceInfoApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
