/*
 * Supplies an inquiry ViewModelTransformer by calling the NewInquiryUIModule's
 * provideViewModelTransformer on each get. A null result becomes a NullPointerException carrying
 * the message shown. Nothing here caches the value. The component wraps the factory in
 * DoubleCheck, so one transformer is shared per component.
 */
package com.bratevan.net.di.main.help.newinquiry;

import com.bratevan.net.presentation.main.help.inquiry.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewInquiryUIModule_ViewModelTransformerFactory implements Factory<ViewModelTransformer> {
  private final NewInquiryUIModule module;

  public NewInquiryUIModule_ViewModelTransformerFactory(NewInquiryUIModule module) {
    this.module = module;
  }

  public static NewInquiryUIModule_ViewModelTransformerFactory create(NewInquiryUIModule module) {
    return new NewInquiryUIModule_ViewModelTransformerFactory(module);
  }

  public static ViewModelTransformer provideViewModelTransformer(NewInquiryUIModule instance) {
    return proxyProvideViewModelTransformer(instance);
  }

  public static ViewModelTransformer proxyProvideViewModelTransformer(NewInquiryUIModule instance) {
    return Preconditions.checkNotNull(instance.provideViewModelTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModelTransformer get() {
    return provideViewModelTransformer(module);
  }
}
