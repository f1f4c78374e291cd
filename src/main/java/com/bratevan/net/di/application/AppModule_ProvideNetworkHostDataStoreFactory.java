/*
 * Supplies a NetworkHostDataStore by resolving an Android Context and passing it to
 * AppModule.provideNetworkHostDataStore. A call to get() goes to provideInjected, which asks the
 * context provider, then to provideChecked, which calls the module and rejects a null result.
 * Nothing is cached, so each get() repeats both steps.
 */
package com.bratevan.net.di.application;

import android.content.Context;

import belrevia.core.utils.data.hosts.NetworkHostDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkHostDataStoreFactory implements Factory<NetworkHostDataStore> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideNetworkHostDataStoreFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideNetworkHostDataStoreFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideNetworkHostDataStoreFactory(module, contextProvider);
  }

  public static NetworkHostDataStore provideInjected(AppModule module,
      Provider<Context> contextProvider) {
    // The context is taken from the provider on each call. A failure there stops the module from
    // running.
    return provideChecked(module, contextProvider.get());
  }

  public static NetworkHostDataStore provideChecked(AppModule module, Context context) {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // get null.
    return Preconditions.checkNotNull(module.provideNetworkHostDataStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NetworkHostDataStore get() {
    return provideInjected(module, contextProvider);
  }
}
