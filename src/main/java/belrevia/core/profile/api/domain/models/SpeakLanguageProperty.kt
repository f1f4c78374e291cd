/*
 * Describes a titled language picker. Native items carry only an id, value and title, while
 * regular items also carry short-list and selection flags.
 */
package belrevia.core.profile.api.domain.models

class SpeakLanguageProperty(
    val title: String = "",
    val nativeItems: List<NativeItem> = emptyList(),
    val items: List<Item> = emptyList()
) {
    class Item(
        val id: Int,
        val value: String,
        val title: String,
        val inShortList: Boolean,
        val isSelected: Boolean
    )

    class NativeItem(
        val id: Int,
        val value: String,
        val title: String
    )
}
