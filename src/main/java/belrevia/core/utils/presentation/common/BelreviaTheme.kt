/*
 * Wraps content in a MaterialTheme that keeps the current theme's colors but replaces primary,
 * primary variant, secondary and on-background with app color resources, sets the light flag from
 * the system dark-mode setting and takes typography from appTypography.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import belrevia.core.utils.R

@Composable
fun BelreviaTheme( content: @Composable () -> Unit) {
    val materialColors = MaterialTheme.colors.copy(
        primary = Color(LocalContext.current.getColor(R.color.primary)),
        primaryVariant = Color(LocalContext.current.getColor(R.color.primary_variant)),
        secondary = Color(LocalContext.current.getColor(R.color.secondary)),
        onBackground = Color(LocalContext.current.getColor(R.color.on_background)),
        isLight = !isSystemInDarkTheme(),
    )
    MaterialTheme(
        colors = materialColors,
        typography = appTypography(),
        content = content
    )
}
