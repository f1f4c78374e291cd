/*
 * Turns AuthUIModule.createBindingsFactory into a Dagger Factory for BindingsFactory. It holds the
 * module and five providers: the auth fragment, login feature, view-model transformer, news
 * listener and route listener. get resolves all five in that order through provideInstance and
 * passes the values to the module via provideBindingsFactory. A null from the module is rejected
 * with a NullPointerException. Nothing is cached, so each get resolves the providers again and
 * asks the module for a new result.
 */
package belrevia.feature.auth.impl.presentation.di;

import belrevia.feature.auth.impl.domain.business.LoginFeature;
import belrevia.feature.auth.impl.presentation.AuthFragment;
import belrevia.feature.auth.impl.presentation.BindingsFactory;
import belrevia.feature.auth.impl.presentation.NewsListener;
import belrevia.feature.auth.impl.presentation.RouteListener;
import belrevia.feature.auth.impl.presentation.ViewModelTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthUIModule_BindingsFactoryFactory implements Factory<BindingsFactory> {
  private final AuthUIModule module;

  /**
   * The providers are stored unresolved, so their values are fetched only when get runs, not when
   * this factory is built.
   */
  private final Provider<AuthFragment> authFragmentProvider;

  private final Provider<LoginFeature> loginFeatureProvider;

  private final Provider<ViewModelTransformer> viewModelTransformerProvider;

  private final Provider<NewsListener> newsListenerProvider;

  private final Provider<RouteListener> routeListenerProvider;

  public AuthUIModule_BindingsFactoryFactory(
      AuthUIModule module,
      Provider<AuthFragment> authFragmentProvider,
      Provider<LoginFeature> loginFeatureProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider,
      Provider<NewsListener> newsListenerProvider,
      Provider<RouteListener> routeListenerProvider) {
    this.module = module;
    this.authFragmentProvider = authFragmentProvider;
    this.loginFeatureProvider = loginFeatureProvider;
    this.viewModelTransformerProvider = viewModelTransformerProvider;
    this.newsListenerProvider = newsListenerProvider;
    this.routeListenerProvider = routeListenerProvider;
  }

  @Override
  public BindingsFactory get() {
    return provideInstance(module, authFragmentProvider, loginFeatureProvider, viewModelTransformerProvider, newsListenerProvider, routeListenerProvider);
  }

  public static AuthUIModule_BindingsFactoryFactory create(AuthUIModule module,
      Provider<AuthFragment> authFragmentProvider, Provider<LoginFeature> loginFeatureProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider,
      Provider<NewsListener> newsListenerProvider, Provider<RouteListener> routeListenerProvider) {
    return new AuthUIModule_BindingsFactoryFactory(module, authFragmentProvider, loginFeatureProvider, viewModelTransformerProvider, newsListenerProvider, routeListenerProvider);
  }

  /**
   * Each provider is resolved once per call, left to right as written; if one throws, the later
   * providers are not called and the module is never reached.
   */
  public static BindingsFactory provideInstance(AuthUIModule module,
      Provider<AuthFragment> authFragmentProvider, Provider<LoginFeature> loginFeatureProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider,
      Provider<NewsListener> newsListenerProvider, Provider<RouteListener> routeListenerProvider) {
    return provideBindingsFactory(module, authFragmentProvider.get(), loginFeatureProvider.get(), viewModelTransformerProvider.get(), newsListenerProvider.get(), routeListenerProvider.get());
  }

  /**
   * This static entry point takes values that are already resolved and skips the providers; the
   * module's result must be non-null, or a NullPointerException with the message below is thrown.
   */
  public static BindingsFactory provideBindingsFactory(AuthUIModule instance,
      AuthFragment authFragment, LoginFeature loginFeature,
      ViewModelTransformer viewModelTransformer, NewsListener newsListener,
      RouteListener routeListener) {
    return Preconditions.checkNotNull(instance.createBindingsFactory(authFragment, loginFeature, viewModelTransformer, newsListener, routeListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
