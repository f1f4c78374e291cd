/*
 * Supplies the PersistentDataPreferences_ object by resolving an Android Context and passing it to
 * AppModule.providePersistentDataPreferences. A call to get() goes to provideInjected, which asks
 * the context provider, then to provideChecked, which rejects a null result. Other factories here
 * take these preferences through a Provider. This class stores none, so each get() calls the
 * module again.
 */
package com.bratevan.net.di.application;

import android.content.Context;

import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePersistentDataPreferencesFactory implements Factory<PersistentDataPreferences_> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePersistentDataPreferencesFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidePersistentDataPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePersistentDataPreferencesFactory(module, contextProvider);
  }

  public static PersistentDataPreferences_ provideInjected(AppModule module,
      Provider<Context> contextProvider) {
    // The context provider is called first. If it throws, the module is not called.
    return provideChecked(module, contextProvider.get());
  }

  public static PersistentDataPreferences_ provideChecked(AppModule module, Context context) {
    return Preconditions.checkNotNull(module.providePersistentDataPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PersistentDataPreferences_ get() {
    return provideInjected(module, contextProvider);
  }
}
