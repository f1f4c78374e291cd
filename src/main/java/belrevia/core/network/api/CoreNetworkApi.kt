/*
 * Declares the contract that the module injector's BaseAPI exposes to other modules. It provides
 * two Retrofit instances, a host data store, a shared interceptor and one Retrofit service per
 * server area. Modules that depend on it obtain these objects through its properties instead of
 * building them. How each one is built is left to the implementation.
 */
package belrevia.core.network.api

import com.bratevan.module_injector.BaseAPI

import belrevia.core.network.api.bounce.BounceApiService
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
import belrevia.core.network.api.search.SearchApiService
import belrevia.core.network.api.similar_members.SimilarMembersApiService
import belrevia.core.network.api.user.UserApiService
import belrevia.core.network.impl.data.NetworkHostDataStore
import belrevia.core.network.impl.retrofit.CoreInterceptor

import retrofit2.Retrofit

interface CoreNetworkApi : BaseAPI {
    /**
     * This is the primary Retrofit instance. Which services are bound to it, and which to
     * altRetrofit, is decided by the implementation.
     */
    val retrofit: Retrofit

    /**
     * This is a second, separate Retrofit instance exposed alongside retrofit, and callers choose
     * between the two.
     */
    val altRetrofit: Retrofit

    /**
     * This exposes the host data store from the implementation package, so modules can reach it
     * without depending on that package directly.
     */
    val networkHostDataStore: NetworkHostDataStore

    val coreInterceptor: CoreInterceptor

    val likeOrNotApiService: LikeOrNotApiService

    val gameOfSympathyApiService: GameOfSympathyApiService

    val pollsApiService: PollsApiService

    /**
     * This is referenced by its fully qualified name, so it is the popups package's service and
     * not the PopupsApiService declared in this package.
     */
    val popupsApiService: belrevia.core.network.api.popups.PopupsApiService

    val geoApiService: GeoApiService

    val userApiService: UserApiService

    val memberApiService: MemberApiService

    val memberProfileApiServiceV2: MemberProfileApiServiceV2

    val memberInternationalApiService: MemberInternationalApiService

    val giftsApiService: GiftsApiService

    val memberSpendCoinsApiService: MemberSpendCoinsApiService

    val memberGetCoinsApiService: MemberGetCoinsApiService

    val searchApiService: SearchApiService

    val bounceApiService: BounceApiService

    val similarMembersApiService: SimilarMembersApiService

    val adApiService: AdApiService


}
