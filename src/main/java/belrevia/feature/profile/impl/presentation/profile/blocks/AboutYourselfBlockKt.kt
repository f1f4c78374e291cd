/*
 * Shows a profile section built from one string. When the text is non-empty, it emits a 20 dp
 * spacer and then a ProfileBlock whose content is a full-width Text in the theme's high-contrast
 * colour at 16 sp and normal weight. When the text is empty, it emits nothing.
 */
package belrevia.feature.profile.impl.presentation.profile.blocks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.resources.textHighContrast
import belrevia.feature.profile.R

@Composable
fun AboutYourselfBlock(text: String) {
    // The colours are read once here so that the text style inside the content lambda can capture
    // them.
    val colors = MaterialTheme.colors
    // Inside this scope `this` is the text itself, which the content hands to Text.
    with(text) {
        // Only an empty string hides the section, so text made only of spaces still shows it.
        if (isNotEmpty()) {
            // The spacer sits outside ProfileBlock, so the 20 dp gap above the block appears and
            // disappears with it.
            Spacer(Modifier.height(20.dp))
            ProfileBlock(
                icon = painterResource(R.mipmap.E),
                title = stringResource(R.string.y),
                content = {
                    Text(
                        text = this@with,
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(
                            color = colors.textHighContrast,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }
            )
        }
    }
}
