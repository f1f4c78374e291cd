/*
 * Supplies a CoreNetworkApi from AppModule.provideCoreNetworkApi, which takes no arguments. A call
 * to get() passes through provideInjected to provideChecked, which rejects a null result. No value
 * is kept, so the module is called again on each get().
 */
package com.bratevan.net.di.application;

import belrevia.core.network.api.CoreNetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCoreNetworkApiFactory implements Factory<CoreNetworkApi> {
  private final AppModule module;

  public AppModule_ProvideCoreNetworkApiFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideCoreNetworkApiFactory create(AppModule module) {
    return new AppModule_ProvideCoreNetworkApiFactory(module);
  }

  public static CoreNetworkApi provideInjected(AppModule module) {
    return provideChecked(module);
  }

  public static CoreNetworkApi provideChecked(AppModule module) {
    // Preconditions.checkNotNull hands back the module's value as it is, or throws a
    // NullPointerException carrying this message when the value is null.
    return Preconditions.checkNotNull(module.provideCoreNetworkApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CoreNetworkApi get() {
    return provideInjected(module);
  }
}
