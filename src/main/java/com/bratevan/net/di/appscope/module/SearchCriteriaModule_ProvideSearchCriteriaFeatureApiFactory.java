/*
 * Builds a SearchCriteriaFeatureApi by passing a SearchCriteriaDependencies, taken from the stored
 * provider, to SearchCriteriaModule.provideSearchCriteriaFeatureApi. get() runs
 * provideFromProvider, which fetches the dependencies. provideChecked then calls the module and
 * throws a NullPointerException if the result is null.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi;
import belrevia.feature.search_criteria.impl.di.SearchCriteriaDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchCriteriaModule_ProvideSearchCriteriaFeatureApiFactory implements Factory<SearchCriteriaFeatureApi> {
  private final SearchCriteriaModule module;

  /**
   * Asked on every get(), so each new api is built from whatever dependencies object the provider
   * returns at that call.
   */
  private final Provider<SearchCriteriaDependencies> dependenciesProvider;

  public SearchCriteriaModule_ProvideSearchCriteriaFeatureApiFactory(SearchCriteriaModule module, Provider<SearchCriteriaDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static SearchCriteriaModule_ProvideSearchCriteriaFeatureApiFactory create(SearchCriteriaModule module, Provider<SearchCriteriaDependencies> dependenciesProvider) {
    return new SearchCriteriaModule_ProvideSearchCriteriaFeatureApiFactory(module, dependenciesProvider);
  }

  public static SearchCriteriaFeatureApi provideFromProvider(SearchCriteriaModule module, Provider<SearchCriteriaDependencies> dependenciesProvider) {
    // The dependencies are fetched before the module runs. If fetching fails, the module method is
    // never called.
    return provideChecked(module, dependenciesProvider.get());
  }

  public static SearchCriteriaFeatureApi provideChecked(SearchCriteriaModule instance, SearchCriteriaDependencies dependencies) {
    // The module method calls SearchCriteriaFeatureComponent.create each time, so this factory
    // returns a freshly created api per call, not a shared one.
    return Preconditions.checkNotNull(instance.provideSearchCriteriaFeatureApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchCriteriaFeatureApi get() {
    return provideFromProvider(module, dependenciesProvider);
  }
}
