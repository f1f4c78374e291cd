/*
 * Two Compose labels for the extra-coins bonus. They share size, weight and centring, and differ
 * only in colour and underline: the Already label uses a green from the app's resources, and the
 * Need label uses the theme's primary colour with an underline.
 */
package belrevia.feature.daily_reward.impl.presentation

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import belrevia.core.resources.textGreen

/**
 * The subscription already doubles the reward: a plain green label.
 */
@Composable
internal fun ExtraCoinsAlready(modifier: Modifier, title: String) {
    // The modifier is applied as given, so any size, padding or click handling comes from the
    // caller.
    Text(
        text = title,
        modifier = modifier,
        style = TextStyle(
            color = MaterialTheme.colors.textGreen,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
    )
}

/**
 * A subscription would double the reward: an underlined label the caller makes clickable.
 */
@Composable
internal fun ExtraCoinsNeed(modifier: Modifier, title: String) {
    // Nothing here reacts to taps. The underline is only styling.
    Text(
        text = title,
        modifier = modifier,
        style = TextStyle(
            color = MaterialTheme.colors.primary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            textDecoration = TextDecoration.Underline,
        )
    )
}
