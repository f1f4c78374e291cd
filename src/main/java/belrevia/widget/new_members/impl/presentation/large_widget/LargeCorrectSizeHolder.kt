/*
 * Computes the large widget's layout sizes and keeps them in a process-wide singleton that callers
 * read after calculateSizes has run; before that every size is zero. Two rows of two square cards
 * fill the width. When the resulting height is too tall, the grid is shrunk to fit and the width
 * is narrowed to match.
 */
package belrevia.widget.new_members.impl.presentation.large_widget

import android.content.Context
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import belrevia.core.utils.presentation.common.getDimensionAsDp
import belrevia.widget.new_members.R

object LargeCorrectSizeHolder {
    var containerWidth: Dp = 0.dp
        private set

    var containerHeight: Dp = 0.dp
        private set

    var horizontalPadding: Dp = 0.dp
        private set

    var contentWidth: Dp = 0.dp
        private set

    var topPadding: Dp = 0.dp
        private set

    var bottomPadding: Dp = 0.dp
        private set

    var itemSpacing: Dp = 0.dp
        private set

    var cardWidth: Dp = 0.dp
        private set

    var avatarOffset: Dp = 0.dp
        private set

    var gridSpan: Dp = 0.dp
        private set

    var sideSpacing: Dp = 0.dp
        private set

    var lineHeight: Dp = 0.dp
        private set

    /** The two rows of cards with the gap between them. */
    val gridHeight: Dp get() = gridSpan

    fun calculateSizes(context: Context, width: Dp, height: Dp) {
        val avatarSize = context.getDimensionAsDp(R.dimen.i)

        horizontalPadding = context.getDimensionAsDp(R.dimen.j)
        topPadding = context.getDimensionAsDp(R.dimen.b)
        bottomPadding = context.getDimensionAsDp(R.dimen.j)
        itemSpacing = context.getDimensionAsDp(R.dimen.j)
        sideSpacing = context.getDimensionAsDp(R.dimen.d)
        // The avatar sits above the grid, so its size plus a gap is reserved in the height.
        avatarOffset = context.getDimensionAsDp(R.dimen.d) + avatarSize
        lineHeight = context.getDimensionAsDp(R.dimen.f)

        containerWidth = width
        // With a width of 200dp and 16dp for padding and spacing, cards are (200 - 32 - 16) / 2 =
        // 76dp and gridSpan is 168dp.
        cardWidth = (width - horizontalPadding * 2f - itemSpacing) / 2f
        gridSpan = cardWidth * 2 + itemSpacing
        containerHeight = topPadding + avatarOffset + gridSpan + bottomPadding

        // Shrink the grid so the widget fits into the available height
        if (containerHeight > height) {
            containerHeight = height
            // A height of 200dp with 12dp top, 40dp avatarOffset and 16dp bottom leaves 132dp, so
            // cards become 58dp.
            gridSpan = height - topPadding - avatarOffset - bottomPadding
            cardWidth = (gridSpan - itemSpacing) / 2f
            containerWidth = cardWidth * 2 + itemSpacing + horizontalPadding * 2f
        }

        contentWidth = cardWidth * 2 + itemSpacing
    }
}
