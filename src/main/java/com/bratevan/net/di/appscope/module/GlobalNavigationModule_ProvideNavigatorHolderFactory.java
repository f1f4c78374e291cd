/*
 * Supplies Cicerone's NavigatorHolder straight from GlobalNavigationModule.provideNavigatorHolder
 * with no other dependency. get() therefore goes through provideFromModule instead of a provider
 * step, and proxyProvideNavigatorHolder turns a null result into a NullPointerException.
 */
package com.bratevan.net.di.appscope.module;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalNavigationModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final GlobalNavigationModule module;

  public GlobalNavigationModule_ProvideNavigatorHolderFactory(GlobalNavigationModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each call asks the module again, and whether the holder is the same
   * object each time is up to the module method.
   */
  @Override
  public NavigatorHolder get() {
    return provideFromModule(module);
  }

  public static GlobalNavigationModule_ProvideNavigatorHolderFactory create(
      GlobalNavigationModule module) {
    return new GlobalNavigationModule_ProvideNavigatorHolderFactory(module);
  }

  public static NavigatorHolder provideFromModule(GlobalNavigationModule module) {
    return proxyProvideNavigatorHolder(module);
  }

  public static NavigatorHolder proxyProvideNavigatorHolder(GlobalNavigationModule instance) {
    return Preconditions.checkNotNull(instance.provideNavigatorHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
