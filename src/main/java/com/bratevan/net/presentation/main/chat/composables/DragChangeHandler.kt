/*
 * Handles each horizontal drag step by turning the pointer's x movement into an offset held
 * between minus the width and zero. It stores that offset and derives a fade alpha from it in the
 * shared float states. Once the alpha falls to the threshold, it calls onCancel and stamps the
 * last tap time.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlin.math.abs

class DragChangeHandler(
    private val isSwipeable: Boolean,
    private val onCancel: () -> Unit,
    private val fadeState: MutableFloatState,
    private val widthState: MutableFloatState,
    private val alphaState: MutableFloatState,
    private val lastTapTime: MutableLongState
) : (PointerInputChange) -> Unit {

    override fun invoke(change: PointerInputChange) {

        val rawDelta = change.positionChange().x
        // When swipeable, the sign flips, so a rightward move pushes the offset toward negative
        // values.
        val direction = if (isSwipeable) -1 else 1
        val scaledDelta = rawDelta * direction

        val width = widthState.readWidth()

        // Clamping keeps the accumulated offset within one width to the left of the start, so
        // repeated moves cannot overshoot.
        val clampedOffset = (fadeState.readOffset() + scaledDelta).coerceIn(-width, 0f)

        val fadeFactor = (width / 2f) / 100f
        val normalized = clampedOffset / fadeFactor

        // With width 400 and offset -50, fadeFactor is 2, normalized is -25 and alpha is 0.75. At
        // offset -400 the alpha reaches -1, and it drops below -0.8 once the offset passes -360.
        val finalAlpha = 1f - abs(normalized) / 100f

        alphaState.setAlpha(finalAlpha)

        fadeState.setOffset(clampedOffset)

        val threshold = -0.8f

        if (alphaState.readAlpha() <= threshold) {
            onCancel()
            lastTapTime.setLastTapTime(System.currentTimeMillis())
        }

        // Consuming the change stops other pointer handlers from reacting to this same move.
        change.consume()
    }
}
