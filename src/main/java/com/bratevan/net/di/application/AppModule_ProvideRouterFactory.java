/*
 * Hands out the module's Router on each get(); the module decides whether that is a shared
 * instance.
 */
package com.bratevan.net.di.application;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRouterFactory implements Factory<Router> {
  private final AppModule module;

  public AppModule_ProvideRouterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return provideInstance(module);
  }

  public static Router provideInstance(AppModule module) {
    return proxyProvideRouter(module);
  }

  public static AppModule_ProvideRouterFactory create(AppModule module) {
    return new AppModule_ProvideRouterFactory(module);
  }

  public static Router proxyProvideRouter(AppModule instance) {
    // A null Router from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.provideRouter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
