/*
 * Adapts app-level services to the SearchMembersDependencies contract. Some members come straight
 * from the constructor, and the rest are read through the core network, profile, search criteria
 * and app events APIs each time they are accessed. Navigation out of the search feature goes
 * through an anonymous SearchMembersRouter. That router sends promo targets to the PromoRouter and
 * sends the filter and profile screens to the global Cicerone router.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.github.terrakok.cicerone.Router
import com.bratevan.net.presentation.main.Screens
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.geo.GeoApiService
import belrevia.core.network.api.search.SearchApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.advertising.api.domain.routePromoTarget
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi
import belrevia.feature.search_members.api.domain.SearchMembersRouter
import belrevia.feature.search_members.impl.di.SearchMembersDependencies

class SearchMembersDependenciesImpl(
    private val context: Context,
    private val coreNetworkApi: CoreNetworkApi,
    private val myProfileFeatureApi: MyProfileFeatureApi,
    private val searchCriteriaFeatureApi: SearchCriteriaFeatureApi,
    private val appEventsFeatureApi: AppEventsFeatureApi,
    override val dispatchersProvider: DispatchersProvider,
    private val globalRouter: Router,
    private val promoRouter: PromoRouter,
    override val advertisingRepository: AdvertisingRepository,
    override val imagesCacheRepository: ImagesCacheRepository
) : SearchMembersDependencies {
    /**
     * geoApiService and searchApiService both come from the same CoreNetworkApi and are fetched
     * again on each read.
     */
    override val geoApiService: GeoApiService
        get() = coreNetworkApi.geoApiService

    override val globalNewsDataSource: GlobalNewsDataSource
        get() = appEventsFeatureApi.globalNewsDataSource

    override val myProfileDataSource: MyProfileDataSource
        get() = myProfileFeatureApi.myProfileDataSource

    override val searchApiService: SearchApiService
        get() = coreNetworkApi.searchApiService

    override val searchCriteriaDataSource: SearchCriteriaDataSource
        get() = searchCriteriaFeatureApi.criteriaDataSource

    /**
     * The getter builds a new router object on every read, so two reads never return the same
     * instance. The object holds no state of its own, only the captured promoRouter and
     * globalRouter.
     */
    override val searchMembersRouter: SearchMembersRouter
        get() {
            return object : SearchMembersRouter {
                /**
                 * Hands the target to the routePromoTarget extension on PromoRouter rather than
                 * navigating directly.
                 */
                override fun openPromo(target: PromoTarget) {
                    promoRouter.routePromoTarget(target)
                }

                override fun openFilter() {
                    // Pushes the filter search screen with navigateTo, so the stack grows by one.
                    // The two flags are passed unchanged.
                    globalRouter.navigateTo(Screens.filterSearchScreen(false, true))
                }

                /**
                 * The ProfileInitialData is passed unchanged to the profile screen, which is
                 * pushed onto the stack.
                 */
                override fun openProfile(data: ProfileInitialData) {
                    globalRouter.navigateTo(Screens.profileScreen(data))
                }
            }
        }
}
