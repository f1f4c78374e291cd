/*
 * Fills a bottom sheet's lazy list of selectable values: an empty item, an optional clear row, one
 * row per item, then another empty item. Rows read and write the shared selectedState. Choosing
 * clear reports null and dismisses at once. Choosing an item reports it, hides the sheet in a
 * coroutine on scope, and calls onHidden once the hide job ends.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import belrevia.feature.my_profile_impl.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class EditPropertySelectPopulateList(
    private val select: EditPropertyType.Select,
    private val onValueSelected: (String?) -> Unit,
    private val onDismiss: () -> Unit,
    private val selectedState: MutableState<String?>,
    private val itemList: State<List<Item>>,
    private val scope: CoroutineScope,
    private val searchQueryState: MutableState<String?>,
    private val sheetState: SheetState,
    private val onHidden: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // Empty items frame the rows at the top and bottom.
        lazyListScope.item { }

        // The clear row shows as checked while nothing is selected, and its click calls onDismiss
        // without hiding the sheet first.
        if (select.withClear) {
            lazyListScope.item {
                EditPropertyItem(
                    property = Item(
                        id = "",
                        title = stringResource(R.string.l),
                        icon = null,
                        isSelected = selectedState.value == null,
                    ),
                    isChecked = selectedState.value == null,
                    onClick = {
                        selectedState.value = null
                        onValueSelected(null)
                        onDismiss()
                    },
                )
            }
        }

        // With search on, rows come from the itemList state's current value; otherwise they come
        // from the fixed select.items.
        val selectItems = if (select.withSearch) {
            itemList.value
        } else {
            select.items
        }
        // With key = null, rows are keyed by position.
        lazyListScope.items(
            count = selectItems.size,
            key = null,
            contentType = EditPropertySelectContentType,
        ) { index ->
            val item = selectItems.get(index)
            EditPropertyItem(
                property = item,
                isChecked = selectedState.value == item.id,
                onClick = {
                    selectedState.value = item.id

                    if (searchQueryState.value != selectedState.value) {
                        // Reached only when the search text differs from the id just stored, so
                        // with query "ab" and item id "ab" only the selection changes.
                        onValueSelected(item.id)
                    }

                    scope.launch { sheetState.hide() }
                        .invokeOnCompletion {
                            // Runs once the launched job ends, even if cancelled or failed, and
                            // only when sheetState.isVisible is false.
                            if (!sheetState.isVisible) {
                                onHidden()
                            }
                        }
                },
            )
        }

        lazyListScope.item { }
    }
}
