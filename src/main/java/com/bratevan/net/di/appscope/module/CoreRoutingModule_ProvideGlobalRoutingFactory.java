/*
 * Builds a GlobalRouting from an Android Context and a Cicerone Router by calling
 * provideGlobalRouting on the stored CoreRoutingModule. get runs provideInstance, which resolves
 * the context provider and then the router provider. It passes both to proxyProvideGlobalRouting
 * for the module call and null check. Each get repeats this, so whether callers share one
 * GlobalRouting depends on the module and providers.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import belrevia.core.routing.api.domain.GlobalRouting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreRoutingModule_ProvideGlobalRoutingFactory implements Factory<GlobalRouting> {
  private final CoreRoutingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Router> routerProvider;

  public CoreRoutingModule_ProvideGlobalRoutingFactory(CoreRoutingModule module,
      Provider<Context> contextProvider, Provider<Router> routerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public GlobalRouting get() {
    return provideInstance(module, contextProvider, routerProvider);
  }

  public static CoreRoutingModule_ProvideGlobalRoutingFactory create(CoreRoutingModule module,
      Provider<Context> contextProvider, Provider<Router> routerProvider) {
    return new CoreRoutingModule_ProvideGlobalRoutingFactory(module, contextProvider, routerProvider);
  }

  public static GlobalRouting provideInstance(CoreRoutingModule module,
      Provider<Context> contextProvider, Provider<Router> routerProvider) {
    // The context is resolved before the router; if the context provider throws, the router
    // provider is never asked.
    return proxyProvideGlobalRouting(module, contextProvider.get(), routerProvider.get());
  }

  public static GlobalRouting proxyProvideGlobalRouting(CoreRoutingModule instance,
      Context context, Router router) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGlobalRouting(context, router),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
