/*
 * Creates a PushNotificationChannelsDataStore on demand by obtaining a ContextHolder and passing
 * it to the module's provider method. get() delegates to the static provideInstance(), which
 * resolves the holder and calls the proxy method. No instance is kept, so each get() asks the
 * module again.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePushNotificationChannelsDataStoreFactory implements Factory<PushNotificationChannelsDataStore> {
  private final AppModule module;

  /**
   * Dependency supplier for the holder, read at call time; the factory stores the supplier, never
   * the holder itself.
   */
  private final Provider<ContextHolder> contextHolderProvider;

  public AppModule_ProvidePushNotificationChannelsDataStoreFactory(AppModule module,
      Provider<ContextHolder> contextHolderProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
  }

  @Override
  public PushNotificationChannelsDataStore get() {
    return provideInstance(module, contextHolderProvider);
  }

  public static PushNotificationChannelsDataStore provideInstance(AppModule module,
      Provider<ContextHolder> contextHolderProvider) {
    // Resolves the holder before the module call; the holder provider's own scoping decides
    // whether the same holder comes back each time.
    return proxyProvidePushNotificationChannelsDataStore(module, contextHolderProvider.get());
  }

  public static AppModule_ProvidePushNotificationChannelsDataStoreFactory create(AppModule module,
      Provider<ContextHolder> contextHolderProvider) {
    return new AppModule_ProvidePushNotificationChannelsDataStoreFactory(module, contextHolderProvider);
  }

  public static PushNotificationChannelsDataStore proxyProvidePushNotificationChannelsDataStore(
      AppModule instance, ContextHolder holder) {
    // Rejects a null data store from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePushNotificationChannelsDataStore(holder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
