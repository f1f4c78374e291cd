/*
 * Supplies a ChatMediaFeature from ChatModule.createChatMediaFeature, which needs no inputs, so
 * the factory carries only the module. Every get() invokes the module method anew and turns a null
 * result into a NullPointerException.
 */
package com.bratevan.net.di.featuresscope.chat;

import com.bratevan.net.features.main.chat.media.ChatMediaFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideChatMediaFeatureFactory implements Factory<ChatMediaFeature> {
  private final ChatModule module;

  public ChatModule_ProvideChatMediaFeatureFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatMediaFeature get() {
    return provideInstance(module);
  }

  public static ChatModule_ProvideChatMediaFeatureFactory create(ChatModule module) {
    return new ChatModule_ProvideChatMediaFeatureFactory(module);
  }

  public static ChatMediaFeature provideInstance(ChatModule module) {
    return proxyProvideChatMediaFeature(module);
  }

  /**
   * Takes the module as a parameter, so this static path can be used without constructing the
   * factory.
   */
  public static ChatMediaFeature proxyProvideChatMediaFeature(ChatModule instance) {
    return Preconditions.checkNotNull(instance.createChatMediaFeature(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
