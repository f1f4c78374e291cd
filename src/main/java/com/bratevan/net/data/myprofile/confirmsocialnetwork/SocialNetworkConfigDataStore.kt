package com.bratevan.net.data.myprofile.confirmsocialnetwork

import com.bratevan.net.models.entities.myprofile.socialnetworks.SocialNetworksConfig
import io.reactivex.Single

/**
 * The social networks that can be confirmed, in the order of the confirm calls, and which of
 * them are confirmed.
 */
interface SocialNetworkConfigDataStore {
    val networks: List<String>

    fun getSocialNetworksConfig(): Single<SocialNetworksConfig>

    fun markConfirmed(network: String)
}
