/*
 * Wraps a NumberPicker view in Compose so the user can choose one entry of displayValues by index.
 * The wheel shows each pair's string and starts at the index in value. On each change it reports
 * the first element of the chosen pair through onValueChange. All setup runs in the factory, so it
 * happens once when the view is created, and later values of value or displayValues are not pushed
 * to the existing picker.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import belrevia.core.resources.brand
import belrevia.core.resources.textHighContrast
import belrevia.core.utils.R
import belrevia.core.utils.presentation.common.contextDpToPx
import `in`.dofam.materialspinner.NumberPicker

@Composable
fun <T> ValuePickerSpinner(
    modifier: Modifier = Modifier,
    value: Int,
    displayValues: List<Pair<T, String>>,
    onValueChange: (T) -> Unit
) {
    val colors = MaterialTheme.colors
    val dividerColor = colors.brand

    // Clipping keeps the wheel's drawing inside the given bounds.
    Box(modifier = modifier.clipToBounds()) {
        AndroidView(
            modifier = Modifier,
            factory = { context ->
                NumberPicker(context).apply {
                    setDividerColor(dividerColor.toArgb())
                    setFadingEdgeEnabled(true)
                    setTextSize(context.contextDpToPx(24f))
                    setSelectedTextSize(context.contextDpToPx(24f))
                    setTypeface(ResourcesCompat.getFont(this.context, R.font.c))
                    setTextColor(colors.textHighContrast.toArgb())
                    setSelectedTextColor(colors.textHighContrast.toArgb())
                    setWheelItemCount(3)
                    setWrapSelectorWheel(true)
                    minValue = 0
                    // Indices run from 0 to size-1; for example, three entries give 0 to 2,
                    // matching the list positions the listener reads.
                    maxValue = displayValues.size - 1
                    val displayedValues = displayValues.map { it.second }.toTypedArray()
                    setDisplayedValues(displayedValues)
                    // Set once the range is known, so the index is not clamped to the default one.
                    setValue(value)
                    setOnValueChangedListener { _, _, newVal ->
                        onValueChange(displayValues[newVal].first)
                    }
                }
            }
        )
    }
}
