/*
 * Supplies a NewInquiryFragment by calling the NewInquiryUIModule's getFragment on every get, with
 * no caching of its own. A null result becomes a NullPointerException carrying the message shown.
 * The static forms give the same result from a module alone. The component passes this factory
 * uncached into the BindingsFactory factory.
 */
package com.bratevan.net.di.main.help.newinquiry;

import com.bratevan.net.presentation.main.help.inquiry.NewInquiryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewInquiryUIModule_NewInquiryFragmentFactory implements Factory<NewInquiryFragment> {
  private final NewInquiryUIModule module;

  public NewInquiryUIModule_NewInquiryFragmentFactory(NewInquiryUIModule module) {
    this.module = module;
  }

  public static NewInquiryUIModule_NewInquiryFragmentFactory create(NewInquiryUIModule module) {
    return new NewInquiryUIModule_NewInquiryFragmentFactory(module);
  }

  public static NewInquiryFragment provideNewInquiryFragment(NewInquiryUIModule instance) {
    return proxyProvideNewInquiryFragment(instance);
  }

  public static NewInquiryFragment proxyProvideNewInquiryFragment(NewInquiryUIModule instance) {
    return Preconditions.checkNotNull(instance.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewInquiryFragment get() {
    return provideNewInquiryFragment(module);
  }
}
