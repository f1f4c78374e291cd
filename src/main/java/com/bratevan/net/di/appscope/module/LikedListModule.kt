/*
 * Dagger module that wires the liked-list feature. One provider builds
 * LikedListFeatureDependencies from app-wide APIs. Another feeds that object into
 * LikedListFeatureComponentHolder and returns the API the holder exposes. A third adds the
 * dependencies to the class-keyed BaseDependencies map. Dagger fills the dependencies parameter of
 * provideLikedListFeatureApi from provideLikedListFeatureDependencies in this module.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.routing.AppRouting
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.liked_list.api.LikedListFeatureApi
import belrevia.feature.liked_list.impl.di.LikedListFeatureComponentHolder
import belrevia.feature.liked_list.impl.di.LikedListFeatureDependencies
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi
import belrevia.feature.popups.api.PopupsFeatureApi
import belrevia.feature.popups.api.domain.PopupStarter
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class LikedListModule {
    @Provides
    fun provideLikedListFeatureApi(
        dependencies: LikedListFeatureDependencies
    ): LikedListFeatureApi {
        // init runs before get on every request for the API, so the holder has been given this
        // call's dependencies by the time get is called. What a repeated init does is decided by
        // the holder.
        LikedListFeatureComponentHolder.init(dependencies)

        return LikedListFeatureComponentHolder.get()
    }

    @Provides
    fun provideLikedListFeatureDependencies(
        context: Context,
        popupsFeatureApi: PopupsFeatureApi,
        myProfileFeatureApi: MyProfileFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        newEventsCounterFeatureApi: NewEventsCounterFeatureApi,
        advertisingRepository: AdvertisingRepository,
        coreNetworkApi: CoreNetworkApi,
        coroutineScope: ApplicationCoroutineScope,
        dispatchersProvider: DispatchersProvider,
        appRouting: AppRouting,
        promoRouter: PromoRouter
    ): LikedListFeatureDependencies {
        // Every property is a getter that forwards on each read. popupStarter calls
        // getPopupStarter() again each time, and the values captured from the provider's
        // parameters are returned as they are.
        return object : LikedListFeatureDependencies {
            override val popupStarter: PopupStarter get() = popupsFeatureApi.getPopupStarter()
            override val dispatchersProvider get() = dispatchersProvider
            override val myProfileDataSource get() = myProfileFeatureApi.myProfileDataSource
            override val globalNewsDataSource get() = appEventsFeatureApi.globalNewsDataSource
            override val newEventsCounterDataStore get() = newEventsCounterFeatureApi.newEventsCounterDataStore
            override val advertisingRepository: AdvertisingRepository get() = advertisingRepository
            override val promoRouter: PromoRouter get() = promoRouter
            /**
             * This service and the one below build a new Retrofit proxy from the shared retrofit
             * instance on each read, so a caller that keeps the returned service avoids repeated
             * creation.
             */
            override val likeOrNotApiService: LikeOrNotApiService get() {
                return coreNetworkApi.retrofit.create(LikeOrNotApiService::class.java)
            }

            override val memberSpendCoinsApiService: MemberSpendCoinsApiService get() {
                return coreNetworkApi.retrofit.create(MemberSpendCoinsApiService::class.java)
            }

            /**
             * The parameter is named coroutineScope, so the property name cannot shadow it.
             * dispatchersProvider and appRouting still resolve to their parameters because locals
             * take precedence.
             */
            override val applicationCoroutineScope get() = coroutineScope
            override val appRouting get() = appRouting
        }
    }

    @Provides
    @IntoMap
    @ClassKey(LikedListFeatureDependencies::class)
    fun toBaseDependencies(
        likedListFeatureDependencies: LikedListFeatureDependencies
    ): BaseDependencies = likedListFeatureDependencies
}
