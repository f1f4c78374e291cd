/*
 * Builds the guests feature. A new GuestMapper and the API service feed GuestsRepositoryImpl,
 * together with data sources taken from three feature APIs. That repository and
 * AdvertisingRepository then go into GuestsFeature. The providers are unscoped, so each request
 * runs them again.
 */
package com.bratevan.net.di.featuresscope.guests

import com.bratevan.net.data.main.guests.GuestsApiService
import com.bratevan.net.data.main.guests.GuestsRepositoryImpl
import com.bratevan.net.features.main.guests.GuestsFeature
import com.bratevan.net.models.mappers.main.guests.GuestMapper
import com.bratevan.net.repositories.main.guests.GuestsRepository

import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi

import dagger.Module
import dagger.Provides

@Module
class GuestsModule() {

    @Provides
    fun provideGuestMapper(): GuestMapper {
        return GuestMapper()
    }

    /**
     * AdvertisingRepository reaches the feature twice, once directly here and once inside the
     * repository below. Whether both are the same object depends on how AppComponent binds it.
     */
    @Provides
    fun provideGuestsFeature(
            guestsRepository: GuestsRepository,
            advertisingRepository: AdvertisingRepository
    ): GuestsFeature {
        return GuestsFeature(guestsRepository, advertisingRepository)
    }

    /**
     * Of these inputs only GuestMapper comes from this module.
     */
    @Provides
    fun provideGuestsRepository(
            guestsApiService: GuestsApiService,
            guestMapper: GuestMapper,
            myProfileFeatureApi: MyProfileFeatureApi,
            advertisingRepository: AdvertisingRepository,
            newEventsCounterFeatureApi: NewEventsCounterFeatureApi,
            appEventsFeatureApi: AppEventsFeatureApi
    ): GuestsRepository {
        return GuestsRepositoryImpl(myProfileFeatureApi.myProfileDataSource,
                guestsApiService,
                guestMapper,
                advertisingRepository,
                newEventsCounterFeatureApi.newEventsCounterDataStore,
                appEventsFeatureApi.globalNewsDataSource)
    }
}
