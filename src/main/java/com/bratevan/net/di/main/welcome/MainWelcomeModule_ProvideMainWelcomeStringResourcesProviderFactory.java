/*
 * Supplies a MainWelcomeStringResourcesProvider by handing a ContextHolder to
 * MainWelcomeModule.provideStringResourcesProvider. get() resolves the holder through
 * provideFromProviders, then calls provideNonNull, which calls the module and turns a null result
 * into an exception.
 */
package com.bratevan.net.di.main.welcome;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.data.main.welcome.MainWelcomeStringResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainWelcomeModule_ProvideMainWelcomeStringResourcesProviderFactory implements Factory<MainWelcomeStringResourcesProvider> {
  private final MainWelcomeModule module;

  /**
   * The factory stores only this provider, not the ContextHolder it yields. The holder is read
   * again on every get() call.
   */
  private final Provider<ContextHolder> contextHolderProvider;

  public MainWelcomeModule_ProvideMainWelcomeStringResourcesProviderFactory(
      MainWelcomeModule module, Provider<ContextHolder> contextHolderProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
  }

  public static MainWelcomeModule_ProvideMainWelcomeStringResourcesProviderFactory create(
      MainWelcomeModule module, Provider<ContextHolder> contextHolderProvider) {
    return new MainWelcomeModule_ProvideMainWelcomeStringResourcesProviderFactory(module, contextHolderProvider);
  }

  public static MainWelcomeStringResourcesProvider provideFromProviders(MainWelcomeModule module,
      Provider<ContextHolder> contextHolderProvider) {
    return provideNonNull(module, contextHolderProvider.get());
  }

  public static MainWelcomeStringResourcesProvider provideNonNull(MainWelcomeModule module,
      ContextHolder contextHolder) {
    // A null from the module ends here as a NullPointerException with this message, instead of
    // reaching whatever code injects the result.
    return Preconditions.checkNotNull(module.provideStringResourcesProvider(contextHolder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MainWelcomeStringResourcesProvider get() {
    return provideFromProviders(module, contextHolderProvider);
  }
}
