/*
 * Builds a SystemSettingsDataStore from an Android Context. get() delegates to provideInstance(),
 * which takes the context from context2Provider and passes it to the module. The proxy method
 * rejects a null result. Nothing is cached, so the module decides whether stores are shared.
 */
package com.bratevan.net.di.application;

import android.content.Context;

import belrevia.core.utils.domain.SystemSettingsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSystemSettingsDataStoreFactory implements Factory<SystemSettingsDataStore> {
  private final AppModule module;

  /**
   * Context supplier, read on each request rather than at construction.
   */
  private final Provider<Context> context2Provider;

  public AppModule_ProvideSystemSettingsDataStoreFactory(AppModule module,
      Provider<Context> context2Provider) {
    this.module = module;
    this.context2Provider = context2Provider;
  }

  @Override
  public SystemSettingsDataStore get() {
    return provideInstance(module, context2Provider);
  }

  public static SystemSettingsDataStore provideInstance(AppModule module,
      Provider<Context> context2Provider) {
    // Resolves the context before calling the module; a failure in the context provider
    // propagates.
    return proxyProvideSystemSettingsDataStore(module, context2Provider.get());
  }

  public static AppModule_ProvideSystemSettingsDataStoreFactory create(AppModule module,
      Provider<Context> context2Provider) {
    return new AppModule_ProvideSystemSettingsDataStoreFactory(module, context2Provider);
  }

  public static SystemSettingsDataStore proxyProvideSystemSettingsDataStore(AppModule instance,
      Context context) {
    // A null store from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSystemSettingsDataStore(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
