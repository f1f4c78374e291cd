/*
 * Declares what the search-members feature needs from outside itself, extending BaseDependencies
 * so the module injector can supply it: ad and image-cache repositories, search and geo API
 * services, a router, a dispatchers provider and profile, news and search-criteria data sources.
 * It holds no logic or state, so any new outside dependency must be added here.
 */
package belrevia.feature.search_members.impl.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.geo.GeoApiService
import belrevia.core.network.api.search.SearchApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import belrevia.feature.search_members.api.domain.SearchMembersRouter

interface SearchMembersDependencies : BaseDependencies {
    val advertisingRepository: AdvertisingRepository
    val searchApiService: SearchApiService
    val searchMembersRouter: SearchMembersRouter
    val geoApiService: GeoApiService
    val imagesCacheRepository: ImagesCacheRepository
    val globalNewsDataSource: GlobalNewsDataSource
    val dispatchersProvider: DispatchersProvider
    val myProfileDataSource: MyProfileDataSource
    val searchCriteriaDataSource: SearchCriteriaDataSource
}
