/*
 * Draws a numeric keypad with three rows of digits, 1 to 9, and a bottom row holding a blank slot,
 * 0 and a backspace icon, and reports each press to the caller as a DigitalKeyboardKey. DigitalRow
 * builds each digit row from three labels and turns each label into a key through String.key().
 * Every button goes through DigitalButton, which sets the size, rounded clipping and ripple.
 * TextDigitalButton adds a digit label whose size ignores the user's font scale.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import belrevia.core.utils.R

@Composable
fun DigitalKeyboard(
    modifier: Modifier,
    onClick: (DigitalKeyboardKey) -> Unit
) {
    // Forcing left-to-right keeps the digits in 1-2-3 order in right-to-left locales; without it
    // each row would be mirrored.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start)
        {
            DigitalRow(Triple("1", "2", "3")) { onClick(it) }
            DigitalRow(Triple("4", "5", "6")) { onClick(it) }
            DigitalRow(Triple("7", "8", "9")) { onClick(it) }
            // The weighted Spacer fills the first column, so 0 sits under 8 and backspace under 9,
            // matching the three-column grid above.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.Top) {
                Spacer(Modifier.weight(1f))
                // Zero is passed directly rather than looked up through key().
                TextDigitalButton(Modifier.weight(1f), "0") { onClick(DigitalKeyboardKey.Zero) }
                DigitalButton(Modifier.weight(1f), { onClick(DigitalKeyboardKey.Backspace)}){
                    Icon(painter = painterResource(id = R.drawable.ic_backspace), contentDescription ="", modifier = Modifier.size(24.dp), tint = colorResource(id = R.color.I))

                }
            }
        }
    }
}

@Composable
private fun DigitalRow(triple: Triple<String, String, String>, onClick: (DigitalKeyboardKey) -> Unit){
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.Top) {
        TextDigitalButton(Modifier.weight(1f), triple.first) { triple.first.key()?.let { onClick(it) } }
        TextDigitalButton(Modifier.weight(1f), triple.second) { triple.second.key()?.let { onClick(it) } }
        TextDigitalButton(Modifier.weight(1f), triple.third) { triple.third.key()?.let { onClick(it) } }
    }
}

@Composable
private fun DigitalButton(modifier: Modifier, onClick: () -> Unit, content: @Composable BoxScope.() -> Unit){
    // The caller's modifier comes first, and the clip comes before clickable, so the ripple stays
    // inside the 8dp rounded corners.
    Box(
        modifier
            .size(48.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = colorResource(id = R.color.n)),
                onClick = { onClick() }), contentAlignment = Alignment.Center){
        content()
    }
}

@Composable
private fun TextDigitalButton(modifier: Modifier, text: String, onClick: () -> Unit){
    // Density is read from the composition so the conversion uses the current screen density and
    // font scale.
    val density = LocalDensity.current
    DigitalButton(modifier, onClick){
        // Example: at a font scale of 1.5, 28dp becomes about 18.67sp, which the scale multiplies
        // back to 28dp.
        Text(modifier = Modifier, text = text, fontSize = 28.dp.toSp(density), color =colorResource(id = R.color.I))
    }
}

/**
 * Only the single characters 0 to 9 map to keys; any other string, such as "a" or "12", gives
 * null.
 */
private fun String.key() = when(this){
    "0" -> DigitalKeyboardKey.Zero
    "1" -> DigitalKeyboardKey.One
    "2" -> DigitalKeyboardKey.Two
    "3" -> DigitalKeyboardKey.Three
    "4" -> DigitalKeyboardKey.Four
    "5" -> DigitalKeyboardKey.Five
    "6" -> DigitalKeyboardKey.Six
    "7" -> DigitalKeyboardKey.Seven
    "8" -> DigitalKeyboardKey.Eight
    "9" -> DigitalKeyboardKey.Nine
    else -> null
}

// Converts to sp while cancelling out the user's font scale, so the text keeps a fixed size.
private fun Dp.toSp(density: Density): TextUnit {
    return with(density){ this@toSp.toSp() }
}
