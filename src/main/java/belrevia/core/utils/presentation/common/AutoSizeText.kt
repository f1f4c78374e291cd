/*
 * Shrinks text until it fits. Each layout that visually overflows cuts the font size by 10% and
 * stores a new style, which triggers another layout. Drawing is held back until a layout fits, so
 * the oversized passes are never shown.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun AutoSizeText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    fontSize: TextUnit = 16.sp
) {
    // The size and style are remembered once, so later changes to the fontSize or color arguments
    // are not picked up.
    val textSize = remember { mutableStateOf(fontSize) }
    val (textStyle, setTextStyle) = remember {
        mutableStateOf(
            TextStyle(
                color = color,
                fontSize = fontSize
            )
        )
    }

    val isOverflow = remember { mutableStateOf(false) }

    Text(
        text = text,
        modifier = modifier.drawWithContent {
            // Content is drawn only once a layout without visual overflow was reached
            if (isOverflow.value) {
                drawContent()
            }
        },
        style = textStyle,
        overflow = TextOverflow.Clip,
        maxLines = maxLines,
        onTextLayout = { textLayoutResult ->

            if (textLayoutResult.hasVisualOverflow) {
                // For example, 16sp overflowing twice gives 14.4sp and then about 12.96sp;
                // shrinking stops only when a layout fits.
                textSize.value = textSize.value * 0.9f
                setTextStyle(
                    textStyle.copy(
                        fontSize = textSize.value
                    )
                )
            } else {
                isOverflow.value = true
            }
        }
    )
}
