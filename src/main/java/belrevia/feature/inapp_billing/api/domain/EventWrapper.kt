/*
 * Holds either a non-null success value or an error message. Because Error is typed with Nothing,
 * it fits any EventWrapper<T>.
 */
package belrevia.feature.inapp_billing.api.domain

sealed class EventWrapper<out T> {

    data class Success<T : Any>(val value: T) : EventWrapper<T>()

    data class Error(val msg: String) : EventWrapper<Nothing>()
}
