/*
 * Sealed set of Telegram sign-in outcomes, so a when over them can be exhaustive; every case is
 * Java-serializable.
 */
package belrevia.feature.telegram_auth.api.domain.models

import java.io.Serializable

sealed class TelegramAuthData: Serializable {
    data class Error(val message: String): TelegramAuthData()

    data class SignIn(val token: String): TelegramAuthData()

    data class Register(val id: Long,
                        val firstName: String,
                        val photoUrl: String): TelegramAuthData()

    /**
     * Singleton carrying no data; match it with is or equality.
     */
    object Cancel: TelegramAuthData()

    data class Verified(val message: String): TelegramAuthData()
}
