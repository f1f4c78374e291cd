/*
 * Builds the gifts feature bottom-up. A new GiftMapper and the API service feed
 * GiftsRepositoryImpl, along with data sources taken from three feature APIs, and that repository
 * goes into GiftsFeature. No provider carries a scope annotation, so Dagger runs each one again
 * for every request.
 */
package com.bratevan.net.di.featuresscope.gifts

import com.bratevan.net.data.main.gifts.GiftApiService
import com.bratevan.net.data.main.gifts.GiftsRepositoryImpl
import com.bratevan.net.features.main.gifts.GiftsFeature
import com.bratevan.net.models.mappers.main.gifts.GiftMapper
import com.bratevan.net.repositories.main.gifts.GiftsRepository

import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi

import dagger.Module
import dagger.Provides

@Module
class GiftsModule() {

    @Provides
    fun provideGiftMapper(): GiftMapper {
        return GiftMapper()
    }

    @Provides
    fun provideGiftsFeature(giftsRepository: GiftsRepository): GiftsFeature {
        return GiftsFeature(giftsRepository)
    }

    /**
     * GiftApiService and the three feature APIs are not provided in this module, so AppComponent,
     * the only dependency, must expose them.
     */
    @Provides
    fun provideGiftsRepository(
            giftsApiService: GiftApiService,
            giftMapper: GiftMapper,
            myProfileFeatureApi: MyProfileFeatureApi,
            newEventsCounterFeatureApi: NewEventsCounterFeatureApi,
            appEventsFeatureApi: AppEventsFeatureApi
    ): GiftsRepository {
        return GiftsRepositoryImpl(myProfileFeatureApi.myProfileDataSource,
                giftsApiService,
                giftMapper,
                newEventsCounterFeatureApi.newEventsCounterDataStore,
                appEventsFeatureApi.globalNewsDataSource)
    }
}
