/*
 * Produces the about-subscription BindingsFactory by calling the module's createBindingsFactory
 * with four inputs: the fragment, an AboutSubscriptionFeature, a ViewModelTransformer and a
 * NewsListener. get forwards to the static provideBindingsFactory, which resolves each provider
 * and passes the values to proxyProvideBindingsFactory. That method checks the module's result for
 * null. Nothing is cached here; DaggerAboutSubscriptionUIComponent wraps this factory in
 * DoubleCheck so the result is reused.
 */
package belrevia.feature.app_settings.impl.presentation.about_subscription.di;

import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionFeature;
import belrevia.feature.app_settings.impl.presentation.about_subscription.AboutSubscriptionFragment;
import belrevia.feature.app_settings.impl.presentation.about_subscription.BindingsFactory;
import belrevia.feature.app_settings.impl.presentation.about_subscription.NewsListener;
import belrevia.feature.app_settings.impl.presentation.about_subscription.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutSubscriptionUIModule_BindingsFactoryFactory implements Factory<BindingsFactory> {
  private final AboutSubscriptionUIModule module;

  private final Provider<AboutSubscriptionFragment> fragmentProvider;

  private final Provider<AboutSubscriptionFeature> aboutSubscriptionFeatureProvider;

  private final Provider<ViewModelTransformer> viewModelTransformerProvider;

  private final Provider<NewsListener> newsListenerProvider;

  public AboutSubscriptionUIModule_BindingsFactoryFactory(AboutSubscriptionUIModule module,
      Provider<AboutSubscriptionFragment> fragmentProvider,
      Provider<AboutSubscriptionFeature> aboutSubscriptionFeatureProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider,
      Provider<NewsListener> newsListenerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.aboutSubscriptionFeatureProvider = aboutSubscriptionFeatureProvider;
    this.viewModelTransformerProvider = viewModelTransformerProvider;
    this.newsListenerProvider = newsListenerProvider;
  }

  /**
   * Does the same as the constructor; the UI component uses it when wiring its providers.
   */
  public static AboutSubscriptionUIModule_BindingsFactoryFactory create(
      AboutSubscriptionUIModule module, Provider<AboutSubscriptionFragment> fragmentProvider,
      Provider<AboutSubscriptionFeature> aboutSubscriptionFeatureProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider,
      Provider<NewsListener> newsListenerProvider) {
    return new AboutSubscriptionUIModule_BindingsFactoryFactory(module, fragmentProvider, aboutSubscriptionFeatureProvider, viewModelTransformerProvider, newsListenerProvider);
  }

  /**
   * Resolves the providers left to right, so the fragment is obtained before the feature,
   * transformer and listener. An exception from any of them aborts the call before the module is
   * reached.
   */
  public static BindingsFactory provideBindingsFactory(AboutSubscriptionUIModule module,
      Provider<AboutSubscriptionFragment> fragmentProvider,
      Provider<AboutSubscriptionFeature> aboutSubscriptionFeatureProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider,
      Provider<NewsListener> newsListenerProvider) {
    return proxyProvideBindingsFactory(module, fragmentProvider.get(), aboutSubscriptionFeatureProvider.get(), viewModelTransformerProvider.get(), newsListenerProvider.get());
  }

  /**
   * Takes ready values rather than providers, so a caller that already holds all four objects
   * skips provider lookup.
   */
  public static BindingsFactory proxyProvideBindingsFactory(AboutSubscriptionUIModule instance,
      AboutSubscriptionFragment fragment, AboutSubscriptionFeature aboutSubscriptionFeature,
      ViewModelTransformer viewModelTransformer, NewsListener newsListener) {
    // A null from createBindingsFactory throws NullPointerException with this message instead of
    // reaching the fragment.
    return Preconditions.checkNotNull(instance.createBindingsFactory(fragment, aboutSubscriptionFeature, viewModelTransformer, newsListener), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BindingsFactory get() {
    // Builds a new BindingsFactory on every call.
    return provideBindingsFactory(module, fragmentProvider, aboutSubscriptionFeatureProvider, viewModelTransformerProvider, newsListenerProvider);
  }
}
