package belrevia.feature.social_networks.api.domain

/**
 * A null message means the user cancelled the sign-in; a failure always carries a text.
 */
class SocialNetworkException(
    override val message: String?
) : Exception()
