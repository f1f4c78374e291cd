package com.bratevan.net.presentation.main.welcome;

import belrevia.feature.popups.api.domain.PopupStarter;
import com.github.terrakok.cicerone.Router;

/**
 * Dagger calls these after construction; each writes one field directly, so those fields cannot be
 * private.
 */
public final class MainWelcomeFragment_MembersInjector {
  private MainWelcomeFragment_MembersInjector() {
  }

  public static void injectViewModelFactory(MainWelcomeFragment instance, MainWelcomeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPopupStarter(MainWelcomeFragment instance, PopupStarter popupStarter) {
    instance.popupStarter = popupStarter;
  }

  public static void injectRouter(MainWelcomeFragment instance, Router router) {
    instance.router = router;
  }
}
