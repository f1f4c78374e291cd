/*
 * Describes one titled group of chips tied to a property; isBlur covers the whole group, isMatch
 * each chip.
 */
package belrevia.feature.profile.impl.presentation.profile.blocks

import belrevia.core.profile.api.domain.models.PropertyId

class ChipGroup(
    val propertyId: PropertyId,
    val title: String,
    val items: List<ChipData>,
    val isBlur: Boolean,
) {
    class ChipData(
        val iconUrl: String?,
        val title: String,
        val isMatch: Boolean
    )
}
