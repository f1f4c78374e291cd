/*
 * Holds a Telegram login payload as decoded by kotlinx.serialization.
 */
package belrevia.feature.telegram_auth.api.domain.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps snake_case keys such as first_name; each field defaults to null, so keys missing
 * from the input decode without error.
 */
@Serializable
class TelegramAuthDataNetwork(
    private val id: Long? = null,
    @SerialName("first_name") private val firstName: String? = null,
    @SerialName("last_name") private val lastName: String? = null,
    private val username: String? = null,
    @SerialName("photo_url") private val photoUrl: String? = null,
    @SerialName("auth_date") private val authDate: Long? = null,
    private val hash: String? = null
)
