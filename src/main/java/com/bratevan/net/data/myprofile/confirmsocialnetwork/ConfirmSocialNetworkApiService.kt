package com.bratevan.net.data.myprofile.confirmsocialnetwork

import belrevia.core.utils.rest.models.StatusResponseNetwork
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Confirms that a profile of a social network belongs to the member; url is the address of that
 * profile.
 */
interface ConfirmSocialNetworkApiService {
    @FormUrlEncoded
    @POST("/")
    fun taskVerifySocialNetwork(
        @Field("service") service: String = "SocialNetworks",
        @Field("task") task: String = "VerifySocialNetwork",
        @Field("social_network") socialNetwork: String,
        @Field("url") url: String
    ): Single<StatusResponseNetwork>
}
