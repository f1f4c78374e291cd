/*
 * Supplies the gifts BindingsFactory by passing a fragment, the gifts feature, a view model
 * transformer and a news listener to GiftsUIModule.createBindingsFactory. Each input sits behind a
 * provider: get calls provideFromProvider, which resolves all four and hands them to
 * provideChecked for the module call and the null check. In DaggerGiftsUIComponent the feature
 * provider calls GiftsComponent.getGiftsFeature, and the result of this factory is wrapped in
 * DoubleCheck.
 */
package com.bratevan.net.di.main.gifts;

import com.bratevan.net.features.main.gifts.GiftsFeature;
import com.bratevan.net.presentation.main.gifts.BindingsFactory;
import com.bratevan.net.presentation.main.gifts.GiftsFragment;
import com.bratevan.net.presentation.main.gifts.NewsListener;
import com.bratevan.net.presentation.main.gifts.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiftsUIModule_BindingsFactoryFactory implements Factory<BindingsFactory> {
  private final GiftsUIModule module;

  private final Provider<GiftsFragment> viewProvider;

  private final Provider<GiftsFeature> featureProvider;

  private final Provider<ViewModelTransformer> viewModelTransformerProvider;

  private final Provider<NewsListener> newsListenerProvider;

  /**
   * The five arguments are stored as given; a null provider fails only when get is first called.
   */
  public GiftsUIModule_BindingsFactoryFactory(GiftsUIModule module, Provider<GiftsFragment> viewProvider, Provider<GiftsFeature> featureProvider, Provider<ViewModelTransformer> viewModelTransformerProvider, Provider<NewsListener> newsListenerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.featureProvider = featureProvider;
    this.viewModelTransformerProvider = viewModelTransformerProvider;
    this.newsListenerProvider = newsListenerProvider;
  }

  public static GiftsUIModule_BindingsFactoryFactory create(GiftsUIModule module, Provider<GiftsFragment> viewProvider, Provider<GiftsFeature> featureProvider, Provider<ViewModelTransformer> viewModelTransformerProvider, Provider<NewsListener> newsListenerProvider) {
    return new GiftsUIModule_BindingsFactoryFactory(module, viewProvider, featureProvider, viewModelTransformerProvider, newsListenerProvider);
  }

  public static BindingsFactory provideFromProvider(GiftsUIModule module, Provider<GiftsFragment> viewProvider, Provider<GiftsFeature> featureProvider, Provider<ViewModelTransformer> viewModelTransformerProvider, Provider<NewsListener> newsListenerProvider) {
    // Providers resolve in argument order, view first and listener last; an exception from one
    // stops the rest and the module call.
    return provideChecked(module, viewProvider.get(), featureProvider.get(), viewModelTransformerProvider.get(), newsListenerProvider.get());
  }

  public static BindingsFactory provideChecked(GiftsUIModule instance, GiftsFragment view, GiftsFeature feature, ViewModelTransformer viewModelTransformer, NewsListener newsListener) {
    // A null result from createBindingsFactory throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.createBindingsFactory(view, feature, viewModelTransformer, newsListener), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BindingsFactory get() {
    // Without a caching wrapper, each get would resolve the four inputs again and build a new
    // factory.
    return provideFromProvider(module, viewProvider, featureProvider, viewModelTransformerProvider, newsListenerProvider);
  }
}
