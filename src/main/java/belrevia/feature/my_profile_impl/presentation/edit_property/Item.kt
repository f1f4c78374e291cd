/*
 * One option for the choice editors, holding its id, title, optional icon and selection flag.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

class Item(
    val id: String,
    val title: String,
    val icon: String?,
    val isSelected: Boolean,
)
