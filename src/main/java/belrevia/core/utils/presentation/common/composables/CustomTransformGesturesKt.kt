/*
 * Two pointer-input detectors run one loop per gesture on the chosen event pass. Each loop waits
 * for a first down, even one already consumed, and then reads each event. It tracks a main pointer
 * and switches to the first change in the event once the tracked pointer is gone. Zoom, and pan
 * for the transform detector, build up until their motion exceeds the view's touch slop. After
 * that the callbacks fire and moved changes may be consumed. A gesture ends when any change in an
 * event arrives consumed or no pointer is still pressed; the pinch detector also ends once it
 * reaches a zoom bound.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged
import kotlin.math.abs

/**
 *  detects pan and zoom gestures; [onGesture] is called once the touch slop is passed and
 *  [onEnd] with the last main pointer when the gesture ends or is canceled
 */
suspend fun PointerInputScope.detectCustomTransformGestures(
    consume: Boolean = true,
    pass: PointerEventPass = PointerEventPass.Main,
    onDown: (PointerInputChange) -> Unit = {},
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, mainPointer: PointerInputChange, changes: List<PointerInputChange>) -> Unit,
    onEnd: (PointerInputChange) -> Unit = {},
) {
    awaitEachGesture {
        var zoom = 1f
        var pan = Offset.Zero
        var pastTouchSlop = false
        val touchSlop = viewConfiguration.touchSlop

        // With requireUnconsumed = false, a down consumed by another handler still starts the
        // gesture, and onDown fires before any slop check.
        val down = awaitFirstDown(requireUnconsumed = false, pass = pass)
        onDown(down)

        var pointerId = down.id
        var mainPointer = down
        var event: PointerEvent = awaitPointerEvent(pass)
        while (true) {
            // A consumed change ends the loop without further callbacks, but onEnd still receives
            // the last main pointer.
            val canceled = event.changes.any { it.isConsumed }
            if (!canceled) {
                // If the tracked pointer has lifted, the first change takes over and its id is
                // kept, so later events follow that pointer.
                mainPointer = event.changes.firstOrNull { it.id == pointerId } ?: event.changes.first()
                pointerId = mainPointer.id

                val zoomChange = event.calculateZoom()
                val panChange = event.calculatePan()

                if (!pastTouchSlop) {
                    zoom *= zoomChange
                    pan += panChange

                    val centroidSize = event.calculateCentroidSize(useCurrent = false)
                    // This turns the scale factor into pixels: an accumulated zoom of 1.1 with a
                    // 100 px centroid size gives 10 px, which is then compared with touchSlop.
                    val zoomMotion = abs(1 - zoom) * centroidSize
                    val panMotion = pan.getDistance()

                    if (zoomMotion > touchSlop || panMotion > touchSlop) {
                        pastTouchSlop = true
                    }
                }
                if (pastTouchSlop) {
                    val centroid = event.calculateCentroid(useCurrent = false)
                    // Events with no zoom or pan change, such as a pointer pressing down without
                    // moving, do not call onGesture.
                    if (zoomChange != 1f || panChange != Offset.Zero) {
                        onGesture(centroid, panChange, zoomChange, mainPointer, event.changes)
                    }
                    if (consume) {
                        event.changes.forEach {
                            if (it.positionChanged()) {
                                it.consume()
                            }
                        }
                    }
                }
            }
            // The loop waits for another event only while nothing was consumed and at least one
            // pointer is pressed.
            if (!canceled && event.changes.any { it.pressed }) {
                event = awaitPointerEvent(pass)
            } else {
                break
            }
        }
        onEnd(mainPointer)
    }
}

/**
 *  detects custom pinch gestures on the current composable element and [onMinZoom]/[onMaxZoom] is called when 0.5/2x ratio is reached
 *
 *  @param consume Flag to mark position changes of the event as consumed.
 * @param pass the [PointerEventPass] for which this gesture handler will receive events.
 */
suspend fun PointerInputScope.detectPinchGestures(
    consume: Boolean = true,
    pass: PointerEventPass = PointerEventPass.Initial,
    onMaxZoom: () -> Unit,
    onMinZoom: () -> Unit,
) {
    awaitEachGesture {
        var scale = 1f
        // slopZoom is used only to detect the slop. Zoom made before the slop is passed never
        // reaches scale, so scale measures only the pinch after that point.
        var slopZoom = 1f
        var pastTouchSlop = false
        var hitBound = false
        val touchSlop = viewConfiguration.touchSlop
        val down = awaitFirstDown(requireUnconsumed = false, pass = pass)

        var pointerId = down.id
        var mainPointer: PointerInputChange
        var event: PointerEvent = awaitPointerEvent(pass)
        while (true) {
            val canceled = event.changes.any { it.isConsumed }
            if (!canceled) {
                mainPointer = event.changes.firstOrNull { it.id == pointerId } ?: event.changes.first()
                pointerId = mainPointer.id

                val zoomChange = event.calculateZoom()

                if (!pastTouchSlop) {
                    slopZoom *= zoomChange
                    val centroidSize = event.calculateCentroidSize(useCurrent = false)
                    val zoomMotion = abs(1 - slopZoom) * centroidSize
                    // Pan is ignored here, so dragging a single finger never passes the slop.
                    if (zoomMotion > touchSlop) {
                        pastTouchSlop = true
                    }
                }
                if (pastTouchSlop) {
                    //ignore single touch gesture
                    if (event.changes.size > 1) {
                        scale *= zoomChange
                        // For example, 1.8 times a 1.2 change is 2.16, which clamps to 2 and calls
                        // onMaxZoom. The lower limit of 0 sits below 0.5, so the minimum check
                        // uses <= rather than equality.
                        scale = scale.coerceIn(minimumValue = 0f, maximumValue = 2f)
                        if (scale == 2f) {
                            onMaxZoom.invoke()
                            hitBound = true
                        } else if (scale <= .5f) {
                            onMinZoom.invoke()
                            hitBound = true
                        }
                    }
                    if (consume) {
                        event.changes.forEach {
                            if (it.positionChanged()) {
                                it.consume()
                            }
                        }
                    }
                    // Breaking after a bound means each gesture calls at most one of onMaxZoom or
                    // onMinZoom, and only once.
                    if (hitBound) break
                }
            }
            if (!canceled && event.changes.any { it.pressed }) {
                event = awaitPointerEvent(pass)
            } else {
                break
            }
        }
    }
}
