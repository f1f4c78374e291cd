/*
 * Turns a ContextHolder into a ProfileStringResourcesProvider by way of ChatModule. get() forwards
 * to provideInstance, which resolves the holder and calls the static proxy. The proxy checks the
 * module's result for null. The static methods allow the same construction with an explicit
 * module, with or without a provider.
 */
package com.bratevan.net.di.featuresscope.chat;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.main.profile.ProfileStringResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ProfileStringResourcesProvider from ChatModule through
 * createProfileStringResourcesProvider, handing it the ContextHolder. Each get() resolves the
 * holder again.
 */
public final class ChatModule_ProvideProfileStringResourcesProvideFactory implements Factory<ProfileStringResourcesProvider> {
  private final ChatModule module;

  /**
   * Kept as a Provider so the holder is looked up at call time, not when the factory is built.
   */
  private final Provider<ContextHolder> contextHolderProvider;

  public ChatModule_ProvideProfileStringResourcesProvideFactory(ChatModule module,
      Provider<ContextHolder> contextHolderProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
  }

  @Override
  public ProfileStringResourcesProvider get() {
    return provideInstance(module, contextHolderProvider);
  }

  public static ChatModule_ProvideProfileStringResourcesProvideFactory create(ChatModule module,
      Provider<ContextHolder> contextHolderProvider) {
    return new ChatModule_ProvideProfileStringResourcesProvideFactory(module, contextHolderProvider);
  }

  public static ProfileStringResourcesProvider provideInstance(ChatModule module,
      Provider<ContextHolder> contextHolderProvider) {
    return proxyProvideProfileStringResourcesProvide(module, contextHolderProvider.get());
  }

  public static ProfileStringResourcesProvider proxyProvideProfileStringResourcesProvide(
      ChatModule instance, ContextHolder contextHolder) {
    // The module method invoked is createProfileStringResourcesProvider. A null return throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createProfileStringResourcesProvider(contextHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
