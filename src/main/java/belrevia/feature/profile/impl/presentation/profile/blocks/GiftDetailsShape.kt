/*
 * Builds a rounded-rectangle Shape with a triangular pointer on its top or bottom edge.
 * createOutline converts the corner width to pixels and clamps the pointer position. It then
 * traces one clockwise path through four corner arcs, inserts the pointer on the edge chosen by
 * anchorPosition, and returns the path as a generic outline.
 */
package belrevia.feature.profile.impl.presentation.profile.blocks

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import belrevia.core.utils.presentation.common.composables.AnchorPosition

fun createAnchorShape(width: Dp, offset: Float, anchorPosition: AnchorPosition): Shape {
    return object : Shape {
        override fun createOutline(
            size: Size,
            layoutDirection: LayoutDirection,
            density: Density
        ): Outline {
            // width is the diameter of each corner circle, so corners get a radius of width / 2;
            // for example, 16.dp at density 2 gives 32 px.
            val circleDiameter = with(density) { width.toPx() }
            // The pointer base is 30 px wide, 15 px on each side of safeOffset, and its tip
            // reaches 30 px past the edge, outside the given size.
            val parrowWidth = 15f
            val parrowHeight = 2 * parrowWidth

            var safeOffset = offset
            // Clamps the pointer centre to [circleDiameter + 15, size.width - circleDiameter -
            // 15]. With circleDiameter 32 and width 300, offset 10 becomes 47 and 280 becomes 253,
            // which keeps the base clear of the corner arcs. If the shape is too narrow for both
            // bounds, the lower bound wins because it is tested first.
            if (offset < circleDiameter + parrowWidth) {
                safeOffset = circleDiameter + parrowWidth
            } else if (offset > size.width - circleDiameter - parrowWidth) {
                safeOffset = size.width - circleDiameter - parrowWidth
            }
            val height = size.height
            // Both branches draw the same rounded body and differ only in where the pointer is
            // inserted.
            return when (anchorPosition) {
                AnchorPosition.Bottom, AnchorPosition.Top -> {
                    val path = Path().apply {
                        // Angles use screen coordinates with y pointing down, so 90 to 180 degrees
                        // traces the bottom-left corner upward.
                        arcTo(
                            rect = Rect(
                                left = 0f,
                                top = height - circleDiameter,
                                right = circleDiameter,
                                bottom = height
                            ),
                            startAngleDegrees = 90f,
                            sweepAngleDegrees = 90f,
                            forceMoveTo = false
                        )

                        arcTo(
                            rect = Rect(
                                left = 0f,
                                top = 0f,
                                right = circleDiameter,
                                bottom = circleDiameter
                            ),
                            startAngleDegrees = 180f,
                            sweepAngleDegrees = 90f,
                            forceMoveTo = false
                        )

                        // Bottom puts the pointer on the top edge, pointing up into negative y,
                        // while the path runs left to right.
                        if (anchorPosition is AnchorPosition.Bottom) {
                            lineTo(safeOffset - parrowWidth, 0f)
                            lineTo(safeOffset, 0f - parrowHeight)
                            lineTo(safeOffset + parrowWidth, 0f)
                        }

                        arcTo(
                            rect = Rect(
                                left = size.width - circleDiameter,
                                top = 0f,
                                right = size.width,
                                bottom = circleDiameter
                            ),
                            startAngleDegrees = -90f,
                            sweepAngleDegrees = 90f,
                            forceMoveTo = false
                        )

                        arcTo(
                            rect = Rect(
                                left = size.width - circleDiameter,
                                top = height - circleDiameter,
                                right = size.width,
                                bottom = height
                            ),
                            startAngleDegrees = 0f,
                            sweepAngleDegrees = 90f,
                            forceMoveTo = false
                        )

                        // Top puts the pointer on the bottom edge, drawn right to left as the path
                        // returns; close() then joins the path back to the first arc.
                        if (anchorPosition is AnchorPosition.Top) {
                            lineTo(safeOffset + parrowWidth, height)
                            lineTo(safeOffset, height + parrowHeight)
                            lineTo(safeOffset - parrowWidth, height)
                        }

                        close()
                    }
                    Outline.Generic(path)
                }
            }
        }
    }
}
