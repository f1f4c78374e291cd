/*
 * Adapts ChatUIModule.provideVoicesViewModelTransformer to Dagger's Factory interface for
 * VoicesViewModelTransformer. create and the constructor only store the module. The module itself
 * is called on each get(), through provideInstance and proxyProvideVoicesViewModelTransformer,
 * with no caching in between.
 */
package com.bratevan.net.di.main.chat;

import com.bratevan.net.presentation.main.chat.voices.VoicesViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatUIModule_VoicesViewModelTransformerFactory implements Factory<VoicesViewModelTransformer> {
  private final ChatUIModule module;

  public ChatUIModule_VoicesViewModelTransformerFactory(ChatUIModule module) {
    this.module = module;
  }

  @Override
  public VoicesViewModelTransformer get() {
    return provideInstance(module);
  }

  public static ChatUIModule_VoicesViewModelTransformerFactory create(ChatUIModule module) {
    return new ChatUIModule_VoicesViewModelTransformerFactory(module);
  }

  public static VoicesViewModelTransformer provideInstance(ChatUIModule module) {
    return proxyProvideVoicesViewModelTransformer(module);
  }

  public static VoicesViewModelTransformer proxyProvideVoicesViewModelTransformer(
      ChatUIModule instance) {
    // NullPointerException with this message replaces a null transformer, so the failure points at
    // the module binding.
    return Preconditions.checkNotNull(instance.provideVoicesViewModelTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
