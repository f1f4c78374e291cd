/*
 * Supplies an inquiry NewsListener by calling the NewInquiryUIModule's provideNewsListener on each
 * get. A null result becomes a NullPointerException. The factory keeps no cache; the component
 * wraps it in DoubleCheck, so the module is called once there.
 */
package com.bratevan.net.di.main.help.newinquiry;

import com.bratevan.net.presentation.main.help.inquiry.NewsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewInquiryUIModule_NewsListenerFactory implements Factory<NewsListener> {
  private final NewInquiryUIModule module;

  public NewInquiryUIModule_NewsListenerFactory(NewInquiryUIModule module) {
    this.module = module;
  }

  public static NewInquiryUIModule_NewsListenerFactory create(NewInquiryUIModule module) {
    return new NewInquiryUIModule_NewsListenerFactory(module);
  }

  public static NewsListener provideNewsListener(NewInquiryUIModule instance) {
    return proxyProvideNewsListener(instance);
  }

  public static NewsListener proxyProvideNewsListener(NewInquiryUIModule instance) {
    return Preconditions.checkNotNull(instance.provideNewsListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewsListener get() {
    return provideNewsListener(module);
  }
}
