/*
 * Supplies PrepareMsgToSupportMapper from NewInquiryModule.providePrepareMsgToSupportMapper, which
 * takes no inputs, so the factory holds only the module; get runs provideFromProvider, then
 * provideChecked.
 */
package com.bratevan.net.di.featuresscope.help.newinquiry;

import com.bratevan.net.models.mappers.main.help.inquiry.PrepareMsgToSupportMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewInquiryModule_ProvidePrepareMsgToSupportMapperFactory implements Factory<PrepareMsgToSupportMapper> {
  private final NewInquiryModule module;

  public NewInquiryModule_ProvidePrepareMsgToSupportMapperFactory(NewInquiryModule module) {
    this.module = module;
  }

  public static NewInquiryModule_ProvidePrepareMsgToSupportMapperFactory create(NewInquiryModule module) {
    return new NewInquiryModule_ProvidePrepareMsgToSupportMapperFactory(module);
  }

  public static PrepareMsgToSupportMapper provideFromProvider(NewInquiryModule module) {
    return provideChecked(module);
  }

  public static PrepareMsgToSupportMapper provideChecked(NewInquiryModule instance) {
    // A null mapper from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePrepareMsgToSupportMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PrepareMsgToSupportMapper get() {
    // The module is called on every get; the single shared mapper comes from the component's
    // DoubleCheck wrapper.
    return provideFromProvider(module);
  }
}
