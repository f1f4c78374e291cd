/*
 * Supplies a PersistentApplicationDataStore by resolving the PersistentDataPreferences_ object and
 * passing it to AppModule.providePersistentApplicationDataStore. A call to get() goes to
 * provideInjected, which asks the preferences provider, then to provideChecked, which calls the
 * module and rejects a null result. The preferences type is the one
 * AppModule_ProvidePersistentDataPreferencesFactory builds from a Context. Nothing is stored, so
 * each get() runs the chain again.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.data.application.PersistentApplicationDataStore;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePersistentApplicationDataStoreFactory implements Factory<PersistentApplicationDataStore> {
  private final AppModule module;
  private final Provider<PersistentDataPreferences_> preferencesProvider;

  public AppModule_ProvidePersistentApplicationDataStoreFactory(AppModule module,
      Provider<PersistentDataPreferences_> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static AppModule_ProvidePersistentApplicationDataStoreFactory create(AppModule module,
      Provider<PersistentDataPreferences_> preferencesProvider) {
    return new AppModule_ProvidePersistentApplicationDataStoreFactory(module, preferencesProvider);
  }

  public static PersistentApplicationDataStore provideInjected(AppModule module,
      Provider<PersistentDataPreferences_> preferencesProvider) {
    // The preferences are resolved before the module runs. A failure in their provider means no
    // store is built.
    return provideChecked(module, preferencesProvider.get());
  }

  public static PersistentApplicationDataStore provideChecked(AppModule module,
      PersistentDataPreferences_ preferences) {
    // A null store becomes a NullPointerException with this message, so callers receive a store or
    // an exception.
    return Preconditions.checkNotNull(module.providePersistentApplicationDataStore(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PersistentApplicationDataStore get() {
    return provideInjected(module, preferencesProvider);
  }
}
