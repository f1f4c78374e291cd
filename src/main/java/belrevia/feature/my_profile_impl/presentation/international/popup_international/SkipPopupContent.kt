/*
 * Draws a full-screen skip popup: a status-bar strip and a toolbar at the top, then a centred
 * block with an illustration, a message and an OK button. It holds no state, and its only
 * behaviour is to forward the OK tap to the caller's callback, so whoever hosts it decides how the
 * popup closes.
 */
package belrevia.feature.my_profile_impl.presentation.international.popup_international

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.resources.textHighContrast
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.core.utils.presentation.common.toolbar
import belrevia.core.utils.statusBarHeight
import belrevia.feature.my_profile_impl.R

@Composable
fun SkipPopupContent(
    onClickOkButton: () -> Unit
) {
    val colors = MaterialTheme.colors
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Paints a strip as tall as the status bar in the status bar colour, which pushes the
        // toolbar down by that height.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(statusBarHeight().value)
                .background(colorResource(R.color.status_bar_background))
        )
        toolbar(title = stringResource(R.string.skip_popup_title))
        Spacer(Modifier.height(62.dp))
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // contentDescription is null, so accessibility services treat the image as decorative;
            // it is scaled to 58% of the available width, for example about 209dp in a 360dp-wide
            // column.
            Image(
                painter = painterResource(id = R.mipmap.skip_popup_image),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(.58f)
            )
            Spacer(Modifier.height(24.dp))
            // The message is centred with 16dp side insets, and its 22sp line height against the
            // 17sp font keeps the spacing fixed when the text wraps.
            Text(
                text = stringResource(id = R.string.skip_popup_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = TextStyle(
                    color = colors.textHighContrast,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 22.sp,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(Modifier.weight(1f))

            Spacer(Modifier.height(24.dp))

            // Spans the width less 24dp on each side and is at least 56dp tall, growing if the
            // label needs more room; the tap goes straight to onClickOkButton.
            RoundedIconButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp)
                    .heightIn(min = 56.dp),
                text = stringResource(id = R.string.ok),
                onClick = onClickOkButton
            )

            Spacer(Modifier.height(24.dp))
        }
    }
}
