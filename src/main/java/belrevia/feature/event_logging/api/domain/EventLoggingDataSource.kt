package belrevia.feature.event_logging.api.domain

import belrevia.core.profile.api.domain.models.Profile
import belrevia.core.profile.api.domain.models.SocialNetworks

interface EventLoggingDataSource {
    /**
     * Gender and orientation travel together as a pair, and either part may be null.
     */
    fun logSocialNetworkEvent(
        userId: String,
        genders: Pair<Profile.Gender?, Profile.SexualOrientation?>,
        socialNetwork: SocialNetworks
    )

    fun logUserNameEvent(
        userId: String,
        name: String
    )

    fun getUserId(): String
}
