/*
 * Renders the review dialog's body as one full-width text, with its string and color read from the
 * feature's resources during composition.
 */
package belrevia.feature.inapp_review.impl.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import belrevia.feature.inapp_review.R

@Composable
fun ReviewDialogContent() {
    // The font size is 15 sp, so it scales with the user's system font size setting.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.c),
        style = TextStyle(
            color = colorResource(id = R.color.c),
            fontSize = 15.sp,
        )
    )
}
