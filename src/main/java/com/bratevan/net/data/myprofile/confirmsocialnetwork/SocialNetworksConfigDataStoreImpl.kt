/*
 * Builds the confirmation flags from the member data held by UserCommand and a local set that
 * markConfirmed fills. A getSocialNetworksConfig call subscribed after markConfirmed reflects the
 * new flag.
 */
package com.bratevan.net.data.myprofile.confirmsocialnetwork

import com.bratevan.net.models.entities.myprofile.socialnetworks.SocialNetworksConfig
import com.bratevan.net.utils.command.UserCommand
import io.reactivex.Single

/**
 * A network counts as confirmed when the member's profile lists it or it was confirmed here since
 * the profile was last read.
 */
class SocialNetworksConfigDataStoreImpl(private val userCommand: UserCommand) : SocialNetworkConfigDataStore {

    /**
     * getSocialNetworksConfig passes the flags by index, so reordering this list changes which
     * constructor argument each network feeds.
     */
    override val networks: List<String> = listOf("facebook", "vkontakte", "odnoklassniki", "instagram", "google")

    /**
     * Lives as long as this instance; nothing here removes from it.
     */
    private val confirmedHere = mutableSetOf<String>()

    /**
     * No user data or no verified details counts as not confirmed.
     */
    private fun isConfirmed(network: String): Boolean =
        network in confirmedHere ||
            userCommand.getUserData()?.profileVerifiedDetails?.getSocialNetworksVerified()?.contains(network) == true

    /**
     * fromCallable reads the flags at subscription, not when this method is called.
     */
    override fun getSocialNetworksConfig(): Single<SocialNetworksConfig> = Single.fromCallable {
        SocialNetworksConfig(
            isConfirmed(networks[0]),
            isConfirmed(networks[1]),
            isConfirmed(networks[2]),
            isConfirmed(networks[3]),
            isConfirmed(networks[4])
        )
    }

    override fun markConfirmed(network: String) {
        confirmedHere.add(network)
    }
}
