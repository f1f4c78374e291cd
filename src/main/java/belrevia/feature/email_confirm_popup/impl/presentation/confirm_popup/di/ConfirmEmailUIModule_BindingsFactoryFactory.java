/*
 * Supplies a BindingsFactory by asking ConfirmEmailUIModule to build one from a fragment, the
 * feature, a view-model transformer and a news listener. get() delegates to provideFromProviders,
 * which resolves the four providers and passes the values to proxyProvideBindingsFactory; that
 * method calls the module and rejects a null result. The factory holds only the module and the
 * providers, so each get() builds a new object unless the caller wraps it, as
 * DaggerConfirmEmailUIComponent does with DoubleCheck.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.di;

import belrevia.feature.email_confirm_popup.impl.domain.ConfirmEmailFeature;
import belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.BindingsFactory;
import belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.ConfirmEmailFragment;
import belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.NewsListener;
import belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmEmailUIModule_BindingsFactoryFactory implements Factory<BindingsFactory> {
  /**
   * The module whose createBindingsFactory performs the actual construction.
   */
  private final ConfirmEmailUIModule module;

  private final Provider<ConfirmEmailFragment> fragmentProvider;

  private final Provider<ConfirmEmailFeature> featureProvider;

  private final Provider<ViewModelTransformer> transformerProvider;

  private final Provider<NewsListener> listenerProvider;

  public ConfirmEmailUIModule_BindingsFactoryFactory(ConfirmEmailUIModule module,
      Provider<ConfirmEmailFragment> fragmentProvider,
      Provider<ConfirmEmailFeature> featureProvider,
      Provider<ViewModelTransformer> transformerProvider,
      Provider<NewsListener> listenerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.featureProvider = featureProvider;
    this.transformerProvider = transformerProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public BindingsFactory get() {
    return provideFromProviders(module, fragmentProvider, featureProvider, transformerProvider, listenerProvider);
  }

  public static ConfirmEmailUIModule_BindingsFactoryFactory create(ConfirmEmailUIModule module,
      Provider<ConfirmEmailFragment> fragmentProvider,
      Provider<ConfirmEmailFeature> featureProvider,
      Provider<ViewModelTransformer> transformerProvider,
      Provider<NewsListener> listenerProvider) {
    return new ConfirmEmailUIModule_BindingsFactoryFactory(module, fragmentProvider, featureProvider, transformerProvider, listenerProvider);
  }

  /**
   * Calls get() on the fragment, feature, transformer and listener providers in that order, so if
   * one provider throws, the later ones are never asked.
   */
  public static BindingsFactory provideFromProviders(ConfirmEmailUIModule module,
      Provider<ConfirmEmailFragment> fragmentProvider,
      Provider<ConfirmEmailFeature> featureProvider,
      Provider<ViewModelTransformer> transformerProvider,
      Provider<NewsListener> listenerProvider) {
    return proxyProvideBindingsFactory(module, fragmentProvider.get(), featureProvider.get(), transformerProvider.get(), listenerProvider.get());
  }

  /**
   * Throws NullPointerException with the given message if createBindingsFactory returns null, so
   * null is never handed on to the injected fragment.
   */
  public static BindingsFactory proxyProvideBindingsFactory(ConfirmEmailUIModule instance,
      ConfirmEmailFragment fragment, ConfirmEmailFeature feature,
      ViewModelTransformer viewModelTransformer, NewsListener newsListener) {
    return Preconditions.checkNotNull(instance.createBindingsFactory(fragment, feature, viewModelTransformer, newsListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
