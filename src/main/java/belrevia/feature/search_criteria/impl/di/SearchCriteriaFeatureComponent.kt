/*
 * Dagger component that exposes the search-criteria feature API, built only from a host-supplied
 * SearchCriteriaDependencies; bindings with the @PerFeature scope live as long as one component
 * instance.
 */
package belrevia.feature.search_criteria.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi

import dagger.Component

@Component(dependencies = [SearchCriteriaDependencies::class])
@PerFeature
abstract class SearchCriteriaFeatureComponent : SearchCriteriaFeatureApi {

  companion object {
    /**
     * Each call builds a new component, so scoped bindings are not shared between calls.
     */
    fun create(
      searchCriteriaDependencies: SearchCriteriaDependencies,
    ): SearchCriteriaFeatureComponent =
      DaggerSearchCriteriaFeatureComponent
        .builder()
        .searchCriteriaDependencies(searchCriteriaDependencies)
        .build()
  }
}
