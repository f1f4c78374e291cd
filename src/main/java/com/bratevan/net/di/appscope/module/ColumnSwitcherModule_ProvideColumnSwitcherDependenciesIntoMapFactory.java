/*
 * Wraps ColumnSwitcherDependencies as BaseDependencies through
 * ColumnSwitcherModule.provideBaseDependencies. get delegates to provideInstance, which resolves
 * the one dependencies provider and passes its value to proxyProvideDependencies for the module
 * call and the null check.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.search_members.impl.presentation.column_switcher.di.ColumnSwitcherDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ColumnSwitcherModule_ProvideColumnSwitcherDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final ColumnSwitcherModule module;

  private final Provider<ColumnSwitcherDependencies> dependenciesProvider;

  public ColumnSwitcherModule_ProvideColumnSwitcherDependenciesIntoMapFactory(
      ColumnSwitcherModule module,
      Provider<ColumnSwitcherDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BaseDependencies get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static ColumnSwitcherModule_ProvideColumnSwitcherDependenciesIntoMapFactory create(
      ColumnSwitcherModule module,
      Provider<ColumnSwitcherDependencies> dependenciesProvider) {
    return new ColumnSwitcherModule_ProvideColumnSwitcherDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  public static BaseDependencies provideInstance(ColumnSwitcherModule module,
      Provider<ColumnSwitcherDependencies> dependenciesProvider) {
    // One provider call per get; nothing is kept, so the returned BaseDependencies is whatever the
    // module makes from the current provider value.
    return proxyProvideDependencies(module, dependenciesProvider.get());
  }

  public static BaseDependencies proxyProvideDependencies(ColumnSwitcherModule instance,
      ColumnSwitcherDependencies dependencies) {
    // A null module result throws NullPointerException with this message; a null dependencies
    // argument is handed to the module as is.
    return Preconditions.checkNotNull(instance.provideBaseDependencies(dependencies),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
