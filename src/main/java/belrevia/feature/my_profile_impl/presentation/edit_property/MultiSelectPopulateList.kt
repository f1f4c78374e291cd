/*
 * Fills a lazy list with a top spacer, one checkable row per multiselect item and a bottom spacer.
 * Each row reads and writes the shared selectedItems id list. Tapping a checked row removes its
 * id. Tapping an unchecked row adds its id, unless the limit is already reached, in which case
 * alertVisible is set instead.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class MultiSelectPopulateList(
    private val multiselect: EditPropertyType.Multiselect,
    private val selectedItems: MutableState<List<String>>,
    private val alertVisible: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    fun populateList(lazyColumn: LazyListScope) {
        lazyColumn.item {
            Spacer(modifier = Modifier.height(8.dp))
        }
        lazyColumn.items(multiselect.items) { item ->
            val isSelected = item.id in selectedItems.value

            EditPropertyItem(
                property = item,
                isChecked = isSelected,
                onClick = {
                    when {
                        item.id in selectedItems.value -> {
                            // A new list instance is assigned rather than changed in place, so the
                            // state sees the write.
                            selectedItems.value = ArrayList(selectedItems.value.minus(item.id))
                        }

                        // Removal is checked first, so deselecting still works at the limit. For
                        // example, with maxItems 3 and three ids chosen, a fourth tap shows the
                        // alert and leaves the list unchanged.
                        selectedItems.value.size >= multiselect.maxItems -> {
                            alertVisible.value = true
                        }

                        else -> {
                            selectedItems.value = ArrayList(selectedItems.value.plus(item.id))
                        }
                    }
                },
            )
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(36.dp))
        }
    }

    override fun invoke(lazyColumn: LazyListScope) {
        populateList(lazyColumn)
    }
}
