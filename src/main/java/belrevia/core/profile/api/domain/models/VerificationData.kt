/*
 * Mutable flags recording which verification methods succeeded, along with the list of verified
 * social networks.
 */
package belrevia.core.profile.api.domain.models

/**
 * Every field defaults to false or an empty list, so VerificationData() means nothing is verified.
 */
data class VerificationData(
    var byPhoto: Boolean = false,
    var byPhone: Boolean = false,
    var byEmail: Boolean = false,
    var bySocialNetwork: Boolean = false,
    var socialNetworkVerifiedList: List<SocialNetworks> = emptyList(),
)
