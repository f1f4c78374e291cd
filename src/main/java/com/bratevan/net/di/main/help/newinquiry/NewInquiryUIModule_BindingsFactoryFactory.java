/*
 * Supplies the new-inquiry BindingsFactory by passing a fragment, a feature, a view-model
 * transformer and a news listener to the NewInquiryUIModule's createBindingsFactory. An instance
 * stores the module with four providers and resolves them on each get. The static methods accept
 * either providers or already-resolved values, so the same construction can run without an
 * instance. The module's result is null-checked on every path.
 */
package com.bratevan.net.di.main.help.newinquiry;

import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature;
import com.bratevan.net.presentation.main.help.inquiry.BindingsFactory;
import com.bratevan.net.presentation.main.help.inquiry.NewInquiryFragment;
import com.bratevan.net.presentation.main.help.inquiry.NewsListener;
import com.bratevan.net.presentation.main.help.inquiry.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Does not cache. Each get resolves all four providers and builds a new BindingsFactory. Reuse
 * depends on the DoubleCheck wrapper applied in the component.
 */
public final class NewInquiryUIModule_BindingsFactoryFactory implements Factory<BindingsFactory> {
  private final NewInquiryUIModule module;

  private final Provider<NewInquiryFragment> newInquiryFragmentProvider;

  private final Provider<NewInquiryFeature> newInquiryFeatureProvider;

  private final Provider<ViewModelTransformer> viewModelTransformerProvider;

  private final Provider<NewsListener> newsListenerProvider;

  /**
   * Stores the providers without resolving them, so creating this factory triggers no module
   * calls.
   */
  public NewInquiryUIModule_BindingsFactoryFactory(NewInquiryUIModule module,
      Provider<NewInquiryFragment> newInquiryFragmentProvider,
      Provider<NewInquiryFeature> newInquiryFeatureProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider,
      Provider<NewsListener> newsListenerProvider) {
    this.module = module;
    this.newInquiryFragmentProvider = newInquiryFragmentProvider;
    this.newInquiryFeatureProvider = newInquiryFeatureProvider;
    this.viewModelTransformerProvider = viewModelTransformerProvider;
    this.newsListenerProvider = newsListenerProvider;
  }

  public static NewInquiryUIModule_BindingsFactoryFactory create(NewInquiryUIModule module,
      Provider<NewInquiryFragment> newInquiryFragmentProvider,
      Provider<NewInquiryFeature> newInquiryFeatureProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider,
      Provider<NewsListener> newsListenerProvider) {
    return new NewInquiryUIModule_BindingsFactoryFactory(module, newInquiryFragmentProvider, newInquiryFeatureProvider, viewModelTransformerProvider, newsListenerProvider);
  }

  public static BindingsFactory provideBindingsFactory(NewInquiryUIModule instance,
      Provider<NewInquiryFragment> newInquiryFragmentProvider,
      Provider<NewInquiryFeature> newInquiryFeatureProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider,
      Provider<NewsListener> newsListenerProvider) {
    // Resolution order is fragment, feature, transformer, then listener. An exception from any
    // provider ends the call before the later providers or the module run.
    return proxyProvideBindingsFactory(instance, newInquiryFragmentProvider.get(), newInquiryFeatureProvider.get(), viewModelTransformerProvider.get(), newsListenerProvider.get());
  }

  public static BindingsFactory proxyProvideBindingsFactory(NewInquiryUIModule instance,
      NewInquiryFragment newInquiryFragment, NewInquiryFeature newInquiryFeature,
      ViewModelTransformer viewModelTransformer, NewsListener newsListener) {
    // Throws NullPointerException with this message if createBindingsFactory returns null.
    return Preconditions.checkNotNull(instance.createBindingsFactory(newInquiryFragment, newInquiryFeature, viewModelTransformer, newsListener), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BindingsFactory get() {
    return provideBindingsFactory(module, newInquiryFragmentProvider, newInquiryFeatureProvider, viewModelTransformerProvider, newsListenerProvider);
  }
}
