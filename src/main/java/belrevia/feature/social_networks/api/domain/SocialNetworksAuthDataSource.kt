package belrevia.feature.social_networks.api.domain

import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.utils.domain.models.Gender

import io.reactivex.Single

interface SocialNetworksAuthDataSource {

    fun authorizeWithFirstNetwork(): Single<SocialNetworkData>

    fun authorizeWithSecondNetwork(): Single<SocialNetworkData>

    fun authorizeWithThirdNetwork(): Single<SocialNetworkData>

    fun authorizeWithFourthNetwork(): Single<SocialNetworkData>

    fun authorizeWithFifthNetwork(): Single<SocialNetworkData>

    fun authorizeWithSixthNetwork(): Single<SocialNetworkData>

    /**
     * Only id, firstName and socialNetworks are non-null; email, gender, dateOfBirthday and
     * avatarUrl may be null and need handling.
     */
    data class SocialNetworkData(
        val id: String,
        val firstName: String,
        val email: String?,
        val socialNetworks: SocialNetworks,
        val gender: Gender?,
        val dateOfBirthday: Long?,
        val avatarUrl: String?
    )
}
