package belrevia.core.utils.domain.models

/**
 * A result handed to a presenter: the state of the call, its data, and the server's message when
 * the call failed.
 */
class EntitiesWrapper<T> @JvmOverloads constructor(
    var state: State,
    var data: T? = null
) {
    var alertMessage: String? = null

    enum class State {
        SUCCESS, ERROR_NETWORK, ERROR_SYSTEM, ERROR_USER, IS_LOGOUT
    }
}
