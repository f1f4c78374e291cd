/*
 * One geographic entry with display titles, a tag title, a sort order, a quick-select flag and its
 * kind.
 */
package belrevia.feature.regions.api.domain.models

class Region(
    val id: Int,
    val title: String,
    val type: Type,
    val titleSelected: String,
    val titleTag: String,
    val order: Int,
    val quickSelect: Boolean,
) {
    /**
     * Each kind is a singleton data object, so kinds compare by identity.
     */
    sealed class Type {
        data object City: Type()
        data object Country: Type()
        data object Region: Type()
    }
}
