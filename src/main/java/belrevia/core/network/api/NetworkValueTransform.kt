/*
 * Maps a network gender to the domain gender: id 1 becomes male and any other id becomes female.
 */
package belrevia.core.network.api

import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.my_profile.Gender as NetworkGender

fun NetworkGender.toDomainGender() =  when (this.id) {
    1 -> Gender.Male
    else -> Gender.Female
}
