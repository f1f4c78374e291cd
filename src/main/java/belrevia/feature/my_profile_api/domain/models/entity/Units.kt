/*
 * Lists three singleton unit systems, so a when over Units can be exhaustive.
 */
package belrevia.feature.my_profile_api.domain.models.entity

sealed class Units {
    data object Mixed: Units()
    data object Metric: Units()
    data object British: Units()
}
