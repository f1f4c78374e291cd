package com.bratevan.net.presentation.main.welcome;

/**
 * Dagger calls these after construction; each writes one field directly, so those fields cannot be
 * private.
 */
public final class GreetingsToUsersFragment_MembersInjector {
  private GreetingsToUsersFragment_MembersInjector() {
  }

  public static void injectViewModelFactory(GreetingsToUsersFragment instance, MainWelcomeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
