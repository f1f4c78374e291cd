package belrevia.feature.social_networks.api.domain

/**
 * Overriding message makes it required and non-null for callers.
 */
class SocialNetworkException(
    override val message: String
) : Exception()
