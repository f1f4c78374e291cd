/*
 * Lists the row kinds CountryAndReligionBlock shows: a chip group or titled text.
 */
package belrevia.feature.profile.impl.presentation.profile.blocks

sealed class GroupType {
    data class Chips(val chipGroup: ChipGroup) : GroupType()

    data class Text(val title: String, val text: String) : GroupType()
}
