/*
 * Sealed set of property kinds: free text, location, single or multiple choice, bounded date and
 * dimension list. hasValues reports whether a choice or dimension variant has anything to offer,
 * and every other variant always counts as having values.
 */
package belrevia.core.profile.api.domain.models

sealed class PropertyData {

    data object Text : PropertyData()

    data class SelectableMultiple(
        val items: List<Item>,
        val minSelected: Int? = null,
        val maxSelected: Int
    ) : PropertyData()

    data class SelectableSingle(
        val items: List<Item>,
        val withClear: Boolean = true
    ) : PropertyData()

    data class SelectableDate(
        val minDate: Long? = null,
        val maxDate: Long? = null,
        val defaultDate: Long
    ) : PropertyData()

    class Item(
        val id: Int,
        private val value: String,
        val iconUrl: String?,
        val title: String
    )

    data object Location : PropertyData()

    data class SelectableDimension(
        val values: List<Number>,
        val displayValues: List<String>,
        val defaultValueIndex: Int
    ) : PropertyData()

    /**
     * Example: a SelectableSingle with an empty items list gives false, while Text gives true.
     */
    fun hasValues(): Boolean = when (this) {
        is SelectableMultiple -> items.isNotEmpty()
        is SelectableSingle -> items.isNotEmpty()
        is SelectableDimension -> values.isNotEmpty()
        else -> true
    }
}
