package belrevia.core.utils.presentation.common

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection

/**
 * The app's own clickable: no ripple, one interaction source per call site.
 */
fun Modifier.clickable(onClick: () -> Unit): Modifier = clickableNonIndication(onClick = onClick)

fun Modifier.appClickable(onClick: () -> Unit): Modifier = clickableNonIndication(onClick = onClick)

fun Modifier.customClickable(onClick: () -> Unit): Modifier = clickableNonIndication(onClick = onClick)

fun Modifier.commonClickable(onClick: () -> Unit): Modifier = clickableNonIndication(onClick = onClick)

fun Modifier.simpleClickable(onClick: () -> Unit): Modifier = clickableNonIndication(onClick = onClick)

fun Modifier.clickableArea(onClick: () -> Unit): Modifier = clickableNonIndication(onClick = onClick)

fun Modifier.clickableModifier(onClick: () -> Unit): Modifier = clickableNonIndication(onClick = onClick)

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = clickableNonIndication(onClick = onClick)

fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = clickableNonIndication(onClick = onClick)

fun Modifier.clickableNoIndication(onClick: () -> Unit): Modifier = clickableNonIndication(onClick = onClick)

fun Modifier.clickableNoEffects(onClick: () -> Unit): Modifier = clickableNonIndication(onClick = onClick)

/**
 * Callers name the handler either action or onClick; a trailing lambda is onClick.
 */
fun Modifier.clickableWithoutRipple(action: () -> Unit = {}, onClick: () -> Unit = action): Modifier =
    clickableNonIndication(onClick = onClick)

/**
 * List rows and menu items: a bounded ripple in the content color.
 */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = composed {
    Modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(),
        onClick = onClick
    )
}

/**
 * Taps that come within [intervalMs] of the last accepted one are dropped, so a double tap runs
 * the action once.
 */
fun Modifier.debouncedClickable(intervalMs: Long = 500L, onClick: () -> Unit): Modifier = composed {
    val lastClick = remember { longArrayOf(0L) }
    Modifier.clickableNonIndication {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick[0] >= intervalMs) {
            lastClick[0] = now
            onClick()
        }
    }
}

fun Modifier.clickableSingle(onClick: () -> Unit): Modifier = debouncedClickable(onClick = onClick)

/**
 * Repeated taps while the first one is handled are ignored.
 */
fun Modifier.ignoreClicks(onClick: () -> Unit): Modifier = debouncedClickable(onClick = onClick)

/**
 * Mirrors the content horizontally under a right-to-left layout, for arrows and other directional
 * icons.
 */
fun Modifier.rtlMirror(layoutDirection: LayoutDirection): Modifier =
    if (layoutDirection == LayoutDirection.Rtl) this.scale(scaleX = -1f, scaleY = 1f) else this

@Suppress("FunctionName")
fun Modifier.RtlMirrorModifier(layoutDirection: LayoutDirection): Modifier = rtlMirror(layoutDirection)

/**
 * RGB triples as a horizontal gradient; an empty list falls back to defaultColor.
 */
fun Modifier.horizontalGradientFromTriples(
    gradientColors: List<Triple<Int, Int, Int>>,
    defaultColor: Color
): Modifier = horizontalGradient(gradientColors.toColors(), defaultColor)
