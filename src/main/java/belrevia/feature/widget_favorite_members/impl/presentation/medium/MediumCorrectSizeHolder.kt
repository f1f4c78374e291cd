/*
 * Holds the medium widget's dimensions as shared mutable state: updateSizes reads padding and icon
 * sizes from dimension resources and, from the available width and height, fits three square
 * member items in one row. The Auth layout reads these values while it composes, so updateSizes
 * must run first. When the row would be too tall for the height, the item size is taken from the
 * height instead and the width shrinks to match.
 */
package belrevia.feature.widget_favorite_members.impl.presentation.medium

import android.content.Context
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import belrevia.core.utils.presentation.common.getDimensionAsDp
import belrevia.feature.widget_favorite_members.R

/**
 * Every size stays 0.dp until updateSizes has run.
 */
object MediumCorrectSizeHolder {

    var width: Dp = 0.dp
        private set
    var cardHeight: Dp = 0.dp
        private set
    var contentWidth: Dp = 0.dp
        private set
    var horizontalPadding: Dp = 0.dp
        private set
    var topPadding: Dp = 0.dp
        private set
    var itemSize: Dp = 0.dp
        private set
    var spacing: Dp = 0.dp
        private set
    var gap: Dp = 0.dp
        private set
    var itemWidth: Dp = 0.dp
        private set
    var sideMargin: Dp = 0.dp
        private set
    var iconSize: Dp = 0.dp
        private set
    var bottomPadding: Dp = 0.dp
        private set

    /** The loading and error states draw in the same frame as the members. */
    val height: Dp get() = cardHeight
    /**
     * The header row's height is the icon size plus the main padding.
     */
    val headerHeight: Dp get() = sideMargin
    val itemSpacing: Dp get() = gap
    val progressSize: Dp get() = iconSize

    fun updateSizes(context: Context, width: Dp, height: Dp) {
        val mainPadding = context.getDimensionAsDp(R.dimen.i)
        val bigPadding = context.getDimensionAsDp(R.dimen.j)
        horizontalPadding = bigPadding
        topPadding = context.getDimensionAsDp(R.dimen.b)
        spacing = bigPadding
        gap = bigPadding
        iconSize = context.getDimensionAsDp(R.dimen.d)
        sideMargin = context.getDimensionAsDp(R.dimen.d) + mainPadding
        bottomPadding = context.getDimensionAsDp(R.dimen.f)
        this.width = width
        // Three items and two gaps fill the width left after the side padding; for example, width
        // 360dp with both paddings 16dp gives (360 - 32 - 32) / 3 ≈ 98.67dp.
        itemSize = (width - horizontalPadding * 2 - gap * 2) / 3
        itemWidth = itemSize
        // Top padding, header, one row of items and the bottom spacing, stacked.
        cardHeight = (topPadding + sideMargin + itemWidth + spacing)
        // Too tall for the available height: derive the item size from the height and shrink the width to match
        if (cardHeight > height) {
            cardHeight = height
            // For example, with height 150dp, top 8dp, header 40dp and spacing 16dp, itemSize
            // becomes 86dp and width becomes 86 * 3 + 32 + 32 = 322dp.
            itemSize = height - topPadding - sideMargin - spacing
            itemWidth = itemSize
            this.width = (itemWidth * 3 + gap * 2 + horizontalPadding * 2)
        }
        // In both branches this equals width minus the two horizontal paddings.
        contentWidth = itemSize * 3 + gap * 2
    }
}
