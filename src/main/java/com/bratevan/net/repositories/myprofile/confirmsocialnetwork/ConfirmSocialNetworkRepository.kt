/*
 * Verifies a profile link on one of the networks listed by the config store, chosen by position,
 * and maps the server's answer. The `mark…` functions record a network as confirmed through the
 * config store. A `confirm…` call does not mark anything, so a caller that needs both makes both
 * calls.
 */
package com.bratevan.net.repositories.myprofile.confirmsocialnetwork

import com.bratevan.net.data.myprofile.confirmsocialnetwork.ConfirmSocialNetworkApiService
import com.bratevan.net.data.myprofile.confirmsocialnetwork.SocialNetworkConfigDataStore
import com.bratevan.net.models.entities.myprofile.socialnetworks.SocialNetworksConfig
import com.bratevan.net.models.entities.myprofile.socialnetworks.VerifiedSocialNetworkEntity
import com.bratevan.net.models.mappers.myprofile.verifiedsocialnetworks.VerifiedSocialNetworkMapper
import io.reactivex.Single

/**
 * The five confirmable networks are those of the config store, first to fifth.
 */
class ConfirmSocialNetworkRepository(
    private val configDataStore: SocialNetworkConfigDataStore,
    private val apiService: ConfirmSocialNetworkApiService,
    private val mapper: VerifiedSocialNetworkMapper
) {

    fun getSocialNetworksConfig(): Single<SocialNetworksConfig> = configDataStore.getSocialNetworksConfig()

    /**
     * `networks` is read at each call rather than at construction. An index beyond its size throws
     * at once, while the `Single` is being built, and not through the `Single`'s error channel.
     */
    private fun confirm(index: Int, url: String): Single<VerifiedSocialNetworkEntity> =
        apiService.taskVerifySocialNetwork(socialNetwork = configDataStore.networks[index], url = url)
            .map { mapper.map(it) }

    /**
     * Positions count from 0. For example, `confirmThirdNetwork(url)` sends `networks[2]` with
     * that url.
     */
    fun confirmFirstNetwork(url: String) = confirm(0, url)

    fun confirmSecondNetwork(url: String) = confirm(1, url)

    fun confirmThirdNetwork(url: String) = confirm(2, url)

    fun confirmFourthNetwork(url: String) = confirm(3, url)

    fun confirmFifthNetwork(url: String) = confirm(4, url)

    /**
     * This goes to the config store, not to the API service, and uses the same position as the
     * matching `confirm…` function.
     */
    fun markFirstNetworkConfirmed() = configDataStore.markConfirmed(configDataStore.networks[0])

    fun markSecondNetworkConfirmed() = configDataStore.markConfirmed(configDataStore.networks[1])

    fun markThirdNetworkConfirmed() = configDataStore.markConfirmed(configDataStore.networks[2])

    fun markFourthNetworkConfirmed() = configDataStore.markConfirmed(configDataStore.networks[3])

    fun markFifthNetworkConfirmed() = configDataStore.markConfirmed(configDataStore.networks[4])
}
