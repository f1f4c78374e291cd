/*
 * Supplies a ChatStringResourcesProvider by resolving a ContextHolder and passing it to
 * AppModule.provideChatStringResourcesProvider. A call to get() goes to provideInjected, which
 * asks the stored provider. provideChecked then calls the module and rejects a null result. Each
 * get() repeats both steps.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.chat.ChatStringResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideChatStringResourcesProviderFactory implements Factory<ChatStringResourcesProvider> {
  private final AppModule module;
  private final Provider<ContextHolder> contextHolderProvider;

  public AppModule_ProvideChatStringResourcesProviderFactory(AppModule module,
      Provider<ContextHolder> contextHolderProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
  }

  public static AppModule_ProvideChatStringResourcesProviderFactory create(AppModule module,
      Provider<ContextHolder> contextHolderProvider) {
    return new AppModule_ProvideChatStringResourcesProviderFactory(module, contextHolderProvider);
  }

  public static ChatStringResourcesProvider provideInjected(AppModule module,
      Provider<ContextHolder> contextHolderProvider) {
    // The ContextHolder is taken from its provider on each call. Whether the holder is new or
    // shared depends on that provider, not on this class.
    return provideChecked(module, contextHolderProvider.get());
  }

  public static ChatStringResourcesProvider provideChecked(AppModule module,
      ContextHolder contextHolder) {
    // A null from the module becomes a NullPointerException with this message, so callers get
    // either a provider object or an exception.
    return Preconditions.checkNotNull(module.provideChatStringResourcesProvider(contextHolder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChatStringResourcesProvider get() {
    return provideInjected(module, contextHolderProvider);
  }
}
