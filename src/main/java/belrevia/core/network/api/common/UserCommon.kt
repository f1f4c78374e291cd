/*
 * Maps a GenderNetwork id to Gender, null for unknown ids.
 */
package belrevia.core.network.api.common

import belrevia.core.utils.domain.models.Gender

fun GenderNetwork.toGender() = when {
    isMale -> Gender.Male
    isFemale -> Gender.Female
    else -> null
}
