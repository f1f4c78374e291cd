/*
 * Places a popup centred horizontally on its anchor, clamped so it stays offsetX from either
 * window edge. Vertically it goes above the anchor, or below it when less than 96 dp plus offsetY
 * of room is left above. Each calculation reports the chosen side and the arrow's x inside the
 * popup through onPositionCalculated. AnchorPopup stores these in state and passes them to its
 * content.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Provider отвечающий за позиционирование всплывающего окна
 */
@Immutable
data class AnchorPopupPositionProvider(
    private val contentOffset: DpOffset,
    private val density: Density,
    private val onPositionCalculated: (newPosition: AnchorPosition, newOffset: Float) -> Unit =
        { _, _ -> },
) : PopupPositionProvider {
    // Converted once with the density given at construction.
    private val flipThreshold = with(density) { FLIP_THRESHOLD.dp.toPx() }

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val offsetX = with(density) { contentOffset.x.roundToPx() }
        val offsetY = with(density) { contentOffset.y.roundToPx() }
        val anchorWidth = anchorBounds.right - anchorBounds.left

        // Example: anchor left 100, width 40 and popup width 200 give 100 + 20 - 100 = 20.
        val centeredPopupX = anchorBounds.left + (anchorWidth / 2) - (popupContentSize.width / 2)
        val popupX: Int
        val arrowCenterXOffset: Float

        when {
            // Pinned to the left edge, the arrow is measured from the popup's left to the anchor
            // centre. With offsetX 42, the example gives popupX 42 and an arrow at 120 - 42 = 78.
            centeredPopupX < offsetX -> {
                popupX = offsetX
                val arrowCenterXInPopup =
                    (anchorBounds.left + (anchorWidth.toFloat() / 2f)) - offsetX
                arrowCenterXOffset = arrowCenterXInPopup
            }
            // Pinned to the right edge. Example: window 400, offsetX 16, popup 200, anchor
            // 360..390 gives popupX 184 and an arrow at 16 + (200 - 25) = 191, which is the anchor
            // centre 375 - 184.
            centeredPopupX > windowSize.width - offsetX - popupContentSize.width -> {
                popupX = windowSize.width - offsetX - popupContentSize.width
                val distanceFromAnchorCenterToWindowRight =
                    windowSize.width - (anchorBounds.right - anchorWidth.toFloat() / 2f)
                arrowCenterXOffset =
                    offsetX + (popupContentSize.width - distanceFromAnchorCenterToWindowRight)
            }
            else -> {
                popupX = centeredPopupX
                arrowCenterXOffset = popupContentSize.width.toFloat() / 2f
            }
        }

        // This y puts the popup bottom on the anchor top before offsetY is applied.
        val topAnchorPosition = anchorBounds.top - popupContentSize.height
        val bottomAnchorYThreshold = anchorBounds.bottom + offsetY

        val anchorPosition: AnchorPosition
        val popupY: Int
        // Not enough room above the anchor: place the popup below it
        if (topAnchorPosition - flipThreshold < offsetY) {
            // Example: offsetY 21, threshold 252 px, anchor top 500 and popup height 300 give 200
            // - 252 < 21, so the popup goes below.
            anchorPosition = AnchorPosition.Bottom
            popupY = bottomAnchorYThreshold
        } else {
            anchorPosition = AnchorPosition.Top
            popupY = topAnchorPosition - offsetY
        }

        // Invoked on every calculation, so the reported arrow x and side match the returned
        // offset.
        onPositionCalculated.invoke(anchorPosition, arrowCenterXOffset)

        return IntOffset(popupX, popupY)
    }

    companion object {
        private const val FLIP_THRESHOLD = 96
    }
}
