/*
 * Converts MainDependencies into BaseDependencies: get() takes the MainDependencies from its
 * provider and passes it to the module's asMainBaseDependencies, so code that asks for
 * BaseDependencies receives the main ones.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;
import com.bratevan.net.impl.di.MainDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainAppModule_ProvideMainDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final MainAppModule module;

  /**
   * Read only inside provideFromProvider, never at construction, so its value is fetched lazily on
   * each get().
   */
  private final Provider<MainDependencies> dependenciesProvider;

  public MainAppModule_ProvideMainDependenciesIntoMapFactory(MainAppModule module,
      Provider<MainDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideFromProvider(module, dependenciesProvider);
  }

  public static MainAppModule_ProvideMainDependenciesIntoMapFactory create(MainAppModule module,
      Provider<MainDependencies> dependenciesProvider) {
    return new MainAppModule_ProvideMainDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideFromProvider(MainAppModule module,
      Provider<MainDependencies> dependenciesProvider) {
    // The provider is read once per call, before the module method runs; if it throws,
    // asMainBaseDependencies is never called.
    return provideChecked(module, dependenciesProvider.get());
  }

  public static BaseDependencies provideChecked(MainAppModule module,
      MainDependencies dependencies) {
    // A null from asMainBaseDependencies raises NullPointerException with the fixed message.
    return Preconditions.checkNotNull(module.asMainBaseDependencies(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
