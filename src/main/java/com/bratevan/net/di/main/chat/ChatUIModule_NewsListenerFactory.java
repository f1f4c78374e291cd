/*
 * Turns ChatUIModule.provideNewsListener into a Dagger Factory. Without a scoping wrapper, every
 * get() calls the module anew. DaggerChatUIComponent wraps it in DoubleCheck, so within that
 * component one listener is shared.
 */
package com.bratevan.net.di.main.chat;

import com.bratevan.net.presentation.main.chat.NewsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatUIModule_NewsListenerFactory implements Factory<NewsListener> {
  private final ChatUIModule module;

  public ChatUIModule_NewsListenerFactory(ChatUIModule module) {
    this.module = module;
  }

  @Override
  public NewsListener get() {
    return provideInstance(module);
  }

  public static ChatUIModule_NewsListenerFactory create(ChatUIModule module) {
    return new ChatUIModule_NewsListenerFactory(module);
  }

  public static NewsListener provideInstance(ChatUIModule module) {
    return proxyProvideNewsListener(module);
  }

  public static NewsListener proxyProvideNewsListener(ChatUIModule instance) {
    // Rejects a null listener with NullPointerException before any consumer can hold it.
    return Preconditions.checkNotNull(instance.provideNewsListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
