/*
 * Renders a full-screen error state, with a centred medium-contrast message and a retry button
 * below it, stacked from the top of the column. The caller supplies both the message and the retry
 * callback, so the composable keeps no state of its own and only forwards the button click.
 */
package belrevia.feature.top_member.impl.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.resources.textMediumContrast
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.feature.top_member.R

/**
 * The message is shown exactly as given, and the retry button appears whatever the message
 * contains.
 */
@Composable
fun InitErrorScreen(
    message: String,
    onClickRetryButton: () -> Unit
) {
    val colors = MaterialTheme.colors
    // Arrangement.Top keeps the content at the top of the screen instead of centring it
    // vertically, even though the column fills the whole size.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 21.dp),
            style = TextStyle(
                color = colors.textMediumContrast,
                fontSize = 15.sp,
                lineHeight = 20.sp,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(20.dp))
        // isLoading is passed as false on every call, and the click is handed unchanged to
        // onClickRetryButton.
        RoundedIconButton(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minWidth = 48.dp)
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.retry),
            isLoading = false,
            onClick = onClickRetryButton
        )
    }
}
