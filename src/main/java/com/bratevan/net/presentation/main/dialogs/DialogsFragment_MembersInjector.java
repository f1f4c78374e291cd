/*
 * Provides static setters that fill DialogsFragment's bindings factory, popup starter, app routing
 * and promo router once the fragment exists.
 */
package com.bratevan.net.presentation.main.dialogs;

import belrevia.core.utils.routing.AppRouting;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.popups.api.domain.PopupStarter;

/**
 * Dagger calls these after construction; each writes one field directly, so those fields cannot be
 * private.
 */
public final class DialogsFragment_MembersInjector {
  /**
   * The private constructor means the class is used only through its static methods.
   */
  private DialogsFragment_MembersInjector() {
  }

  /**
   * Each setter overwrites its field, so a second call replaces the value set earlier.
   */
  public static void injectBindingsFactory(DialogsFragment instance, BindingsFactory bindingsFactory) {
    instance.bindingsFactory = bindingsFactory;
  }

  public static void injectPopupStarter(DialogsFragment instance, PopupStarter popupStarter) {
    instance.popupStarter = popupStarter;
  }

  public static void injectAppRouting(DialogsFragment instance, AppRouting appRouting) {
    instance.appRouting = appRouting;
  }

  public static void injectPromoRouter(DialogsFragment instance, PromoRouter promoRouter) {
    instance.promoRouter = promoRouter;
  }
}
