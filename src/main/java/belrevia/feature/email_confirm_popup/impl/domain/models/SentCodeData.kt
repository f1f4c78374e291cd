/*
 * Wraps the outcome of sending a code: on success the email and expected code length, otherwise an
 * error message.
 */
package belrevia.feature.email_confirm_popup.impl.domain.models

class SentCodeData(
    val result: Result,
) {
    sealed class Result {
        data class Sent(
            val email: String,
            val codeLength: Int,
        ) : Result()

        data class Error(val message: String) : Result()
    }
}
