/*
 * Builds the AppRouting from a Cicerone Router by calling GlobalNavigationModule.createAppRouting.
 * get() passes through provideFromProviders, which resolves the Router provider.
 * proxyProvideAppRouting then calls the module and throws a NullPointerException if it returns
 * null.
 */
package com.bratevan.net.di.appscope.module;

import com.github.terrakok.cicerone.Router;

import belrevia.core.utils.routing.AppRouting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalNavigationModule_ProvideAppRoutingFactory implements Factory<AppRouting> {
  private final GlobalNavigationModule module;

  /**
   * Its type matches what GlobalNavigationModule_ProvideRouterFactory produces from the same
   * module class. It is resolved again on every get().
   */
  private final Provider<Router> routerProvider;

  public GlobalNavigationModule_ProvideAppRoutingFactory(GlobalNavigationModule module,
      Provider<Router> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public AppRouting get() {
    return provideFromProviders(module, routerProvider);
  }

  public static GlobalNavigationModule_ProvideAppRoutingFactory create(
      GlobalNavigationModule module, Provider<Router> routerProvider) {
    return new GlobalNavigationModule_ProvideAppRoutingFactory(module, routerProvider);
  }

  public static AppRouting provideFromProviders(GlobalNavigationModule module,
      Provider<Router> routerProvider) {
    return proxyProvideAppRouting(module, routerProvider.get());
  }

  public static AppRouting proxyProvideAppRouting(GlobalNavigationModule instance, Router router) {
    return Preconditions.checkNotNull(instance.createAppRouting(router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
