package com.bratevan.net.presentation.main.help;

/**
 * Dagger calls these after construction; each writes one field directly, so those fields cannot be
 * private.
 */
public final class HelpFragment_MembersInjector {
  private HelpFragment_MembersInjector() {
  }

  public static void injectBindingsFactory(HelpFragment instance, BindingsFactory bindingsFactory) {
    instance.bindingsFactory = bindingsFactory;
  }
}
