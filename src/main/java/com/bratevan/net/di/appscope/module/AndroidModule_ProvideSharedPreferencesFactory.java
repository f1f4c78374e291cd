/*
 * Supplies Android SharedPreferences by passing a Context to the module's
 * provideSharedPreferences. The constructor and create store the module and the Context provider.
 * get() routes through the static proxy, which resolves the Context each time and null-checks the
 * returned preferences, so no instance is held here between calls.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private AndroidModule module;

  private Provider<Context> contextProvider;

  public AndroidModule_ProvideSharedPreferencesFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AndroidModule_ProvideSharedPreferencesFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  @Override
  public SharedPreferences get() {
    return proxyProvideSharedPreferences(module, contextProvider);
  }

  public static SharedPreferences proxyProvideSharedPreferences(AndroidModule instance,
      Provider<Context> contextProvider) {
    // The Context is resolved before the module call; a null SharedPreferences throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSharedPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SharedPreferences provideSharedPreferences(AndroidModule instance, Context context) {
    // Takes a Context directly, so no provider lookup occurs.
    return Preconditions.checkNotNull(instance.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
