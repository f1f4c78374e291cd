package belrevia.core.utils.presentation.common.recyclerview

import android.content.Context

/**
 * Full-width lines above the first row, between rows and below the last one.
 */
class StartEndFullDividerItemDecoration(context: Context) : DividerItemDecorationBase(
    context,
    startInsetPx = 0,
    endInsetPx = 0,
    beforeFirst = true,
    afterLast = true
)
