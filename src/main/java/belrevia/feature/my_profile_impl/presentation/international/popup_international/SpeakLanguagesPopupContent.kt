/*
 * Draws a full-screen prompt: a strip the height of the status bar, a toolbar, then a centred
 * icon, a bold message and two stacked buttons. The caller supplies the text, the drawable and
 * both callbacks. The function keeps no state of its own and only forwards clicks, so the cancel
 * action can be reached both from the toolbar and from the lower outlined button.
 */
package belrevia.feature.my_profile_impl.presentation.international.popup_international

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.resources.brand
import belrevia.core.resources.textHighContrast
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.core.utils.presentation.common.toolbar
import belrevia.core.utils.statusBarHeight
import belrevia.feature.my_profile_impl.R

/**
 * Confirm is wired only to the filled button, while cancel is shared by the toolbar back icon and
 * the outlined button, so both of those run the same caller action.
 */
@Composable
internal fun SpeakLanguagesPopupContent(
    message: String,
    @DrawableRes iconRes: Int,
    onClickConfirmButton: () -> Unit,
    onClickCancelButton: () -> Unit
) {
    // Read once so the message colour and the outlined button's brand colours all come from the
    // current theme.
    val colors = MaterialTheme.colors

    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Reserves a strip as tall as the status bar and fills it with a resource colour, so the
        // toolbar starts below the system bar area.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(statusBarHeight().value)
                .background(colorResource(id = R.color.b))
        )

        toolbar(
            title = stringResource(R.string.r),
            backIconRes = R.mipmap.b,
            onClickBackButton = onClickCancelButton
        )

        Spacer(Modifier.height(62.dp))

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The image has no content description. Its width is 58% of the available width, for
            // example about 209dp when 360dp is available.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(fraction = 0.58f),
            )

            Spacer(Modifier.height(24.dp))

            Text(
                text = message,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                style = TextStyle(
                    color = colors.textHighContrast,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp,
                ),
            )

            // The weighted spacer takes the height left in this column after the fixed children,
            // which pushes the buttons toward the bottom when space remains.
            Spacer(Modifier.weight(1f))

            // Keeps at least 24dp between the message and the confirm button even when the
            // weighted spacer gets no height.
            Spacer(Modifier.height(24.dp))

            // The 56dp height is a minimum, so the button can grow taller if its label wraps.
            RoundedIconButton(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .heightIn(min = 56.dp),
                stringResource(R.string.P),
                onClick = onClickConfirmButton
            )

            Spacer(Modifier.height(16.dp))

            // Same size as the confirm button but outlined: a transparent fill with a
            // brand-coloured outline, text and ripple.
            RoundedIconButton(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .heightIn(min = 56.dp),
                stringResource(R.string.k),
                outlineAndText = colors.brand,
                backgroundColor = Color.Transparent,
                rippleColor = colors.brand,
                onClick = onClickCancelButton
            )

            Spacer(Modifier.height(24.dp))
        }
    }
}
