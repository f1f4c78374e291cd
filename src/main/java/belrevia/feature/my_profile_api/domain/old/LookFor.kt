/*
 * Holds immutable criteria as values: gender, age bounds, location strings, a geo id and a text.
 * Every field has a default, so it can be built with no arguments.
 */
package belrevia.feature.my_profile_api.domain.old

import belrevia.core.utils.domain.models.Gender

class LookFor(
    val gender: Gender = Gender.Male,
    val ageFrom: Int = 0,
    val ageTo: Int = 0,
    val country: String = "",
    val region: String = "",
    val city: String = "",
    val regionName: String = "",
    val regionTag: String = "",
    val geoId: Int = 0,
    val textExplain: String = ""
) {
}
