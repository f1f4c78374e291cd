/*
 * Supplies a BindingsFactory by resolving six providers and passing their values, with the module,
 * to PhoneNumberConfirmUIModule.createBindingsFactory. The six are the popup fragment, the
 * phone-number confirm feature, the popup feature, a view-model transformer, and the news and
 * route listeners. get forwards to provideInstance, which calls get on each provider in parameter
 * order and hands the results to proxyProvideBindingsFactory, where a null result is turned into
 * an exception. The factory holds only the module and the provider references and caches nothing.
 * Repeated get calls therefore resolve every provider and call createBindingsFactory again.
 */
package belrevia.feature.phone_number_confirm_popup.impl.di;

import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature;
import belrevia.feature.phone_number_confirm_popup.api.presentation.BindingsFactory;
import belrevia.feature.phone_number_confirm_popup.api.presentation.NewsListener;
import belrevia.feature.phone_number_confirm_popup.api.presentation.PhoneNumberConfirmPopupFragment;
import belrevia.feature.phone_number_confirm_popup.api.presentation.RouteListener;
import belrevia.feature.phone_number_confirm_popup.api.presentation.ViewModelTransformer;
import belrevia.feature.popups.api.domain.PopupFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneNumberConfirmUIModule_BindingsFactoryFactory implements Factory<BindingsFactory> {
  /**
   * The module whose createBindingsFactory builds the result. The component passes this same
   * module instance to the sibling factories it creates.
   */
  private final PhoneNumberConfirmUIModule module;

  /**
   * Provider for the fragment given to createBindingsFactory. The component supplies one that
   * calls the module's provideFragment.
   */
  private final Provider<PhoneNumberConfirmPopupFragment> fragmentProvider;

  private final Provider<PhoneNumberConfirmFeature> featureProvider;

  /**
   * Provider for the popup feature argument. The component supplies one built over the parent
   * component's PopupsRepository.
   */
  private final Provider<PopupFeature> popupFeatureProvider;

  private final Provider<ViewModelTransformer> transformerProvider;

  private final Provider<NewsListener> newsListenerProvider;

  private final Provider<RouteListener> routeListenerProvider;

  /**
   * The constructor only stores references and calls no provider. Wiring this factory therefore
   * builds no object until get is first called.
   */
  public PhoneNumberConfirmUIModule_BindingsFactoryFactory(PhoneNumberConfirmUIModule module,
                                                           Provider<PhoneNumberConfirmPopupFragment> fragmentProvider,
                                                           Provider<PhoneNumberConfirmFeature> featureProvider,
                                                           Provider<PopupFeature> popupFeatureProvider,
                                                           Provider<ViewModelTransformer> transformerProvider,
                                                           Provider<NewsListener> newsListenerProvider,
                                                           Provider<RouteListener> routeListenerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.featureProvider = featureProvider;
    this.popupFeatureProvider = popupFeatureProvider;
    this.transformerProvider = transformerProvider;
    this.newsListenerProvider = newsListenerProvider;
    this.routeListenerProvider = routeListenerProvider;
  }

  @Override
  public BindingsFactory get() {
    return provideInstance(module, fragmentProvider, featureProvider, popupFeatureProvider, transformerProvider, newsListenerProvider, routeListenerProvider);
  }

  /**
   * Static creation path that the component uses before wrapping the result in DoubleCheck.
   */
  public static PhoneNumberConfirmUIModule_BindingsFactoryFactory create(
          PhoneNumberConfirmUIModule module,
          Provider<PhoneNumberConfirmPopupFragment> fragmentProvider,
          Provider<PhoneNumberConfirmFeature> featureProvider,
          Provider<PopupFeature> popupFeatureProvider,
          Provider<ViewModelTransformer> transformerProvider,
          Provider<NewsListener> newsListenerProvider,
          Provider<RouteListener> routeListenerProvider) {
    return new PhoneNumberConfirmUIModule_BindingsFactoryFactory(
            module,
            fragmentProvider,
            featureProvider,
            popupFeatureProvider,
            transformerProvider,
            newsListenerProvider,
            routeListenerProvider);
  }

  public static BindingsFactory provideInstance(PhoneNumberConfirmUIModule module,
                                                Provider<PhoneNumberConfirmPopupFragment> fragmentProvider,
                                                Provider<PhoneNumberConfirmFeature> featureProvider,
                                                Provider<PopupFeature> popupFeatureProvider,
                                                Provider<ViewModelTransformer> transformerProvider,
                                                Provider<NewsListener> newsListenerProvider,
                                                Provider<RouteListener> routeListenerProvider) {
    // Providers are resolved eagerly and in this order. If, for example, the feature provider
    // throws, the popup feature, transformer and listeners are never requested.
    return proxyProvideBindingsFactory(
            module,
            fragmentProvider.get(),
            featureProvider.get(),
            popupFeatureProvider.get(),
            transformerProvider.get(),
            newsListenerProvider.get(),
            routeListenerProvider.get());
  }

  public static BindingsFactory proxyProvideBindingsFactory(
          PhoneNumberConfirmUIModule instance,
          PhoneNumberConfirmPopupFragment fragment,
          PhoneNumberConfirmFeature feature,
          PopupFeature popupFeature,
          ViewModelTransformer transformer,
          NewsListener newsListener,
          RouteListener routeListener) {
    // checkNotNull throws NullPointerException with the message below when createBindingsFactory
    // returns null. The other arguments are passed through exactly as they were resolved.
    return Preconditions.checkNotNull(instance.createBindingsFactory(
            fragment,
            feature,
            popupFeature,
            transformer,
            newsListener,
            routeListener),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
