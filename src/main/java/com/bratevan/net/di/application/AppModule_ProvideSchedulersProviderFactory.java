/*
 * Forwards each get() to the module's SchedulersProvider method without caching, so the module
 * controls reuse.
 */
package com.bratevan.net.di.application;

import belrevia.core.utils.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSchedulersProviderFactory implements Factory<SchedulersProvider> {
  private final AppModule module;

  public AppModule_ProvideSchedulersProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return provideInstance(module);
  }

  public static SchedulersProvider provideInstance(AppModule module) {
    // Takes no other dependencies, so the module is the only input to the result.
    return proxyProvideSchedulersProvider(module);
  }

  public static AppModule_ProvideSchedulersProviderFactory create(AppModule module) {
    return new AppModule_ProvideSchedulersProviderFactory(module);
  }

  public static SchedulersProvider proxyProvideSchedulersProvider(AppModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSchedulersProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
