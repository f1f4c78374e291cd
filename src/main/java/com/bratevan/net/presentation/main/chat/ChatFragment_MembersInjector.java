package com.bratevan.net.presentation.main.chat;

/**
 * Dagger calls these after construction; each writes one field directly, so those fields cannot be
 * private.
 */
public final class ChatFragment_MembersInjector {
  private ChatFragment_MembersInjector() {
  }

  public static void injectBindingsFactory(ChatFragment instance, BindingsFactory bindingsFactory) {
    instance.bindingsFactory = bindingsFactory;
  }
}
