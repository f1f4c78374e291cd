/*
 * Shows the auth title as white, centered text. The string is looked up through the activity's
 * getString on each composition, not through a Compose resource call.
 */
package belrevia.feature.telegram_auth

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import belrevia.feature.telegram_auth.R

class MainTitleContent(
    private val activity: TelegramAuthActivity
) {

    @Composable
    fun TitleContent() {
        Text(
            text = activity.getString(R.string.telegram_auth_title),
            color = Color.White,
            textAlign = TextAlign.Center,
        )
    }
}
