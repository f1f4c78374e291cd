package com.bratevan.net.presentation.main.welcome;

/**
 * Dagger calls these after construction; each writes one field directly, so those fields cannot be
 * private.
 */
public final class IAmLookingForFragment_MembersInjector {
  private IAmLookingForFragment_MembersInjector() {
  }

  public static void injectViewModelFactory(IAmLookingForFragment instance, MainWelcomeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
