/*
 * Paints a background from a color list as a horizontal gradient, a solid color, or a fallback
 * color. An overload accepts integer triples and converts them before delegating.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Brush.horizontalGradient needs at least two colors. So one color is drawn solid, and an empty
 * list uses defaultColor. For example, [red] fills red, while [] fills defaultColor.
 */
fun Modifier.horizontalGradient(
    gradientColors: List<Color>,
    defaultColor: Color,
    shape: Shape = RectangleShape
): Modifier = then(
    if (gradientColors.isNotEmpty()) {
        if (gradientColors.size > 1) {
            Modifier.background(
                brush = Brush.horizontalGradient(
                    colors = gradientColors
                ),
                shape = shape
            )
        } else {
            Modifier.background(
                color = gradientColors.first(),
                shape = shape
            )
        }
    } else {
        Modifier.background(
            color = defaultColor,
            shape = shape
        )
    }
)

/**
 * Both overloads take a List and erase to the same JVM signature, so this one needs a distinct JVM
 * name.
 */
@JvmName("horizontalGradientFromTriples")
fun Modifier.horizontalGradient(
    gradientColors: List<Triple<Int, Int, Int>>,
    defaultColor: Color,
    shape: Shape = RectangleShape
): Modifier = then(
    Modifier.horizontalGradient(gradientColors.map { it.toColor() }, defaultColor, shape)
)

/**
 * Maps the triple to red, green and blue channels with full opacity. For example, Triple(255, 0,
 * 0) gives opaque red.
 */
fun Triple<Int, Int, Int>.toColor(): Color = Color(first, second, third)

fun List<Triple<Int, Int, Int>>.toColors(): List<Color> = map { it.toColor() }
