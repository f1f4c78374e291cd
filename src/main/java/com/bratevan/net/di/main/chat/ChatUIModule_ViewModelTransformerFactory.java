/*
 * Adapts ChatUIModule.provideViewModelTransformer to the Factory interface so a component can
 * request a ViewModelTransformer. The module takes no arguments, and each get() invokes it again.
 * Any sharing comes from a wrapper, such as the DoubleCheck in DaggerChatUIComponent.
 */
package com.bratevan.net.di.main.chat;

import com.bratevan.net.presentation.main.chat.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatUIModule_ViewModelTransformerFactory implements Factory<ViewModelTransformer> {
  private final ChatUIModule module;

  public ChatUIModule_ViewModelTransformerFactory(ChatUIModule module) {
    this.module = module;
  }

  @Override
  public ViewModelTransformer get() {
    return provideInstance(module);
  }

  public static ChatUIModule_ViewModelTransformerFactory create(ChatUIModule module) {
    return new ChatUIModule_ViewModelTransformerFactory(module);
  }

  public static ViewModelTransformer provideInstance(ChatUIModule module) {
    return proxyProvideViewModelTransformer(module);
  }

  public static ViewModelTransformer proxyProvideViewModelTransformer(ChatUIModule instance) {
    // A null transformer triggers NullPointerException here.
    return Preconditions.checkNotNull(instance.provideViewModelTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
