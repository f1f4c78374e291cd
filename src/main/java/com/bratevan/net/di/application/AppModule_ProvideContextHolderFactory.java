/*
 * Supplies a ContextHolder from AppModule.provideContextHolder, which takes no arguments. A call
 * to get() passes through provideInjected to provideChecked, which rejects a null holder. Other
 * factories here take the ContextHolder as a dependency through a Provider.
 */
package com.bratevan.net.di.application;

import com.bratevan.net.ContextHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextHolderFactory implements Factory<ContextHolder> {
  private final AppModule module;

  public AppModule_ProvideContextHolderFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideContextHolderFactory create(AppModule module) {
    return new AppModule_ProvideContextHolderFactory(module);
  }

  public static ContextHolder provideInjected(AppModule module) {
    return provideChecked(module);
  }

  public static ContextHolder provideChecked(AppModule module) {
    // The module is called on each get(). A null holder becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideContextHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContextHolder get() {
    return provideInjected(module);
  }
}
