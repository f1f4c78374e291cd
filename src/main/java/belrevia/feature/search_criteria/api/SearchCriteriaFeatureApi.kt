/*
 * Module entry point that exposes the shared search-criteria data source.
 */
package belrevia.feature.search_criteria.api

import com.bratevan.module_injector.BaseAPI

interface SearchCriteriaFeatureApi: BaseAPI {
    val criteriaDataSource: SearchCriteriaDataSource
}
