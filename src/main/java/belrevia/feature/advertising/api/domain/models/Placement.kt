package belrevia.feature.advertising.api.domain.models

import kotlinx.serialization.Serializable

/**
 * Where an ad is shown; each placement reads its own ad group of the config.
 */
@Serializable
sealed class Placement {
    @Serializable
    data object Contacts : Placement()

    @Serializable
    data object Guests : Placement()

    @Serializable
    data object Likes : Placement()

    @Serializable
    data object ProfileBottom : Placement()

    @Serializable
    data object ProfileTop : Placement()

    @Serializable
    data object Sympathy : Placement()
}
