/*
 * Supplies PushNotificationChannelsDataStore by giving a ContextHolder to the module's
 * providePushNotificationChannelsDataStore. The constructor and create store the module and holder
 * provider unchanged. get() passes them to the static proxy, which resolves the holder and checks
 * the module's result, and each get() repeats both steps because no instance is kept here.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidePushNotificationChannelsDataStoreFactory implements Factory<PushNotificationChannelsDataStore> {
  private final AndroidModule module;

  private final Provider<ContextHolder> holderProvider;

  public AndroidModule_ProvidePushNotificationChannelsDataStoreFactory(AndroidModule module,
      Provider<ContextHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  @Override
  public PushNotificationChannelsDataStore get() {
    return proxyProvidePushNotificationChannelsDataStore(module, holderProvider);
  }

  public static AndroidModule_ProvidePushNotificationChannelsDataStoreFactory create(
      AndroidModule module, Provider<ContextHolder> holderProvider) {
    return new AndroidModule_ProvidePushNotificationChannelsDataStoreFactory(module, holderProvider);
  }

  public static PushNotificationChannelsDataStore proxyProvidePushNotificationChannelsDataStore(
      AndroidModule instance, Provider<ContextHolder> holderProvider) {
    // The holder is looked up before the module runs; any exception from that lookup propagates
    // and the module is not called. A null data store throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providePushNotificationChannelsDataStore(holderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PushNotificationChannelsDataStore providePushNotificationChannelsDataStore(
      AndroidModule instance, ContextHolder holder) {
    return Preconditions.checkNotNull(instance.providePushNotificationChannelsDataStore(holder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
