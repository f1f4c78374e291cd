/*
 * Turns the integer height state into Dp capped at limit, rereading the state on every call, so
 * 720 with limit 500 gives 500.dp.
 */
package belrevia.feature.telegram_auth

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.min

class CappedHeight(
    private val limit: Int,
    private val heightState: MutableState<Int>
) : (() -> Dp) {

    override operator fun invoke(): Dp {
        return computeHeight()
    }

    private fun computeHeight(): Dp {
        val current = heightState.value
        return min(current, limit).dp
    }
}
