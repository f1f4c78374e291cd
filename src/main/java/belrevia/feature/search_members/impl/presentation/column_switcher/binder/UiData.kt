/*
 * Read-only snapshot for the switcher UI; a null columnCountType means no store state has arrived
 * yet.
 */
package belrevia.feature.search_members.impl.presentation.column_switcher.binder

class UiData(
    val columnCountType: ColumnCountType? = null,
    val dialogVisible: Boolean = false
) {
    sealed class ColumnCountType {
        data object Three : ColumnCountType()
        data object Two : ColumnCountType()
    }
}
