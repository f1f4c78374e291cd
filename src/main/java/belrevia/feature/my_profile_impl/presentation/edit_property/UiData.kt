/*
 * Holds the editor's display state, and its defaults describe a hidden, empty editor that is not
 * loading and has no property type.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

class UiData(
    val isVisible: Boolean = false,
    val iconResId: Int? = null,
    val title: String = "",
    val selectedIconUrl: String? = null,
    val selected: String = "",
    val editPropertyType: EditPropertyType? = null,
    val editMode: Boolean = false,
    val isLoading: Boolean = false
)
