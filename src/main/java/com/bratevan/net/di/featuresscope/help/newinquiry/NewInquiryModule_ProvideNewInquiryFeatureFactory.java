/*
 * Supplies NewInquiryFeature by handing the repository from its provider to
 * NewInquiryModule.provideNewInquiryFeature; get runs provideFromProvider, which resolves the
 * repository and calls provideChecked.
 */
package com.bratevan.net.di.featuresscope.help.newinquiry;

import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature;
import com.bratevan.net.repositories.main.help.NewInquiryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewInquiryModule_ProvideNewInquiryFeatureFactory implements Factory<NewInquiryFeature> {
  private final NewInquiryModule module;

  /**
   * This provider is resolved on each get, so building the factory creates no repository.
   */
  private final Provider<NewInquiryRepository> repositoryProvider;

  public NewInquiryModule_ProvideNewInquiryFeatureFactory(NewInquiryModule module, Provider<NewInquiryRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static NewInquiryModule_ProvideNewInquiryFeatureFactory create(NewInquiryModule module, Provider<NewInquiryRepository> repositoryProvider) {
    return new NewInquiryModule_ProvideNewInquiryFeatureFactory(module, repositoryProvider);
  }

  public static NewInquiryFeature provideFromProvider(NewInquiryModule module, Provider<NewInquiryRepository> repositoryProvider) {
    return provideChecked(module, repositoryProvider.get());
  }

  public static NewInquiryFeature provideChecked(NewInquiryModule instance, NewInquiryRepository repository) {
    // A null feature from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNewInquiryFeature(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewInquiryFeature get() {
    // Every call asks the repository provider again and calls the module anew; the component's
    // DoubleCheck wrapper is what keeps one feature.
    return provideFromProvider(module, repositoryProvider);
  }
}
