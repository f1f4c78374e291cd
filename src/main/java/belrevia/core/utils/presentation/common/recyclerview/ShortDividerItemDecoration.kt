package belrevia.core.utils.presentation.common.recyclerview

import android.content.Context
import belrevia.core.utils.R

/**
 * Lines that start after the row's leading icon and run to the end edge.
 */
class ShortDividerItemDecoration(context: Context) : DividerItemDecorationBase(
    context,
    startInsetPx = context.resources.getDimensionPixelSize(R.dimen.c) * 4,
    endInsetPx = 0,
    beforeFirst = false,
    afterLast = false
)
