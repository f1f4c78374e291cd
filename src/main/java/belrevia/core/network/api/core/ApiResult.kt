package belrevia.core.network.api.core

/**
 * The outcome of a backend call as the features see it.
 */
sealed class ApiResult<out T> {

    data object Loading : ApiResult<Nothing>()

    /**
     * title and message carry the alert a successful answer may still hold (an empty list's text).
     */
    data class Success<out T>(val data: T, val title: String = "", val message: String = "") : ApiResult<T>()

    /**
     * The server answered with an alert_code other than "success"; code holds that alert_code.
     */
    data class ServiceError(
        val title: String?,
        val message: String,
        val code: String = ""
    ) : ApiResult<Nothing>()

    /**
     * No usable answer: no connection, an HTTP error or a body that could not be read.
     */
    data class NetworkError(val message: String) : ApiResult<Nothing>()
}
