/*
 * Exposes filter values; ageRange and cities carry untyped elements.
 */
package belrevia.feature.my_profile_api.domain.old

interface SearchFilterData {
    val ageRange: Pair<*, *>
    val isOnline: Boolean
    val hasPhoto: Boolean
    val cities: Set<*>
    val radius: Int
}
