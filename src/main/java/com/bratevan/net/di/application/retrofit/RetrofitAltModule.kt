/*
 * Exposes Retrofit-backed API service interfaces and a REST logging data store to Dagger. Each API
 * binding takes CoreNetworkApi and has one of its two Retrofit instances, retrofit or altRetrofit,
 * create a proxy for the requested interface. Which instance a service gets decides the client
 * configuration its calls go through. No binding here carries a scope annotation, so Dagger runs
 * the provider again for each injection point that asks for the type. The only non-network binding
 * builds the logging store from two DAOs of AppDatabase.
 */
package com.bratevan.net.di.application.retrofit

import com.bratevan.net.data.common.remotedebug.RemoteDebugApiService
import com.bratevan.net.data.deviceinfo.DeviceInfoApiService
import com.bratevan.net.data.main.chat.ChatApiService
import com.bratevan.net.data.main.gifts.GiftApiService
import com.bratevan.net.data.main.guests.GuestsApiService
import com.bratevan.net.data.myprofile.confirmsocialnetwork.ConfirmSocialNetworkApiService
import com.bratevan.net.data.myprofile.editprofile.EditProfileApiService
import com.bratevan.net.data.myprofile.searchcriteria.SearchCriteriaApiService
import com.bratevan.net.data.pushnotifications.PushNotificationsApiService

import belrevia.core.network.api.AdApiService
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.SettingsApiService
import belrevia.core.network.api.geo.GeoApiService
import belrevia.core.network.api.gifts.GiftsApiService
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.network.api.liked_list.LikesApiService
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.network.api.member_payments.PaymentsApiService
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.network.api.phone_number.PhoneNumberConfirmApiService
import belrevia.core.network.api.phone_number.PhoneVerifyApiService
import belrevia.core.network.api.popups.PopupsApiService
import belrevia.core.network.api.upload_photos.MemberPhotosApiService
import belrevia.core.utils.database.AppDatabase
import belrevia.core.utils.database.restlogging.RestLoggingDataStore
import belrevia.core.utils.database.restlogging.RestLoggingDataStoreImpl
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService

import dagger.Module
import dagger.Provides

/**
 * The class holds no state, so any instance handed to the component builder behaves the same.
 */
@Module
class RetrofitAltModule {
    /**
     * Retrofit.create returns a dynamic proxy, and each call on it becomes an HTTP request built
     * with that Retrofit's base URL, converters and client.
     */
    @Provides
    fun provideAdApi(coreNetworkApi: CoreNetworkApi): AdApiService =
        coreNetworkApi.altRetrofit.create(AdApiService::class.java)

    @Provides
    fun provideSettingsApi(coreNetworkApi: CoreNetworkApi): SettingsApiService =
        coreNetworkApi.altRetrofit.create(SettingsApiService::class.java)

    @Provides
    fun provideConfirmSocialNetworkApi(coreNetworkApi: CoreNetworkApi): ConfirmSocialNetworkApiService =
        coreNetworkApi.altRetrofit.create(ConfirmSocialNetworkApiService::class.java)

    @Provides
    fun provideDeviceInfoApi(coreNetworkApi: CoreNetworkApi): DeviceInfoApiService =
        coreNetworkApi.altRetrofit.create(DeviceInfoApiService::class.java)

    @Provides
    fun provideEditProfileApi(coreNetworkApi: CoreNetworkApi): EditProfileApiService =
        coreNetworkApi.altRetrofit.create(EditProfileApiService::class.java)

    /**
     * This binding is built from the primary retrofit instance, unlike the altRetrofit-based
     * bindings around it. Moving a service between the two changes which client configuration its
     * requests use.
     */
    @Provides
    fun provideGeoApi(coreNetworkApi: CoreNetworkApi): GeoApiService =
        coreNetworkApi.retrofit.create(GeoApiService::class.java)

    @Provides
    fun provideGiftApi(coreNetworkApi: CoreNetworkApi): GiftApiService =
        coreNetworkApi.altRetrofit.create(GiftApiService::class.java)

    /**
     * GiftsApiService comes from retrofit, while the similarly named GiftApiService above comes
     * from altRetrofit. They are separate interfaces from different packages and are bound
     * independently.
     */
    @Provides
    fun provideGiftsApi(coreNetworkApi: CoreNetworkApi): GiftsApiService =
        coreNetworkApi.retrofit.create(GiftsApiService::class.java)

    @Provides
    fun provideGuestsApi(coreNetworkApi: CoreNetworkApi): GuestsApiService =
        coreNetworkApi.altRetrofit.create(GuestsApiService::class.java)

    @Provides
    fun provideLikeOrNotApi(coreNetworkApi: CoreNetworkApi): LikeOrNotApiService =
        coreNetworkApi.retrofit.create(LikeOrNotApiService::class.java)

    @Provides
    fun provideLikesApi(coreNetworkApi: CoreNetworkApi): LikesApiService =
        coreNetworkApi.altRetrofit.create(LikesApiService::class.java)

    @Provides
    fun provideMemberApi(coreNetworkApi: CoreNetworkApi): MemberApiService =
        coreNetworkApi.retrofit.create(MemberApiService::class.java)

    /**
     * MemberPaymentsApiService uses altRetrofit, whereas PaymentsApiService below uses retrofit.
     * They are distinct types, so each can be injected without a qualifier.
     */
    @Provides
    fun provideMemberPaymentsApi(coreNetworkApi: CoreNetworkApi): MemberPaymentsApiService =
        coreNetworkApi.altRetrofit.create(MemberPaymentsApiService::class.java)

    @Provides
    fun provideMemberSpendCoinsApi(coreNetworkApi: CoreNetworkApi): MemberSpendCoinsApiService =
        coreNetworkApi.retrofit.create(MemberSpendCoinsApiService::class.java)

    @Provides
    fun provideChatApi(coreNetworkApi: CoreNetworkApi): ChatApiService =
        coreNetworkApi.altRetrofit.create(ChatApiService::class.java)

    @Provides
    fun providePaymentsApi(coreNetworkApi: CoreNetworkApi): PaymentsApiService =
        coreNetworkApi.retrofit.create(PaymentsApiService::class.java)

    /**
     * PhoneNumberConfirmApiService goes through altRetrofit, while PhoneVerifyApiService, provided
     * next, goes through retrofit, even though both sit in the same phone_number package.
     */
    @Provides
    fun providePhoneNumberConfirmApi(coreNetworkApi: CoreNetworkApi): PhoneNumberConfirmApiService =
        coreNetworkApi.altRetrofit.create(PhoneNumberConfirmApiService::class.java)

    @Provides
    fun providePhoneVerifyApi(coreNetworkApi: CoreNetworkApi): PhoneVerifyApiService =
        coreNetworkApi.retrofit.create(PhoneVerifyApiService::class.java)

    @Provides
    fun provideMemberPhotosApi(coreNetworkApi: CoreNetworkApi): MemberPhotosApiService =
        coreNetworkApi.altRetrofit.create(MemberPhotosApiService::class.java)

    @Provides
    fun providePopupsApi(coreNetworkApi: CoreNetworkApi): PopupsApiService =
        coreNetworkApi.retrofit.create(PopupsApiService::class.java)

    @Provides
    fun providePushNotificationsApi(coreNetworkApi: CoreNetworkApi): PushNotificationsApiService =
        coreNetworkApi.altRetrofit.create(PushNotificationsApiService::class.java)

    @Provides
    fun provideRemoteDebugApi(coreNetworkApi: CoreNetworkApi): RemoteDebugApiService =
        coreNetworkApi.altRetrofit.create(RemoteDebugApiService::class.java)

    /**
     * Wires both DAOs of AppDatabase into one RestLoggingDataStoreImpl. Because the binding is
     * unscoped, each request gets a new wrapper around whatever DAO instances AppDatabase returns.
     */
    @Provides
    fun provideRestLoggingDataStore(appDatabase: AppDatabase): RestLoggingDataStore =
        RestLoggingDataStoreImpl(
            justRestRequestsDao = appDatabase.justRestRequestsDao,
            lpRestRequestsDao = appDatabase.lpRestRequestsDao
        )

    /**
     * Like most services in this module, search criteria calls go through altRetrofit.
     */
    @Provides
    fun provideSearchCriteriaApi(coreNetworkApi: CoreNetworkApi): SearchCriteriaApiService =
        coreNetworkApi.altRetrofit.create(SearchCriteriaApiService::class.java)
}
