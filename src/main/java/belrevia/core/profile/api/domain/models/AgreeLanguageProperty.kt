/*
 * Holds a titled list of items, each with id, title, selected and persistent flags.
 */
package belrevia.core.profile.api.domain.models

class AgreeLanguageProperty(
    val title: String = "",
    val items: List<Item> = emptyList()
) {

    class Item(
        val id: String,
        val title: String,
        val isSelected: Boolean,
        val isPersistent: Boolean
    )
}
