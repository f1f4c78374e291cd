/*
 * Caps a fling's starting speed at 15,000 in either direction, then runs a decay animation and
 * scrolls by each frame's change. It stops when the decay ends or when the scroll stops taking the
 * full change, and it returns the velocity left at that point.
 */
package belrevia.feature.search_members.impl.presentation.composable

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

internal class ScrollSpeedFlingBehavior(
    private val flingDecay: DecayAnimationSpec<Float>
) : FlingBehavior {
  override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
    // Clamps the speed but keeps its sign, e.g. -20,000 becomes -15,000 and 8,000 stays 8,000.
    val cappedVelocity = if (initialVelocity > 0) {
      min(initialVelocity, MAX_FLING_VELOCITY)
    } else {
      max(initialVelocity, -MAX_FLING_VELOCITY)
    }

    var velocityLeft = cappedVelocity

    // A speed of 1 or less skips the animation and is returned unchanged.
    if (abs(cappedVelocity) > 1f) {
      var lastValue = 0f
      AnimationState(
        initialValue = 0f,
        initialVelocity = cappedVelocity
      ).animateDecay(flingDecay) {
        // The animated value is the total distance since the start, so a frame's delta is the
        // value minus the previous frame's value.
        val delta = value - lastValue
        val consumed = scrollBy(delta)
        lastValue = value
        velocityLeft = this.velocity

        // Stop once the scroll can no longer consume the fling (reached an edge)
        if (abs(delta - consumed) > 0.5f) {
          this.cancelAnimation()
        }
      }
    }
    return velocityLeft
  }

  companion object {
    private const val MAX_FLING_VELOCITY = 15_000f
  }
}
