package belrevia.feature.telegram_auth.api

import android.content.Intent

/**
 * Builds the intent that opens the Telegram sign-in page for a session token.
 */
interface TelegramAuthStarter {
    fun createIntent(token: String): Intent
}
