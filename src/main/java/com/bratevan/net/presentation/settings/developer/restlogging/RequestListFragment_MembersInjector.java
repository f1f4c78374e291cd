package com.bratevan.net.presentation.settings.developer.restlogging;

/**
 * Dagger calls these after construction; each writes one field directly, so those fields cannot be
 * private.
 */
public final class RequestListFragment_MembersInjector {
  private RequestListFragment_MembersInjector() {
  }

  public static void injectViewModelFactory(RequestListFragment instance, RequestLoggingViewModelFactory requestLoggingViewModelFactory) {
    instance.requestLoggingViewModelFactory = requestLoggingViewModelFactory;
  }
}
