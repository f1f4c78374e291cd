/*
 * Supplies the Cicerone Router from GlobalNavigationModule.provideRouter with no other inputs.
 * get() goes through provideFromModule to proxyProvideRouter, which throws a NullPointerException
 * if the module returns null.
 */
package com.bratevan.net.di.appscope.module;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalNavigationModule_ProvideRouterFactory implements Factory<Router> {
  private final GlobalNavigationModule module;

  public GlobalNavigationModule_ProvideRouterFactory(GlobalNavigationModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return provideFromModule(module);
  }

  public static GlobalNavigationModule_ProvideRouterFactory create(GlobalNavigationModule module) {
    return new GlobalNavigationModule_ProvideRouterFactory(module);
  }

  public static Router provideFromModule(GlobalNavigationModule module) {
    return proxyProvideRouter(module);
  }

  /**
   * A null module instance fails here with a NullPointerException on the method call itself,
   * before checkNotNull is reached.
   */
  public static Router proxyProvideRouter(GlobalNavigationModule instance) {
    return Preconditions.checkNotNull(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
