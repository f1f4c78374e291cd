/*
 * Draws the top-bar back arrow. A tap passes TelegramAuthData.Cancel to the activity's
 * setResultAndFinish, so leaving this way always reports a cancel. The icon has no content
 * description.
 */
package belrevia.feature.telegram_auth

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import belrevia.feature.telegram_auth.api.domain.models.TelegramAuthData

class MainBackButton(
    private val activity: TelegramAuthActivity
) {

    @Composable
    fun BackButton() {
        IconButton(
            onClick = {
                activity.setResultAndFinish(TelegramAuthData.Cancel)
            },
        ) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
    }
}
