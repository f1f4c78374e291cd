/*
 * Flings at one third of the gesture velocity with exponential decay. Each frame scrolls by the
 * change in the animated offset. The fling stops early when the scroller can't take a step, and
 * the remaining velocity is returned to the caller.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope

import kotlin.math.absoluteValue

private class CustomFlingBehavior: FlingBehavior {

    private var decaySpec: DecayAnimationSpec<Float> = exponentialDecay()

    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        // Speeds of 1 or less skip the animation and are returned unchanged.
        return if (initialVelocity.absoluteValue > 1f) {
            // For example, a fling at -1500 starts decaying from -500.
            var velocityLeft = initialVelocity / 3f
            var lastValue = 0f
            AnimationState(
                initialValue = 0f,
                initialVelocity = velocityLeft,
            ).animateDecay(decaySpec){
                // value is the total offset since the fling began, so offsets of 12 and then 30
                // scroll by 18.
                val delta = value - lastValue
                val consumed = scrollBy(delta)
                lastValue = value
                velocityLeft = velocity
                // avoid rounding errors and stop if anything is unconsumed
                if ((delta - consumed).absoluteValue > 0.5f) this.cancelAnimation()
            }
            // This is the velocity at the last frame, whether the decay ended or was cancelled.
            velocityLeft
        } else initialVelocity
    }
}
