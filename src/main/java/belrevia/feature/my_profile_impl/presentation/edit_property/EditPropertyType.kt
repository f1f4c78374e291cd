/*
 * Describes what kind of editor a property needs, one variant per kind: free text, a date with
 * optional lower and upper limits, single or multiple choice over Items, a location given by a geo
 * id, or a dimension with a default id.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

sealed class EditPropertyType {
    data class Text(val value: String) : EditPropertyType()

    data class Date(
        val date: Long,
        val minDate: Long?,
        val maxDate: Long?,
    ) : EditPropertyType()

    data class Select(
        val items: List<Item>,
        val withClear: Boolean,
        val withSearch: Boolean,
    ) : EditPropertyType()

    data class Multiselect(
        val items: List<Item>,
        val minItems: Int,
        val maxItems: Int,
    ) : EditPropertyType()

    data class Location(
        val selectedGeoId: Int?,
    ) : EditPropertyType()

    data class Dimension(
        val defaultId: String,
        val items: List<Item>,
    ) : EditPropertyType()
}
