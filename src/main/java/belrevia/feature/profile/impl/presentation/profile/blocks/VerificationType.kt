/*
 * A closed set of verification kinds. Only SocialNetwork carries data: the networks whose icons
 * get drawn.
 */
package belrevia.feature.profile.impl.presentation.profile.blocks

import belrevia.core.profile.api.domain.models.SocialNetworks

sealed class VerificationType {

    data object Email : VerificationType()
    data object Phone : VerificationType()
    data object Photo : VerificationType()
    data class SocialNetwork(
        val items: List<SocialNetworks>,
    ) : VerificationType()
}
