package com.bratevan.net.presentation.settings.developer.restlogging.longolling;

/**
 * Dagger calls these after construction; each writes one field directly, so those fields cannot be
 * private.
 */
public final class LpRequestListFragment_MembersInjector {
  private LpRequestListFragment_MembersInjector() {
  }

  public static void injectViewModelFactory(LpRequestListFragment instance, LpRequestLoggingViewModelFactory lpRequestLoggingViewModelFactory) {
    instance.lpRequestLoggingViewModelFactory = lpRequestLoggingViewModelFactory;
  }
}
