/*
 * Supplies ChatImageUrlFactory by passing the NetworkHostDataStore from its provider to
 * InnerNotificationsModule.createChatImageUrlFactory. get calls provideFromProvider, which
 * resolves the store and hands it to provideChecked for the module call and the null check.
 */
package com.bratevan.net.di.innernotification;

import com.bratevan.net.data.chat.ChatImageUrlFactory;

import belrevia.core.utils.data.hosts.NetworkHostDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InnerNotificationsModule_ProvideChatImageUrlFactoryFactory implements Factory<ChatImageUrlFactory> {
  private final InnerNotificationsModule module;

  /**
   * This is kept as a provider so the host store is looked up at each get, not when the factory is
   * built.
   */
  private final Provider<NetworkHostDataStore> networkHostDataStoreProvider;

  public InnerNotificationsModule_ProvideChatImageUrlFactoryFactory(InnerNotificationsModule module, Provider<NetworkHostDataStore> networkHostDataStoreProvider) {
    this.module = module;
    this.networkHostDataStoreProvider = networkHostDataStoreProvider;
  }

  public static InnerNotificationsModule_ProvideChatImageUrlFactoryFactory create(InnerNotificationsModule module, Provider<NetworkHostDataStore> networkHostDataStoreProvider) {
    return new InnerNotificationsModule_ProvideChatImageUrlFactoryFactory(module, networkHostDataStoreProvider);
  }

  public static ChatImageUrlFactory provideFromProvider(InnerNotificationsModule module, Provider<NetworkHostDataStore> networkHostDataStoreProvider) {
    return provideChecked(module, networkHostDataStoreProvider.get());
  }

  public static ChatImageUrlFactory provideChecked(InnerNotificationsModule instance, NetworkHostDataStore networkHostDataStore) {
    // The module method called here is createChatImageUrlFactory; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createChatImageUrlFactory(networkHostDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChatImageUrlFactory get() {
    // Nothing is cached, so each get builds through the module again.
    return provideFromProvider(module, networkHostDataStoreProvider);
  }
}
