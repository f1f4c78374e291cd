/*
 * Supplies UserPreferences_ by calling UserModule.provideUserPreferences on each get(), with no
 * other dependencies. The module's result passes through checkNotNull, so a null return throws a
 * NullPointerException instead of being injected.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.utils.prefs.UserPreferences_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideUserPreferencesFactory implements Factory<UserPreferences_> {
  private final UserModule module;

  public UserModule_ProvideUserPreferencesFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public UserPreferences_ get() {
    return provideInstance(module);
  }

  public static UserPreferences_ provideInstance(UserModule module) {
    return proxyProvideUserPreferences(module);
  }

  /**
   * Applies the same null check as get() and can be used directly when only the module is at hand.
   */
  public static UserPreferences_ proxyProvideUserPreferences(UserModule instance) {
    return Preconditions.checkNotNull(instance.provideUserPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
