package belrevia.core.utils.presentation.common.recyclerview

import android.content.Context
import belrevia.core.utils.R

/**
 * Poll rows: lines inset on both sides, none after the last poll.
 */
class PollsListDividerItemDecoration(context: Context) : DividerItemDecorationBase(
    context,
    startInsetPx = context.resources.getDimensionPixelSize(R.dimen.c),
    endInsetPx = context.resources.getDimensionPixelSize(R.dimen.c),
    beforeFirst = false,
    afterLast = false
)
