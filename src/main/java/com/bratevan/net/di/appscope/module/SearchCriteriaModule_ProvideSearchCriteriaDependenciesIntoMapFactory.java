/*
 * Supplies the map entry that SearchCriteriaModule contributes to the BaseDependencies map under
 * the SearchCriteriaDependencies key. get() fetches a SearchCriteriaDependencies from the stored
 * provider and passes it through the module's provideSearchCriteriaDependenciesIntoMap. That
 * method returns the same object typed as BaseDependencies. The result goes through the same null
 * check as every other factory here.
 */
package com.bratevan.net.di.appscope.module;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.search_criteria.impl.di.SearchCriteriaDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchCriteriaModule_ProvideSearchCriteriaDependenciesIntoMapFactory implements Factory<BaseDependencies> {
  private final SearchCriteriaModule module;

  /**
   * Usually backed by the dependencies factory, so each get() here can cause a fresh dependencies
   * object to be built.
   */
  private final Provider<SearchCriteriaDependencies> dependenciesProvider;

  public SearchCriteriaModule_ProvideSearchCriteriaDependenciesIntoMapFactory(SearchCriteriaModule module, Provider<SearchCriteriaDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static SearchCriteriaModule_ProvideSearchCriteriaDependenciesIntoMapFactory create(SearchCriteriaModule module, Provider<SearchCriteriaDependencies> dependenciesProvider) {
    return new SearchCriteriaModule_ProvideSearchCriteriaDependenciesIntoMapFactory(module, dependenciesProvider);
  }

  /**
   * The provider is asked once per call; the entry value is whatever it returns at that moment.
   */
  public static BaseDependencies provideFromProvider(SearchCriteriaModule module, Provider<SearchCriteriaDependencies> dependenciesProvider) {
    return provideChecked(module, dependenciesProvider.get());
  }

  /**
   * The module returns its argument, so a null here only arises if the provider itself yields
   * null, and checkNotNull throws in that case.
   */
  public static BaseDependencies provideChecked(SearchCriteriaModule instance, SearchCriteriaDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideSearchCriteriaDependenciesIntoMap(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseDependencies get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
