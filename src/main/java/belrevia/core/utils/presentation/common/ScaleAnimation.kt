/*
 * Shows content for each target value, scaling the current target's content in and earlier ones
 * out. A remembered list of rendered items and a MutableTransitionState drive one shared
 * transition. The list is rebuilt when the target changes and pruned to the target once the
 * transition has settled.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

@Composable
fun <T> ScaleAnimation(
    targetState: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    content: @Composable (target: T) -> Unit
) {
    val renderedItems = remember { mutableStateListOf<ScaleAnimationItem<T>>() }
    val transitionState = remember { MutableTransitionState(targetState) }
    // Compared before the assignment below, since afterwards the two states would always be equal.
    val isTargetChanged = targetState != transitionState.targetState
    transitionState.targetState = targetState
    val transition = updateTransition(transitionState, label = null)
    val animationSpecProvider: @Composable Transition.Segment<T>.() -> FiniteAnimationSpec<Float>
    animationSpecProvider = { animationSpec }
    // An empty list covers the first composition, so the initial target is rendered without any
    // change.
    if (isTargetChanged || renderedItems.isEmpty()) {
        // Keeps earlier keys so outgoing content can shrink while the new one grows; switching A
        // to B renders A going 1→0 and B going 0→1, and switching back to A adds no duplicate.
        val newKeys = renderedItems.map { it.key }.toMutableList()
        if (!newKeys.contains(targetState)) {
            newKeys.add(targetState)
        }
        renderedItems.clear()
        newKeys.forEach { key ->
            renderedItems.add(
                ScaleAnimationItem(key = key) {
                    // Every item reads the same transition, so its scale is 1 only while the
                    // transition's state equals its key.
                    val scale by transition.animateFloat(
                        transitionSpec = animationSpecProvider,
                        label = "FloatAnimation"
                    ) { currentState ->
                        if (currentState == key) 1f else 0f
                    }
                    Box(
                        modifier = Modifier.graphicsLayer(
                            scaleX = scale,
                            scaleY = scale
                        )
                    ) {
                        content(key)
                    }
                }
            )
        }
    } else if (transitionState.currentState == transitionState.targetState) {
        // Once the transition has settled, drop every item except the current target
        renderedItems.removeAll { item ->
            item.key != transitionState.targetState
        }
    }

    Box(modifier = modifier) {
        renderedItems.forEach { item ->
            key(item.key) {
                item.content()
            }
        }
    }
}
