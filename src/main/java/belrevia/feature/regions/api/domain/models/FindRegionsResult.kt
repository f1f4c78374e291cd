/*
 * Region search outcome: matching regions, or empty with an optional message.
 */
package belrevia.feature.regions.api.domain.models

sealed class FindRegionsResult {
    data class Success(val regions: List<Region>): FindRegionsResult()
    data class Empty(val message: String?): FindRegionsResult()
}
