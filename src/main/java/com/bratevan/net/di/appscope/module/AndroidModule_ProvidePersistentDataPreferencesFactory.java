/*
 * Supplies PersistentDataPreferences_ by passing a Context to the module's
 * providePersistentDataPreferences. This class is built through its public constructor and
 * declares no static create method. get() delegates to the static proxy, which resolves the
 * Context and null-checks the result on each call.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidePersistentDataPreferencesFactory implements Factory<PersistentDataPreferences_> {
  private AndroidModule module;

  private Provider<Context> contextProvider;

  public AndroidModule_ProvidePersistentDataPreferencesFactory(
      AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PersistentDataPreferences_ get() {
    return proxyProvidePersistentDataPreferences(module, contextProvider);
  }

  public static PersistentDataPreferences_ proxyProvidePersistentDataPreferences(
      AndroidModule instance, Provider<Context> contextProvider) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.providePersistentDataPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersistentDataPreferences_ providePersistentDataPreferences(AndroidModule instance,
      Context context) {
    // Takes a resolved Context, skipping the provider lookup.
    return Preconditions.checkNotNull(instance.providePersistentDataPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
