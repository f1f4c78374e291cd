/*
 * Supplies ChatImageUrlFactory for injection. It reads a NetworkHostDataStore from its provider
 * and passes it to UserModule.createChatImageUrlFactory. A null return throws
 * NullPointerException. No instance is kept between calls.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.data.chat.ChatImageUrlFactory;

import belrevia.core.utils.data.hosts.NetworkHostDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideChatImageUrlFactoryFactory implements Factory<ChatImageUrlFactory> {
  private final UserModule module;

  private final Provider<NetworkHostDataStore> networkHostDataStoreProvider;

  public UserModule_ProvideChatImageUrlFactoryFactory(UserModule module, Provider<NetworkHostDataStore> networkHostDataStoreProvider) {
    this.module = module;
    this.networkHostDataStoreProvider = networkHostDataStoreProvider;
  }

  public static UserModule_ProvideChatImageUrlFactoryFactory create(UserModule module, Provider<NetworkHostDataStore> networkHostDataStoreProvider) {
    return new UserModule_ProvideChatImageUrlFactoryFactory(module, networkHostDataStoreProvider);
  }

  public static ChatImageUrlFactory provideFromProvider(UserModule module, Provider<NetworkHostDataStore> networkHostDataStoreProvider) {
    // The host data store provider is read on every call.
    return provideChecked(module, networkHostDataStoreProvider.get());
  }

  public static ChatImageUrlFactory provideChecked(UserModule instance, NetworkHostDataStore networkHostDataStore) {
    // The binding comes from createChatImageUrlFactory; checkNotNull rejects a null result with
    // this message.
    return Preconditions.checkNotNull(instance.createChatImageUrlFactory(networkHostDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChatImageUrlFactory get() {
    return provideFromProvider(module, networkHostDataStoreProvider);
  }
}
