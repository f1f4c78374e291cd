/*
 * Fills a LikesFragment's four injected fields from their providers. injectMembers asks each
 * provider once per call, in this order: bindings factory, popup starter, app routing, promo
 * router. It hands each value to that field's static setter. The setters can also be called alone
 * to set just one field. Whether fragments share instances depends on how each provider is scoped.
 */
package belrevia.feature.liked_list.impl.presentation;

import belrevia.core.utils.routing.AppRouting;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.popups.api.domain.PopupStarter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LikesFragment_MembersInjector implements MembersInjector<LikesFragment> {
  private final Provider<BindingsFactory> bindingsFactoryProvider;

  private final Provider<PopupStarter> popupStarterProvider;

  private final Provider<AppRouting> appRoutingProvider;

  private final Provider<PromoRouter> promoRouterProvider;

  public LikesFragment_MembersInjector(Provider<BindingsFactory> bindingsFactoryProvider,
      Provider<PopupStarter> popupStarterProvider, Provider<AppRouting> appRoutingProvider,
      Provider<PromoRouter> promoRouterProvider) {
    this.bindingsFactoryProvider = bindingsFactoryProvider;
    this.popupStarterProvider = popupStarterProvider;
    this.appRoutingProvider = appRoutingProvider;
    this.promoRouterProvider = promoRouterProvider;
  }

  /**
   * Calling this again on the same fragment replaces all four fields with newly provided values.
   */
  @Override
  public void injectMembers(LikesFragment instance) {
    injectBindingsFactory(instance, bindingsFactoryProvider.get());
    injectPopupStarter(instance, popupStarterProvider.get());
    injectAppRouting(instance, appRoutingProvider.get());
    injectPromoRouter(instance, promoRouterProvider.get());
  }

  public static void injectBindingsFactory(LikesFragment instance, BindingsFactory bindingsFactory) {
    instance.bindingsFactory = bindingsFactory;
  }

  public static void injectPopupStarter(LikesFragment instance, PopupStarter popupStarter) {
    instance.popupStarter = popupStarter;
  }

  public static void injectAppRouting(LikesFragment instance, AppRouting appRouting) {
    instance.appRouting = appRouting;
  }

  public static void injectPromoRouter(LikesFragment instance, PromoRouter promoRouter) {
    instance.promoRouter = promoRouter;
  }
}
