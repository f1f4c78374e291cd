/*
 * Declares two unscoped Dagger bindings for the search members feature. The first builds a
 * SearchMembersDependencies from ten objects, among them the search criteria api, the advertising
 * repository and promo router, and a Cicerone Router. The second adds that same dependencies
 * object to the class-keyed BaseDependencies map. Because the search criteria api is an input,
 * building these dependencies also triggers the search criteria bindings.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.search_criteria.api.SearchCriteriaFeatureApi
import belrevia.feature.search_members.impl.di.SearchMembersDependencies

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class SearchMembersModule {

    /**
     * The Impl is built with named arguments in an order different from this parameter list, so
     * moving parameters here does not change what each Impl field receives. The Router parameter
     * goes to the Impl's globalRouter argument.
     */
    @Provides
    fun provideSearchMembersDependencies(
        context: Context,
        coreNetworkApi: CoreNetworkApi,
        myProfileFeatureApi: MyProfileFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        searchCriteriaFeatureApi: SearchCriteriaFeatureApi,
        advertisingRepository: AdvertisingRepository,
        imagesCacheRepository: ImagesCacheRepository,
        dispatchersProvider: DispatchersProvider,
        promoRouter: PromoRouter,
        router: Router
    ): SearchMembersDependencies = SearchMembersDependenciesImpl(
        context = context,
        coreNetworkApi = coreNetworkApi,
        myProfileFeatureApi = myProfileFeatureApi,
        searchCriteriaFeatureApi = searchCriteriaFeatureApi,
        appEventsFeatureApi = appEventsFeatureApi,
        dispatchersProvider = dispatchersProvider,
        globalRouter = router,
        promoRouter = promoRouter,
        advertisingRepository = advertisingRepository,
        imagesCacheRepository = imagesCacheRepository
    )

    /**
     * Keyed by the SearchMembersDependencies interface class; lookups must use that class. Being
     * unscoped, each map build creates a new dependencies object through the method above.
     */
    @Provides
    @IntoMap
    @ClassKey(SearchMembersDependencies::class)
    fun provideSearchMembersDependenciesIntoMap(dependencies: SearchMembersDependencies): BaseDependencies =
        dependencies
}
