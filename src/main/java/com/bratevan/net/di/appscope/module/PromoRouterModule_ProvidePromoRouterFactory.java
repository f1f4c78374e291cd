/*
 * Obtains a PromoRouter by resolving a Cicerone Router from a provider and passing it to
 * PromoRouterModule.providePromoRouter. get uses the static provideInstance, which resolves the
 * router and calls the proxy method; that method invokes the module and rejects null. Each get
 * resolves the router again and asks the module again, because the factory keeps no instance.
 */
package com.bratevan.net.di.appscope.module;

import com.github.terrakok.cicerone.Router;

import belrevia.feature.advertising.api.domain.PromoRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromoRouterModule_ProvidePromoRouterFactory implements Factory<PromoRouter> {
  private final PromoRouterModule module;

  /**
   * Cicerone Router supplier; which Router instance arrives depends on the binding behind this
   * provider.
   */
  private final Provider<Router> routerProvider;

  public PromoRouterModule_ProvidePromoRouterFactory(PromoRouterModule module,
      Provider<Router> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public PromoRouter get() {
    return provideInstance(module, routerProvider);
  }

  public static PromoRouterModule_ProvidePromoRouterFactory create(PromoRouterModule module,
      Provider<Router> routerProvider) {
    return new PromoRouterModule_ProvidePromoRouterFactory(module, routerProvider);
  }

  public static PromoRouter provideInstance(PromoRouterModule module,
      Provider<Router> routerProvider) {
    return proxyProvidePromoRouter(module, routerProvider.get());
  }

  public static PromoRouter proxyProvidePromoRouter(PromoRouterModule instance, Router router) {
    // A null PromoRouter from the module causes a NullPointerException with this message instead
    // of being handed to callers.
    return Preconditions.checkNotNull(instance.providePromoRouter(router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
