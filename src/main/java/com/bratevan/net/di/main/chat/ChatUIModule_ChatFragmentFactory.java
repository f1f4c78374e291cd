/*
 * Exposes ChatUIModule.provideFragment as a Factory for ChatFragment. Each get() calls the module
 * again with no caching and throws NullPointerException on null.
 */
package com.bratevan.net.di.main.chat;

import com.bratevan.net.presentation.main.chat.ChatFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatUIModule_ChatFragmentFactory implements Factory<ChatFragment> {
  private final ChatUIModule module;

  public ChatUIModule_ChatFragmentFactory(ChatUIModule module) {
    this.module = module;
  }

  @Override
  public ChatFragment get() {
    return provideInstance(module);
  }

  public static ChatUIModule_ChatFragmentFactory create(ChatUIModule module) {
    return new ChatUIModule_ChatFragmentFactory(module);
  }

  public static ChatFragment provideInstance(ChatUIModule module) {
    return proxyProvideChatFragment(module);
  }

  public static ChatFragment proxyProvideChatFragment(ChatUIModule instance) {
    // The module method is provideFragment, not provideChatFragment; only this proxy's name
    // follows the fragment type.
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
