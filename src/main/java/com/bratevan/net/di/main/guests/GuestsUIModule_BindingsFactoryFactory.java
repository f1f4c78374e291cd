/*
 * Builds a BindingsFactory for the guests screen from four inputs held as providers: the fragment
 * as view, the feature, the view model transformer and the news listener. On each get, the
 * providers are resolved in that order and the values are passed to
 * GuestsUIModule.createBindingsFactory, and a null result throws NullPointerException. Because
 * only providers are held, nothing is resolved until get.
 */
package com.bratevan.net.di.main.guests;

import com.bratevan.net.features.main.guests.GuestsFeature;
import com.bratevan.net.presentation.main.guests.BindingsFactory;
import com.bratevan.net.presentation.main.guests.GuestsFragment;
import com.bratevan.net.presentation.main.guests.NewsListener;
import com.bratevan.net.presentation.main.guests.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GuestsUIModule_BindingsFactoryFactory implements Factory<BindingsFactory> {
  private final GuestsUIModule module;

  private final Provider<GuestsFragment> viewProvider;

  private final Provider<GuestsFeature> featureProvider;

  private final Provider<ViewModelTransformer> viewModelTransformerProvider;

  private final Provider<NewsListener> newsListenerProvider;

  public GuestsUIModule_BindingsFactoryFactory(GuestsUIModule module, Provider<GuestsFragment> viewProvider, Provider<GuestsFeature> featureProvider, Provider<ViewModelTransformer> viewModelTransformerProvider, Provider<NewsListener> newsListenerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.featureProvider = featureProvider;
    this.viewModelTransformerProvider = viewModelTransformerProvider;
    this.newsListenerProvider = newsListenerProvider;
  }

  public static GuestsUIModule_BindingsFactoryFactory create(GuestsUIModule module, Provider<GuestsFragment> viewProvider, Provider<GuestsFeature> featureProvider, Provider<ViewModelTransformer> viewModelTransformerProvider, Provider<NewsListener> newsListenerProvider) {
    return new GuestsUIModule_BindingsFactoryFactory(module, viewProvider, featureProvider, viewModelTransformerProvider, newsListenerProvider);
  }

  public static BindingsFactory provideFromProvider(GuestsUIModule module, Provider<GuestsFragment> viewProvider, Provider<GuestsFeature> featureProvider, Provider<ViewModelTransformer> viewModelTransformerProvider, Provider<NewsListener> newsListenerProvider) {
    // Each call resolves every dependency anew, so an uncached provider such as the fragment
    // factory is asked again; DaggerGuestsUIComponent puts this factory behind DoubleCheck, so
    // after one success this path does not run again for that component.
    return provideChecked(module, viewProvider.get(), featureProvider.get(), viewModelTransformerProvider.get(), newsListenerProvider.get());
  }

  /**
   * Takes values that are already resolved, so a caller holding them can skip the providers; the
   * module receives them as view, feature, transformer, listener.
   */
  public static BindingsFactory provideChecked(GuestsUIModule instance, GuestsFragment view, GuestsFeature feature, ViewModelTransformer viewModelTransformer, NewsListener newsListener) {
    return Preconditions.checkNotNull(instance.createBindingsFactory(view, feature, viewModelTransformer, newsListener), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BindingsFactory get() {
    return provideFromProvider(module, viewProvider, featureProvider, viewModelTransformerProvider, newsListenerProvider);
  }
}
