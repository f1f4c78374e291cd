/*
 * Wraps any composable content in a pinch-zoom container whose view is held in three remembered
 * states: scale, position and an idle flag. A tap detector passes single taps to the optional
 * callback. The custom transform detector changes scale and position while its gesture list holds
 * more than one entry, and resets both when the gesture ends. During a gesture the layer reads the
 * raw states; once idle, it reads the animated copies, so the content springs back to scale 1 and
 * slides back to the centre.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

@Composable
fun ZoomingBox(
    modifier: Modifier,
    onTap: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Gestures keep the scale between 1 and 3, and it returns to 1 when a gesture ends.
    val scale = remember { mutableFloatStateOf(1f) }
    // Position is in unscaled content units; the layer translates by minus position times the
    // current scale.
    val position = remember { mutableStateOf(Offset.Zero) }
    // False from onDown until onEnd. It chooses raw or animated values and makes the offset tween
    // last 0 ms during a gesture, so the offset animation does not lag behind the fingers.
    val idle = remember { mutableStateOf(true) }

    val animatedScale = animateFloatAsState(
        targetValue = scale.getScale(),
        animationSpec = FloatSpringSpec(dampingRatio = 0.6f, stiffness = 1000f),
        label = "scaleFree",
    )

    // Centre of the available space, written during layout below and used as the zoom origin in
    // the gesture math.
    val offset = remember { mutableStateOf(Offset.Zero) }

    val animatedOffset = animateOffsetAsState(
        targetValue = position.getPosition(),
        animationSpec = tween(
            durationMillis = if (idle.isIdle()) 300 else 0,
        ),
        label = "offsetFree",
    )

    BoxWithConstraints(
        modifier = modifier
            .padding(0.dp)
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = {
                        onTap?.invoke()
                    },
                )
            }
            .pointerInput("zoom") {
                detectCustomTransformGestures(
                    consume = false,
                    onDown = {
                        idle.setIdle(false)
                    },
                    onGesture = { centroid, pan, zoom, _, gestureZoomable ->
                        if (gestureZoomable.size > 1) {

                            val oldScale = scale.getScale()

                            scale.setScale(
                                (scale.getScale() * zoom).coerceIn(
                                    1F,
                                    3F,
                                ),
                            )
                            // Keeps the content point under the centroid fixed while scaling.
                            // Example: centre (500,1000), centroid (700,1000), old scale 1, zoom
                            // 2, no pan gives position 0 + 200/1 − 200/2 = (100,0) and
                            // translationX −200, so the point 200 px right of centre stays under
                            // the fingers.
                            position.setPosition(
                                (position.getPosition() + (centroid - offset.getOffset()) / oldScale) - ((centroid - offset.getOffset()) / scale.getScale() + pan / oldScale),
                            )

                            // Events are consumed only for zoom gestures, so other handlers still
                            // receive single-pointer input.
                            gestureZoomable.forEach {
                                it.consume()
                            }
                        }
                    },
                    onEnd = {
                        idle.setIdle(true)

                        scale.setScale(1F)
                        position.setPosition(Offset.Zero)
                    },
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        // Because the layer scales around TransformOrigin.Center, centroids are measured from this
        // point. It is rewritten each time this lambda runs, so a gesture before the first layout
        // sees Offset.Zero.
        offset.setOffset(
            Offset(
                x = constraints.maxWidth / 2f,
                y = constraints.maxHeight / 2f,
            ),
        )

        // Animated values apply only when idle, so the snap-back after release is animated while
        // live pinching takes effect at once.
        val scaleX =
            if (idle.isIdle()) animatedScale.getAnimatedScale() else scale.getScale()
        val scaleY =
            if (idle.isIdle()) animatedScale.getAnimatedScale() else scale.getScale()

        val translationX =
            if (idle.isIdle()) -animatedOffset.getAnimatedOffset().x * animatedScale.getAnimatedScale() else -position.getPosition().x * scale.getScale()

        val translationY =
            if (idle.isIdle()) -animatedOffset.getAnimatedOffset().y * animatedScale.getAnimatedScale() else -position.getPosition().y * scale.getScale()

        Box(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center)
                .graphicsLayer(
                    scaleX = scaleX,
                    scaleY = scaleY,
                    translationX = translationX,
                    translationY = translationY,
                    transformOrigin = TransformOrigin.Center,
                ),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }
}

/**
 * These accessors only read or write the underlying state value and add no other logic.
 */
private fun MutableFloatState.getScale() = this.floatValue
private fun MutableState<Offset>.getOffset() = this.value
private fun MutableState<Offset>.setOffset(offset: Offset) {
    this.value = offset
}

private fun State<Float>.getAnimatedScale() = this.value
private fun State<Offset>.getAnimatedOffset() = this.value

private fun MutableFloatState.setScale(scale: Float) {
    this.floatValue = scale
}

private fun MutableState<Offset>.getPosition() = this.value
private fun MutableState<Offset>.setPosition(offset: Offset) {
    this.value = offset
}

private fun MutableState<Boolean>.isIdle() = this.value
private fun MutableState<Boolean>.setIdle(idle: Boolean) {
    this.value = idle
}
