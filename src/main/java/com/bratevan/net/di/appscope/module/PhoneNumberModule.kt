/*
 * Builds the phone number feature's API. The dependencies object gathers data sources from the
 * profile, app events and SMS retriever features, plus two network services. Dagger hands that
 * object to providePhoneNumberFeatureApi, which initialises the feature's component holder and
 * then reads its API. Unlike the other modules here, nothing in this file is put into the
 * BaseDependencies map.
 */
package com.bratevan.net.di.appscope.module

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.phone_number.PhoneNumberConfirmApiService
import belrevia.core.network.api.phone_number.PhoneVerifyApiService
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.phone_number.api.PhoneNumberFeatureApi
import belrevia.feature.phone_number.impl.di.PhoneNumberFeatureComponentHolder
import belrevia.feature.phone_number.impl.di.PhoneNumberFeatureDependencies
import belrevia.feature.sms_retrieved.api.SmsRetrievedFeatureApi
import belrevia.feature.sms_retrieved.api.domain.SmsRetrieverDataSource
import dagger.Module
import dagger.Provides

@Module
class PhoneNumberModule {

    @Provides
    fun providePhoneNumberFeatureApi(
        dependencies: PhoneNumberFeatureDependencies
    ): PhoneNumberFeatureApi {
        // The holder gets the dependencies before get() is called, so the returned API is built
        // from them.
        PhoneNumberFeatureComponentHolder.init(dependencies)
        return PhoneNumberFeatureComponentHolder.get()
    }

    @Provides
    fun providePhoneNumberFeatureDependencies(
        coreNetworkApi: CoreNetworkApi,
        phoneVerifyApiService: PhoneVerifyApiService,
        myProfileFeatureApi: MyProfileFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        smsRetrieverFeatureApi: SmsRetrievedFeatureApi
    ): PhoneNumberFeatureDependencies {
        // Getters run their expressions on every read, so nothing here is cached.
        return object : PhoneNumberFeatureDependencies {
            override val myProfileDataSource: MyProfileDataSource
                get() = myProfileFeatureApi.myProfileDataSource

            override val globalNewsDataSource: GlobalNewsDataSource
                get() = appEventsFeatureApi.globalNewsDataSource

            override val smsRetrieverDataSource: SmsRetrieverDataSource
                get() = smsRetrieverFeatureApi.getSmsRetrieverDataSource()

            /**
             * This getter returns the injected parameter, because a parameter takes precedence
             * over the same-named member inside the object.
             */
            override val phoneVerifyApiService: PhoneVerifyApiService
                get() = phoneVerifyApiService

            /**
             * This service is created from altRetrofit rather than read as a ready-made property
             * of CoreNetworkApi. Each read calls create again, so every access yields a new
             * Retrofit proxy.
             */
            override val phoneNumberConfirmApiService: PhoneNumberConfirmApiService
                get() = coreNetworkApi.altRetrofit.create(PhoneNumberConfirmApiService::class.java)
        }
    }

}
