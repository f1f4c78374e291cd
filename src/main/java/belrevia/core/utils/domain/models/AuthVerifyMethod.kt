package belrevia.core.utils.domain.models

/**
 * How a sign-in or a sign-up is confirmed. Every method is also a Type, the form kept in lists of
 * the methods the server allows.
 */
sealed interface AuthVerifyMethod {
    sealed interface Type : AuthVerifyMethod

    data object Email : Type
    data object Sms : Type
    data object SocialNetwork : Type
}
