package belrevia.core.utils.presentation.common

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import belrevia.core.utils.R

/**
 * The app's text font, bundled as a font resource.
 */
val appFontFamily: FontFamily = FontFamily(Font(R.font.text_font))

/**
 * Roboto is the platform sans-serif face.
 */
val robotoRegular: FontFamily = FontFamily.SansSerif

fun primaryFontFamily(): FontFamily = appFontFamily

/**
 * The platform default, for places that must not depend on a bundled font.
 */
fun defaultFontFamily(): FontFamily = FontFamily.Default

fun defaultTextStyle(): TextStyle = TextStyle(fontFamily = appFontFamily)

/**
 * Material typography with every style in the app font.
 */
fun appTypography(): Typography = Typography(defaultFontFamily = appFontFamily)
