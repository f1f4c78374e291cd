package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import kotlin.math.roundToInt

// Stacks items from the top and offsets the last one by a fraction of its size plus the free space.
class ListLastItemFillSpaceArrangement : Arrangement.Vertical {
    var fraction: Float = 0f

    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray,
    ) {
        val consumedSpace = sizes.sum()

        val remainingSpace = totalSize - consumedSpace

        // The property is read once, so every position in this pass uses the same value.
        val fraction = fraction

        var currentOffset = 0

        sizes.forEachIndexed { index, size ->
            when (index) {
                sizes.lastIndex -> {
                    // Example: a last size of 40, 60 free and a fraction of 0.5 give an offset of
                    // 50. At 0 it directly follows the others. At 1 its top is at totalSize.
                    outPositions[index] =
                        currentOffset + ((sizes.last() + remainingSpace) * fraction).roundToInt()
                }

                else -> {
                    outPositions[index] = currentOffset
                    currentOffset += size
                }
            }
        }
    }
}
