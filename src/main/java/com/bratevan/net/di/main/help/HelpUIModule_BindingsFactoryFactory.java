/*
 * Supplies a BindingsFactory by asking the HelpUIModule to build one from a fragment, a feature, a
 * view-model transformer and a news listener. An instance holds the module and four providers, and
 * get resolves each provider and hands the results to the module. The static methods let a caller
 * skip the instance by passing providers or ready-made values. Every path ends in a null check, so
 * a null from the module surfaces as a NullPointerException rather than as a null binding.
 */
package com.bratevan.net.di.main.help;

import com.bratevan.net.features.main.help.HelpFeature;
import com.bratevan.net.presentation.main.help.BindingsFactory;
import com.bratevan.net.presentation.main.help.HelpFragment;
import com.bratevan.net.presentation.main.help.NewsListener;
import com.bratevan.net.presentation.main.help.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing here caches: each get resolves the four providers and calls the module again.
 * Single-instance behaviour comes only from the DoubleCheck wrapper the component places around
 * this factory.
 */
public final class HelpUIModule_BindingsFactoryFactory implements Factory<BindingsFactory> {
  private final HelpUIModule module;

  private final Provider<HelpFragment> helpFragmentProvider;

  private final Provider<HelpFeature> helpFeatureProvider;

  private final Provider<ViewModelTransformer> viewModelTransformerProvider;

  private final Provider<NewsListener> newsListenerProvider;

  public HelpUIModule_BindingsFactoryFactory(HelpUIModule module,
      Provider<HelpFragment> helpFragmentProvider, Provider<HelpFeature> helpFeatureProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider,
      Provider<NewsListener> newsListenerProvider) {
    this.module = module;
    this.helpFragmentProvider = helpFragmentProvider;
    this.helpFeatureProvider = helpFeatureProvider;
    this.viewModelTransformerProvider = viewModelTransformerProvider;
    this.newsListenerProvider = newsListenerProvider;
  }

  public static HelpUIModule_BindingsFactoryFactory create(HelpUIModule module,
      Provider<HelpFragment> helpFragmentProvider, Provider<HelpFeature> helpFeatureProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider,
      Provider<NewsListener> newsListenerProvider) {
    return new HelpUIModule_BindingsFactoryFactory(module, helpFragmentProvider, helpFeatureProvider, viewModelTransformerProvider, newsListenerProvider);
  }

  public static BindingsFactory provideBindingsFactory(HelpUIModule instance,
      Provider<HelpFragment> helpFragmentProvider, Provider<HelpFeature> helpFeatureProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider,
      Provider<NewsListener> newsListenerProvider) {
    // Providers are resolved left to right: fragment, feature, transformer, listener. If one
    // throws, the later ones are never asked and the module is not called.
    return proxyProvideBindingsFactory(instance, helpFragmentProvider.get(), helpFeatureProvider.get(), viewModelTransformerProvider.get(), newsListenerProvider.get());
  }

  public static BindingsFactory proxyProvideBindingsFactory(HelpUIModule instance,
      HelpFragment helpFragment, HelpFeature helpFeature,
      ViewModelTransformer viewModelTransformer, NewsListener newsListener) {
    // The module's createBindingsFactory must not return null; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createBindingsFactory(helpFragment, helpFeature, viewModelTransformer, newsListener), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BindingsFactory get() {
    return provideBindingsFactory(module, helpFragmentProvider, helpFeatureProvider, viewModelTransformerProvider, newsListenerProvider);
  }
}
