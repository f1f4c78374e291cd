/*
 * Supplies two lazy-list layout helpers: a vertical arrangement that pins the last item to the
 * bottom edge, and a LazyListScope extension that splits a flat list into rows with a fixed column
 * count. gridItems first works out how many rows are needed. It then emits one lazy item per row,
 * which holds a Row of equally weighted cells and, except on the final row, a spacer below it.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Stacks items from the top and moves the last one down by all remaining free space.
val lastItemAtBottomArrangement: Arrangement.Vertical = object : Arrangement.Vertical {

    // Writes a top offset into outPositions for each entry of sizes; an empty sizes array writes
    // nothing.
    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray,
    ) {
        val consumedSpace = sizes.sum()

        // Example: totalSize 1000 and sizes [200, 300, 100] leave 400, giving positions 0, 200 and
        // 900, so the last item ends at 1000; if content overflows, this is negative and the last
        // item moves up.
        val remainingSpace = totalSize - consumedSpace

        var currentOffset = 0

        sizes.forEachIndexed { index, size ->
            when (index) {
                // A single item is also the last one, so it is placed at remainingSpace, flush
                // with the bottom.
                sizes.lastIndex -> {
                    outPositions[index] = currentOffset + remainingSpace
                }
                else -> {
                    outPositions[index] = currentOffset
                    currentOffset += size
                }
            }
        }
    }
}

fun <T> LazyListScope.gridItems(
    data: List<T>,
    columns: Int,
    modifier: Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    spacing: Dp = 16.dp,
    itemContent: @Composable BoxScope.(T) -> Unit,
) {
    // Ceiling division, for example 7 items in 3 columns gives 1 + 6 / 3 = 3 rows; columns must be
    // above zero when data is non-empty.
    val rows = if (data.isEmpty()) 0 else 1 + (data.size - 1) / columns

    items(rows, key = { it }) { rowIndex ->

        Row(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.Top,
        ) {
            for (columnIndex in 0 until columns) {
                val itemIndex = rowIndex * columns + columnIndex
                // Cells past the end are skipped, so the remaining weighted boxes share the whole
                // row width, and 7 items in 3 columns leave one full-width box.
                if (itemIndex < data.size) {
                    Box(
                        modifier = Modifier.weight(1f, fill = true),
                        contentAlignment = Alignment.TopStart,
                        propagateMinConstraints = true,
                    ) {
                        itemContent(data[itemIndex])
                    }
                }
            }
        }

        // The spacer sits in the same lazy item as its row, so no gap follows the final row.
        if (rowIndex < rows - 1){
            Spacer(
                Modifier.height(spacing),
            )
        }
    }
}
