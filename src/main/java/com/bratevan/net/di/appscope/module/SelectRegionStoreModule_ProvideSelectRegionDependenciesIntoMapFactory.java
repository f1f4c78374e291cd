/*
 * Supplies the map entry that SelectRegionStoreModule contributes under the
 * SelectRegionDependencies key. get() fetches a SelectRegionDependencies from the stored provider
 * and passes it through provideSelectRegionDependenciesIntoMap. That method returns the same
 * object typed as BaseDependencies, and the result is checked for null before it is returned.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.regions.impl.presentation.di.SelectRegionDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectRegionStoreModule_ProvideSelectRegionDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final SelectRegionStoreModule module;

  /**
   * Asked on every get(). When backed by the region dependencies factory, each call leads to a
   * freshly built object.
   */
  private final Provider<SelectRegionDependencies> dependenciesProvider;

  public SelectRegionStoreModule_ProvideSelectRegionDependenciesIntoMapFactory(SelectRegionStoreModule module, Provider<SelectRegionDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static SelectRegionStoreModule_ProvideSelectRegionDependenciesIntoMapFactory create(SelectRegionStoreModule module, Provider<SelectRegionDependencies> dependenciesProvider) {
    return new SelectRegionStoreModule_ProvideSelectRegionDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  /**
   * One provider call per entry build; the value is not kept between calls.
   */
  public static BaseDependencies provideFromProvider(SelectRegionStoreModule module, Provider<SelectRegionDependencies> dependenciesProvider) {
    return provideChecked(module, dependenciesProvider.get());
  }

  /**
   * The module passes its argument straight through, so a null can only come from the provider,
   * and checkNotNull then throws a NullPointerException.
   */
  public static BaseDependencies provideChecked(SelectRegionStoreModule instance, SelectRegionDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideSelectRegionDependenciesIntoMap(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseDependencies get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
