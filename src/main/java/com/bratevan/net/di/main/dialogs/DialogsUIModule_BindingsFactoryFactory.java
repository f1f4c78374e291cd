/*
 * Dagger factory that builds a BindingsFactory by asking a DialogsUIModule to combine a fragment,
 * a dialogs feature, a view model transformer and a news listener. get resolves the four providers
 * at call time and passes the results to the module. Every call therefore asks the module for a
 * new object unless the caller wraps this factory in a cache, as DaggerDialogsUIComponent does
 * with DoubleCheck.
 */
package com.bratevan.net.di.main.dialogs;

import com.bratevan.net.features.main.dialogs.DialogsFeature;
import com.bratevan.net.presentation.main.dialogs.BindingsFactory;
import com.bratevan.net.presentation.main.dialogs.DialogsFragment;
import com.bratevan.net.presentation.main.dialogs.NewsListener;
import com.bratevan.net.presentation.main.dialogs.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogsUIModule_BindingsFactoryFactory implements Factory<BindingsFactory> {
  private final DialogsUIModule module;

  private final Provider<DialogsFragment> fragmentProvider;

  private final Provider<DialogsFeature> featureProvider;

  private final Provider<ViewModelTransformer> transformerProvider;

  private final Provider<NewsListener> newsListenerProvider;

  public DialogsUIModule_BindingsFactoryFactory(
      DialogsUIModule module,
      Provider<DialogsFragment> fragmentProvider,
      Provider<DialogsFeature> featureProvider,
      Provider<ViewModelTransformer> transformerProvider,
      Provider<NewsListener> newsListenerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.featureProvider = featureProvider;
    this.transformerProvider = transformerProvider;
    this.newsListenerProvider = newsListenerProvider;
  }

  @Override
  public BindingsFactory get() {
    return provideBindings(module, fragmentProvider, featureProvider, transformerProvider, newsListenerProvider);
  }

  public static DialogsUIModule_BindingsFactoryFactory create(
      DialogsUIModule module,
      Provider<DialogsFragment> fragmentProvider,
      Provider<DialogsFeature> featureProvider,
      Provider<ViewModelTransformer> transformerProvider,
      Provider<NewsListener> newsListenerProvider) {
    return new DialogsUIModule_BindingsFactoryFactory(module, fragmentProvider, featureProvider, transformerProvider, newsListenerProvider);
  }

  /**
   * Resolves the providers in the order fragment, feature, transformer, listener. Each get may
   * itself build a new object, as the uncached fragment provider does.
   */
  public static BindingsFactory provideBindings(DialogsUIModule instance,
      Provider<DialogsFragment> fragmentProvider, Provider<DialogsFeature> featureProvider,
      Provider<ViewModelTransformer> transformerProvider,
      Provider<NewsListener> newsListenerProvider) {
    return provideNonNullBindings(instance, fragmentProvider.get(), featureProvider.get(), transformerProvider.get(), newsListenerProvider.get());
  }

  /**
   * Takes already resolved values, so it can be called without providers. A null result from
   * createBindingsFactory becomes a NullPointerException.
   */
  public static BindingsFactory provideNonNullBindings(DialogsUIModule instance,
      DialogsFragment fragment, DialogsFeature feature, ViewModelTransformer transformer,
      NewsListener newsListener) {
    return Preconditions.checkNotNull(instance.createBindingsFactory(fragment, feature, transformer, newsListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
