/*
 * Shows a full-screen error state: a centered image and bold message in the middle, and a retry
 * button at the bottom that forwards clicks to onClickRetryButton. The two weighted spacers share
 * the Column's leftover height equally, so the image and text sit midway between the top and the
 * button. They only take up space when the modifier gives the Column a bounded height.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.resources.textHighContrast
import belrevia.core.utils.R
import belrevia.core.utils.presentation.common.RoundedIconButton

@Composable
fun ServiceError(modifier: Modifier, onClickRetryButton: () -> Unit) {
    Column(
        modifier = modifier.padding(horizontal = 28.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Read from the current MaterialTheme on each composition, so the message follows theme
        // changes.
        val lowContrastColor = MaterialTheme.colors.textHighContrast
        // This space is used to show the image in the center
        Spacer(modifier = Modifier.weight(1f))
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(R.mipmap.h),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            style = TextStyle(
                color = lowContrastColor,
                fontWeight = FontWeight.Bold,
                fontSize = 22.sp,
                lineHeight = 28.sp,
                textAlign = TextAlign.Center,
            ),
            text = stringResource(R.string.q0)
        )
        // These spaces are used to show the bottom button in the bottom of screen
        Spacer(modifier = Modifier.weight(1f))
        // Spans the width inside the Column's 28dp side padding, less another 24dp per side, and
        // is never shorter than 48dp.
        RoundedIconButton(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .padding(horizontal = 24.dp, vertical = 0.dp),
            text = stringResource(R.string.l0),
        ) {
            onClickRetryButton()
        }
        // Fixed gap that keeps the button off the bottom edge.
        Spacer(modifier = Modifier.height(24.dp))
    }

}
