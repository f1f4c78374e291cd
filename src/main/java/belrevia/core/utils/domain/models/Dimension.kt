package belrevia.core.utils.domain.models

/**
 * What a numeric profile property measures, so it can be shown in the member's units.
 */
sealed interface Dimension {
    data object Size : Dimension
    data object Weight : Dimension
}
