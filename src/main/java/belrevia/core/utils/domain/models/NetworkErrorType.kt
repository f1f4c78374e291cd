/*
 * Closed set of network error kinds: Service and Network carry no data, while Empty and User carry
 * message text.
 */
package belrevia.core.utils.domain.models

sealed class NetworkErrorType {
    object Service : NetworkErrorType()

    object Network : NetworkErrorType()

    data class Empty(
        val title: String,
        val message: String
    ) : NetworkErrorType()

    data class User(
        val message: String
    ) : NetworkErrorType()
}
