/*
 * Draws a pill-shaped primary button with a white uppercase label. The resource-id overload looks
 * up the string and hands off to the String overload, which builds a Material Button with separate
 * colors for the enabled and disabled states.
 */
package belrevia.core.utils.presentation.common

import androidx.annotation.StringRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import belrevia.core.utils.R

/**
 * This overload takes no enabled flag, so its button always uses the default of enabled.
 */
@Composable
fun RoundedPrimaryColorButton(
    @StringRes title: Int, modifier: Modifier, onClickAction: () -> Unit
) {
    RoundedPrimaryColorButton(stringResource(title), modifier, onClickAction = onClickAction)
}

@Composable
fun RoundedPrimaryColorButton(
    title: String,
    modifier: Modifier,
    enabled: Boolean = true,
    onClickAction: () -> Unit
) {
    // RoundedCornerShape(50) means 50 percent of the shorter side, so both ends become full
    // semicircles.
    Button(
        onClick = onClickAction,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.n),
            disabledBackgroundColor = colorResource(id = R.color.o)
        )
    ) {
        // The label is uppercased here, so callers pass ordinary text; letter spacing is tightened
        // by -0.01 em.
        Text(
            text = title.uppercase(),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = primaryFontFamily(),
            style = LocalTextStyle.current.copy(letterSpacing = (-0.01).em)
        )
    }
}
