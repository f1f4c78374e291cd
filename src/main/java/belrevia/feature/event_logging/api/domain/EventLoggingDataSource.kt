/*
 * Contract for logging a user's social-network event and user-name event, and for getting the user
 * id.
 */
package belrevia.feature.event_logging.api.domain

import belrevia.core.utils.domain.models.Gender
import belrevia.core.profile.api.domain.models.SocialNetworks

interface EventLoggingDataSource {
    /**
     * Takes a pair of genders, and socialNetwork may be null.
     */
    fun logSocialNetworkEvent(
        userId: String,
        genders: Pair<Gender, Gender>,
        socialNetwork: SocialNetworks?
    )

    fun logUserNameEvent(
        userId: String,
        name: String
    )

    fun getUserId(): String
}
