/*
 * Supplies PersistentApplicationDataStore by feeding PersistentDataPreferences_ from its provider
 * into the module's providePersistentApplicationDataStore. The preferences type it consumes is the
 * one the PersistentDataPreferences_ factory produces. get() delegates to the static proxy, which
 * resolves the preferences on every call, so nothing is cached here.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.net.data.application.PersistentApplicationDataStore;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidePersistentApplicationDataStoreFactory implements Factory<PersistentApplicationDataStore> {
  private AndroidModule module;

  /**
   * The factory holds this provider, not a preferences instance, and resolves it afresh on every
   * get().
   */
  private Provider<PersistentDataPreferences_> preferencesProvider;

  public AndroidModule_ProvidePersistentApplicationDataStoreFactory(
      AndroidModule module, Provider<PersistentDataPreferences_> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static AndroidModule_ProvidePersistentApplicationDataStoreFactory create(
      AndroidModule module, Provider<PersistentDataPreferences_> preferencesProvider) {
    return new AndroidModule_ProvidePersistentApplicationDataStoreFactory(module, preferencesProvider);
  }

  @Override
  public PersistentApplicationDataStore get() {
    return proxyProvidePersistentApplicationDataStore(module, preferencesProvider);
  }

  public static PersistentApplicationDataStore proxyProvidePersistentApplicationDataStore(
      AndroidModule instance, Provider<PersistentDataPreferences_> preferencesProvider) {
    // The preferences are obtained first, and then the module builds the store; a null store
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePersistentApplicationDataStore(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersistentApplicationDataStore providePersistentApplicationDataStore(
      AndroidModule instance, PersistentDataPreferences_ preferences) {
    return Preconditions.checkNotNull(instance.providePersistentApplicationDataStore(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
