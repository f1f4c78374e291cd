/*
 * Lays out a quick-login screen for a known user: a logo, then the avatar and first name from
 * QuickLoginUIData, then either a login button or a spinner, and a text link back to the full
 * authentication flow. Flexible spacers share out the remaining height. The isLoading flag drives
 * both the button swap and the link color. Both actions are reported through the two callbacks,
 * and the composable holds no state.
 */
package belrevia.feature.auth.impl.presentation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.insets.LocalWindowInsets
import belrevia.core.utils.R
import belrevia.core.utils.presentation.common.ContactAvatar
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.core.utils.presentation.common.ignoreClicks

@Suppress("deprecation")
@Composable
internal fun QuickLoginScreen(
    uiData: QuickLoginUIData,
    onClickQuickLoginButton: () -> Unit,
    onClickReturnToAuthButton: () -> Unit
) {
    // The status bar inset comes in pixels, so it is converted to dp with the current density
    // before being used as top padding, which keeps the content below the status bar.
    val density = LocalDensity.current
    val paddingTop: Int = LocalWindowInsets.current.statusBars.top

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = with(density) {
                    paddingTop.toDp()
                }
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        // The integer resource is read as a percentage of the column's height; for example, a
        // value of 10 gives a fraction of 0.1 and a gap of 10% of the height.
        Spacer(modifier = Modifier.fillMaxHeight(fraction = integerResource(id = R.integer.b) / 100f))

        Image(
            bitmap = ImageBitmap.imageResource(id = R.drawable.a),
            contentDescription = "logo",
            modifier = Modifier.fillMaxHeight(fraction = integerResource(id = R.integer.a) / 100f),
            contentScale = ContentScale.FillWidth
        )

        // Weights 1, 0.7 and 0.36 share the height left over after the fixed-size children; with
        // 206dp left over, the three spacers get 100dp, 70dp and 36dp.
        Spacer(modifier = Modifier.weight(1f))

        ContactAvatar(
            modifier = Modifier.size(160.dp),
            contactAvatarData = uiData.contactAvatarData,
        )

        Spacer(modifier = Modifier.height(14.dp))

        Text(
            text = uiData.firstName,
            fontSize = 18.sp,
            color = colorResource(id = R.color.I),
        )

        Spacer(modifier = Modifier.weight(0.7f))

        // While loading, the spinner replaces the login button, so there is no button to tap until
        // isLoading turns false.
        if (uiData.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = colorResource(id = R.color.n),
                strokeWidth = 3.dp
            )
        } else {
            RoundedIconButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                    .padding(horizontal = 24.dp),
                text = stringResource(id = R.string.n0),
                backgroundColor = colorResource(id = R.color.n),
                allCaps = false,
                onClick = onClickQuickLoginButton
            )
        }

        val notYouText = stringResource(id = R.string.m0)

        // The link turns gray while loading; the same onClickReturnToAuthButton is passed to
        // ignoreClicks in both states.
        Text(
            text = notYouText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 17.5.dp)
                .ignoreClicks(onClick = onClickReturnToAuthButton),
            fontSize = 14.sp,
            color = when (uiData.isLoading) {
                true -> Color.Gray
                false -> colorResource(id = R.color.J)
            },
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.weight(0.36f))
    }
}
