package belrevia.widget.new_members.impl.presentation.medium_widget

import android.content.Context
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import belrevia.core.utils.presentation.common.getDimensionAsDp
import belrevia.widget.new_members.R

/**
 * Sizes of the medium widget: a header row and one row of three members. Every size stays 0.dp
 * until saveSize runs, and each call overwrites all of them.
 */
object MediumCorrectSizeHolder {
    var outerWidth: Dp = 0.dp
        private set

    var outerHeight: Dp = 0.dp
        private set

    var horizontalPadding: Dp = 0.dp
        private set

    var topPadding: Dp = 0.dp
        private set

    var bottomPadding: Dp = 0.dp
        private set

    var innerWidth: Dp = 0.dp
        private set

    var rowHeight: Dp = 0.dp
        private set

    var logoSize: Dp = 0.dp
        private set

    var boxHeight: Dp = 0.dp
        private set

    var spacerSize: Dp = 0.dp
        private set

    var spacerWidth: Dp = 0.dp
        private set

    var progressSize: Dp = 0.dp
        private set

    fun widgetWidth(): Dp = outerWidth

    fun widgetHeight(): Dp = outerHeight

    fun topPadding(): Dp = topPadding

    fun bottomPadding(): Dp = bottomPadding

    fun horizontalPadding(): Dp = horizontalPadding

    fun contentWidth(): Dp = innerWidth

    fun headerHeight(): Dp = rowHeight

    fun appIconSize(): Dp = logoSize

    fun membersRowHeight(): Dp = boxHeight

    fun memberItemSize(): Dp = spacerSize

    fun memberItemSpacing(): Dp = spacerWidth

    fun saveSize(context: Context, width: Dp, height: Dp) {
        val mainPadding = context.getDimensionAsDp(R.dimen.i)
        val bigPadding = context.getDimensionAsDp(R.dimen.j)
        horizontalPadding = bigPadding
        topPadding = context.getDimensionAsDp(R.dimen.b)
        bottomPadding = bigPadding
        spacerWidth = bigPadding
        logoSize = context.getDimensionAsDp(R.dimen.d)
        progressSize = logoSize
        rowHeight = logoSize + mainPadding
        outerWidth = width
        // Three members and two gaps fill the width inside both paddings.
        spacerSize = (width - horizontalPadding * 2 - spacerWidth * 2) / 3
        outerHeight = topPadding + rowHeight + spacerSize + bottomPadding
        // Too tall: the members are sized from the height and the width shrinks to match.
        if (outerHeight > height) {
            outerHeight = height
            spacerSize = height - topPadding - rowHeight - bottomPadding
            outerWidth = spacerSize * 3 + spacerWidth * 2 + horizontalPadding * 2
        }
        boxHeight = spacerSize
        innerWidth = spacerSize * 3 + spacerWidth * 2
    }
}
