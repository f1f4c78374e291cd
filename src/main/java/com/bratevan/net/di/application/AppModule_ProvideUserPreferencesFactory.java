/*
 * Provides UserPreferences_ built by the module from an Android Context. get() calls
 * provideInstance(), which resolves the context and passes it to the proxy method. That method
 * turns a null result into an exception. No instance is stored, so the module alone decides reuse.
 */
package com.bratevan.net.di.application;

import android.content.Context;

import com.bratevan.net.utils.prefs.UserPreferences_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserPreferencesFactory implements Factory<UserPreferences_> {
  private final AppModule module;

  /**
   * Read on every request, so the context passed may differ between calls if its provider is
   * unscoped.
   */
  private final Provider<Context> context2Provider;

  public AppModule_ProvideUserPreferencesFactory(AppModule module,
      Provider<Context> context2Provider) {
    this.module = module;
    this.context2Provider = context2Provider;
  }

  @Override
  public UserPreferences_ get() {
    return provideInstance(module, context2Provider);
  }

  public static UserPreferences_ provideInstance(AppModule module,
      Provider<Context> context2Provider) {
    // The context is resolved before the module call; an exception there propagates unchanged.
    return proxyProvideUserPreferences(module, context2Provider.get());
  }

  public static AppModule_ProvideUserPreferencesFactory create(AppModule module,
      Provider<Context> context2Provider) {
    return new AppModule_ProvideUserPreferencesFactory(module, context2Provider);
  }

  public static UserPreferences_ proxyProvideUserPreferences(AppModule instance, Context context) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideUserPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
