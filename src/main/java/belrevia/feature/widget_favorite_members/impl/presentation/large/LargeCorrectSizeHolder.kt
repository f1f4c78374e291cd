/*
 * Computes and keeps the sizes for a large widget laid out as a header above a grid of two rows of
 * two square items. updateLayout reads paddings and spacings from dimension resources and first
 * sizes the items from the given width. If the resulting total height is more than the available
 * height, it derives the sizes from the height instead and narrows the width to match. Every value
 * lives in this singleton object and stays zero until updateLayout runs, so readers such as Auth
 * must come after that call.
 */
package belrevia.feature.widget_favorite_members.impl.presentation.large

import android.content.Context
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import belrevia.core.utils.presentation.common.getDimensionAsDp
import belrevia.feature.widget_favorite_members.R

object LargeCorrectSizeHolder {

    // ==========================================
    // CALCULATED PROPERTIES
    // ==========================================

    var width: Dp = 0.dp
        private set
    var height: Dp = 0.dp
        private set
    var itemWidth: Dp = 0.dp
        private set
    var contentWidth: Dp = 0.dp
        private set
    var listHeight: Dp = 0.dp
        private set

    // ==========================================
    // UPDATE LOGIC
    // ==========================================

    fun updateLayout(context: Context, width: Dp, height: Dp) {
        // 1. Fetch Dimensions
        val headerHeightTemp = context.getDimensionAsDp(R.dimen.i)
        sidePadding = context.getDimensionAsDp(R.dimen.j)
        topPadding = context.getDimensionAsDp(R.dimen.b)
        bottomPadding = context.getDimensionAsDp(R.dimen.j)
        itemSpacing = context.getDimensionAsDp(R.dimen.j)
        iconSize = context.getDimensionAsDp(R.dimen.d)
        // The header height is the icon dimension d plus dimension i, so the icon size is part of
        // the header height.
        headerHeight = context.getDimensionAsDp(R.dimen.d) + headerHeightTemp
        footerSpacing = context.getDimensionAsDp(R.dimen.f)

        // 2. Calculate Item Size
        // Base item size on width (square items)
        this.width = width
        // Two columns with one gap between them: width 300, side 16 and spacing 8 give (300 - 32 -
        // 8) / 2 = 130.
        itemWidth = (width - (sidePadding * 2) - itemSpacing) / 2
        // Two rows of square items with one gap between them: 130 * 2 + 8 = 268.
        listHeight = itemWidth * 2 + itemSpacing

        this.height = topPadding + headerHeight + listHeight + bottomPadding

        // Too tall for the available height: derive the sizes from the height instead
        if (this.height > height) {
            // Example: available height 250, top 16, header 40 and bottom 16 give a list height of
            // 178 and items of (178 - 8) / 2 = 85, so the width shrinks to 85 * 2 + 8 + 32 = 210.
            this.height = height
            listHeight = height - topPadding - headerHeight - bottomPadding
            itemWidth = (listHeight - itemSpacing) / 2
            this.width = itemWidth * 2 + itemSpacing + (sidePadding * 2)
        }

        // In both branches this equals width minus twice sidePadding, which is the grid width
        // inside the side padding.
        contentWidth = itemWidth * 2 + itemSpacing
    }

    // Dimensions read from resources
    var sidePadding: Dp = 0.dp
        private set
    var topPadding: Dp = 0.dp
        private set
    var bottomPadding: Dp = 0.dp
        private set
    var itemSpacing: Dp = 0.dp
        private set
    var iconSize: Dp = 0.dp
        private set
    var headerHeight: Dp = 0.dp
        private set
    var footerSpacing: Dp = 0.dp
        private set
}
