/*
 * Supplies the Dagger graph's HTTP stack: one OkHttp client, and on top of it two Retrofit
 * instances, one converting with Gson and one with Moshi. Each API service interface is created
 * from one of these Retrofit instances. GeoApiService uses the Gson instance and every other
 * service uses the Moshi one. None of the providers is scoped, so Dagger calls them again for each
 * injection unless the component adds caching. In non-release builds the client also logs traffic
 * and stores each exchange through the legacy application's REST request DAO.
 */
package belrevia.core.network.impl.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.network.api.AdApiService
import belrevia.core.network.api.HttpClient
import belrevia.core.network.api.bounce.BounceApiService
import belrevia.core.network.api.core.ResultCallAdapterFactory
import belrevia.core.network.api.events_collector.EventsCollectorApiService
import belrevia.core.network.api.geo.GeoApiService
import belrevia.core.network.api.gifts.GiftsApiService
import belrevia.core.network.api.like_or_not.GameOfSympathyApiService
import belrevia.core.network.api.like_or_not.LikeOrNotApiService
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService
import belrevia.core.network.api.member_international.MemberInternationalApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.network.api.polls.PollsApiService
import belrevia.core.network.api.popups.PopupsApiService
import belrevia.core.network.api.search.SearchApiService
import belrevia.core.network.api.similar_members.SimilarMembersApiService
import belrevia.core.network.api.user.UserApiService
import belrevia.core.network.impl.retrofit.CoreInterceptor
import belrevia.core.network.impl.retrofit.EnumConverterFactory
import belrevia.core.network.impl.retrofit.UndefinedMemberInterceptor
import belrevia.core.utils.InteropLegacyApplication
import belrevia.core.utils.database.restlogging.JustRestRequests
import belrevia.core.utils.rest.interceptors.PublicHttpLoggingInterceptor
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

import dagger.Module
import dagger.Provides

import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Named

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class NetworkModule {

    @Provides
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, DateDeserializer())
        .create()

    /**
     * Calls return RxJava 2 types that subscribe on the IO scheduler. Relative endpoint paths
     * resolve against the fixed base URL, and absolute URLs replace it.
     */
    @Named("gson")
    @Provides
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        gson: Gson,
    ): Retrofit = Retrofit.Builder()
        .baseUrl("https://stub")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()

    /**
     * Retrofit asks converter factories in the order they were added, so Moshi, with Kotlin
     * reflection support, is offered each type before EnumConverterFactory. Call adaptation goes
     * through ResultCallAdapterFactory, not RxJava.
     */
    @Named("moshi")
    @Provides
    fun provideMoshiRetrofit(
        okHttpClient: OkHttpClient,
    ): Retrofit = Retrofit.Builder()
        .baseUrl("https://stub")
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .addConverterFactory(EnumConverterFactory())
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .build()

    /**
     * Application interceptors run in the order added: CoreInterceptor first, then
     * UndefinedMemberInterceptor, then in non-release builds the BODY-level logger. The network
     * interceptor runs closer to the wire, after redirects are followed.
     */
    @Provides
    fun provideOkHttpClient(
        coreInterceptor: CoreInterceptor,
        interopLegacyApplication: InteropLegacyApplication,
        globalNewsDataSource: GlobalNewsDataSource,
        buildConfigDataSource: BuildConfigDataSource,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(coreInterceptor)
        .addInterceptor(UndefinedMemberInterceptor(interopLegacyApplication, globalNewsDataSource))
        .apply {
            // Release builds return from the apply block here, so they get neither logging
            // interceptor.
            if(buildConfigDataSource.isRelease) return@apply
            // Registered as a network interceptor, so it sees each request as actually sent, once
            // per network hop.
            addNetworkInterceptor(
                PublicHttpLoggingInterceptor { title, service, task, date, code, method, time, request, responseHeader, responseBody ->
                    logRestRequest(
                        interopLegacyApplication,
                        title, service, task, date, code, method, time, request, responseHeader, responseBody
                    )
                }
            )
            addInterceptor(
                HttpLoggingInterceptor().apply {
                    // BODY level logs full request and response bodies to logcat.
                    level = HttpLoggingInterceptor.Level.BODY
                }
            )
        }
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * This and the provider below build the same kind of HttpClient from the same Moshi Retrofit
     * instance. Only the qualifier differs, so injection sites choose by annotation.
     */
    @Provides
    @HttpClientQualifier
    fun provideHttpClient(
        @Named("moshi") retrofit: Retrofit
    ): HttpClient = retrofit.create(HttpClient::class.java)

    @Provides
    @ExternalHttpClientQualifier
    fun provideSecondaryHttpClient(
        @Named("moshi") retrofit: Retrofit
    ): HttpClient = retrofit.create(HttpClient::class.java)

    @Provides
    fun provideAdApiService(
        @Named("moshi") retrofit: Retrofit
    ): AdApiService = retrofit.create(AdApiService::class.java)

    @Provides
    fun provideBounceApiService(
        @Named("moshi") retrofit: Retrofit
    ): BounceApiService = retrofit.create(BounceApiService::class.java)

    @Provides
    fun provideEventsCollectorApiService(
        @Named("moshi") retrofit: Retrofit
    ): EventsCollectorApiService = retrofit.create(EventsCollectorApiService::class.java)

    @Provides
    fun provideGameOfSympathyApiService(
        @Named("moshi") retrofit: Retrofit
    ): GameOfSympathyApiService = retrofit.create(GameOfSympathyApiService::class.java)

    /**
     * The only service created from the Gson Retrofit instance, so its Date fields go through
     * DateDeserializer.
     */
    @Provides
    fun provideGeoApiService(
        @Named("gson") retrofit: Retrofit
    ): GeoApiService = retrofit.create(GeoApiService::class.java)

    @Provides
    fun provideGiftsApiService(
        @Named("moshi") retrofit: Retrofit
    ): GiftsApiService = retrofit.create(GiftsApiService::class.java)

    @Provides
    fun provideLikeOrNotApiService(
        @Named("moshi") retrofit: Retrofit
    ): LikeOrNotApiService = retrofit.create(LikeOrNotApiService::class.java)

    @Provides
    fun provideMemberApiService(
        @Named("moshi") retrofit: Retrofit
    ): MemberApiService = retrofit.create(MemberApiService::class.java)

    @Provides
    fun provideMemberGetCoinsApiService(
        @Named("moshi") retrofit: Retrofit
    ): MemberGetCoinsApiService = retrofit.create(MemberGetCoinsApiService::class.java)

    @Provides
    fun provideMemberInternationalApiService(
        @Named("moshi") retrofit: Retrofit
    ): MemberInternationalApiService = retrofit.create(MemberInternationalApiService::class.java)

    @Provides
    fun provideMemberProfileApiServiceV2(
        @Named("moshi") retrofit: Retrofit
    ): MemberProfileApiServiceV2 = retrofit.create(MemberProfileApiServiceV2::class.java)

    @Provides
    fun provideMemberSpendCoinsApiService(
        @Named("moshi") retrofit: Retrofit
    ): MemberSpendCoinsApiService = retrofit.create(MemberSpendCoinsApiService::class.java)

    @Provides
    fun providePollsApiService(
        @Named("moshi") retrofit: Retrofit
    ): PollsApiService = retrofit.create(PollsApiService::class.java)

    @Provides
    fun providePopupsApiService(
        @Named("moshi") retrofit: Retrofit
    ): PopupsApiService = retrofit.create(PopupsApiService::class.java)

    @Provides
    fun provideSearchApiService(
        @Named("moshi") retrofit: Retrofit
    ): SearchApiService = retrofit.create(SearchApiService::class.java)

    @Provides
    fun provideSimilarMembersApiService(
        @Named("moshi") retrofit: Retrofit
    ): SimilarMembersApiService = retrofit.create(SimilarMembersApiService::class.java)

    @Provides
    fun provideUserApiService(
        @Named("moshi") retrofit: Retrofit
    ): UserApiService = retrofit.create(UserApiService::class.java)

    companion object {
        // Writes one JustRestRequests row built from title, service, task, request, response
        // headers and response body, using the DAO the legacy application exposes.
        private fun logRestRequest(
            interopLegacyApplication: InteropLegacyApplication,
            title: String,
            service: String,
            task: String,
            date: Date?,
            code: Int,
            method: String?,
            time: Long,
            request: String,
            responseHeader: String,
            responseBody: String,
        ) = interopLegacyApplication.restRequestsDao.insert(
            JustRestRequests(
                title, service, task, request, responseHeader, responseBody
            )
        )

        // Reads the JSON value as a long, so 0 becomes the epoch. Gson throws if the element is
        // not a primitive, and Gson throws again if the primitive can't be read as a number.
        private class DateDeserializer : JsonDeserializer<Date> {
            override fun deserialize(
                json: JsonElement,
                typeOfT: Type,
                context: JsonDeserializationContext
            ): Date = Date(json.asJsonPrimitive.asLong)
        }
    }

}
