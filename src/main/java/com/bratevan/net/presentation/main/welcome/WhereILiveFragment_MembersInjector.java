package com.bratevan.net.presentation.main.welcome;

/**
 * Dagger calls these after construction; each writes one field directly, so those fields cannot be
 * private.
 */
public final class WhereILiveFragment_MembersInjector {
  private WhereILiveFragment_MembersInjector() {
  }

  public static void injectViewModelFactory(WhereILiveFragment instance, MainWelcomeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
