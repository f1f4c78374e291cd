package com.bratevan.net.presentation.main.help.inquiry;

/**
 * Dagger calls these after construction; each writes one field directly, so those fields cannot be
 * private.
 */
public final class NewInquiryFragment_MembersInjector {
  private NewInquiryFragment_MembersInjector() {
  }

  public static void injectBindingsFactory(NewInquiryFragment instance, BindingsFactory bindingsFactory) {
    instance.bindingsFactory = bindingsFactory;
  }
}
