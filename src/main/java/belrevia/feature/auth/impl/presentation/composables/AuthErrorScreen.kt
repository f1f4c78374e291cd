/*
 * Shows an error state inside ScreenWrapper: a scrollable, centered column with an image, a title
 * and a message, and a resume button pinned to the bottom of the screen. The caller supplies the
 * texts and the button callback. The composable keeps no state of its own, so the caller decides
 * what resuming does.
 */
package belrevia.feature.auth.impl.presentation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.core.utils.presentation.common.ScreenWrapper
import belrevia.core.utils.presentation.common.ScreenWrapperData
import belrevia.feature.auth.R

@Suppress("deprecation")
@Composable
internal fun AuthErrorScreen(title: String, message: String, onClickResumeButton: () -> Unit) {
    ScreenWrapper(
        Modifier,
        ScreenWrapperData("", null, {}, null, false, null),
        true
    ) {
        // The Box stacks the button over the column, so the button stays at the bottom while the
        // column scrolls beneath it.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    // Leaves room below the text for the pinned button (52dp minimum plus 16dp).
                    .padding(bottom = 68.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only the width is set, to half of the available width; the height follows the
                // image's aspect ratio.
                Image(
                    painter = painterResource(id = R.mipmap.a),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                )
                Spacer(modifier = Modifier.height(48.dp))
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 20.sp,
                    color = colorResource(id = R.color.e),
                    textAlign = TextAlign.Center
                )
                // The title and message share color e and differ only in size, 20sp versus 15sp.
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 15.sp,
                    color = colorResource(id = R.color.e),
                    textAlign = TextAlign.Center
                )
            }

            // Modifier order matters here. The outer 16dp bottom padding lifts the button off the
            // edge, and heightIn gives it at least 52dp. The 24dp horizontal padding is applied
            // inside that size and insets the button's content. 16 plus 52 is the 68dp reserved
            // below the column.
            RoundedIconButton(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
                    .heightIn(min = 52.dp)
                    .padding(horizontal = 24.dp)
                    .align(Alignment.BottomCenter),
                text = stringResource(id = R.string.p),
                fontSize = 16.sp,
                allCaps = false,
                onClick = onClickResumeButton
            )

        }
    }
}
