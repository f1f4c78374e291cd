/*
 * One age range tied to a pair of genders.
 */
package belrevia.feature.server_driven_app_config.api.domain.models

import belrevia.core.utils.domain.models.Gender

class Restriction(
    val gender: Gender,
    val lookGender: Gender,
    val ages: Pair<Int, Int>
)
