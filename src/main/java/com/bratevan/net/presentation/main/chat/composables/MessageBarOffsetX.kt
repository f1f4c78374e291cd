/*
 * Produces the x offset for an offset modifier. While expanded, the offset equals widthState;
 * otherwise it follows offsetState. The y offset is always 0.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class MessageBarOffsetX(
    private val expandedState: MutableState<Boolean>,
    private val widthState: MutableFloatState,
    private val offsetState: State<Float>
) : (Density) -> IntOffset {
    /**
     * roundToInt rounds the expanded width (12.6 becomes 13), while toInt truncates the other
     * offset toward zero (12.6 becomes 12, -3.7 becomes -3).
     */
    public override fun invoke(density: Density): IntOffset = with(density) {
        IntOffset(
            if(expandedState.value) widthState.floatValue.roundToInt() else offsetState.value.toInt(),
            0
        )
    }
}
