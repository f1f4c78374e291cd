/*
 * Pairs an optional payload with a State that separates success from the kinds of failure, and
 * offers a factory for each State. Because T is declared out, the EntityWrapper<Nothing> returned
 * by the error factories can be used wherever an EntityWrapper<T> is expected.
 */
package belrevia.core.network.api.domain.models.core

class EntityWrapper<out T>(val state: State, val data: T? = null) {
    sealed class State(open val title: String? = null, open val message: String? = null) {
        object Success : State()

        // The message is also passed on as the base title
        data class ServiceError(override val message: String?) : State(message)

        /**
         * As with ServiceError, the message doubles as the base title, so title and message are
         * equal.
         */
        data class UserError(override val message: String?) : State(message)

        object SocketTimeout : State()

        object InternetError : State()

        object NotAuthorized : State()

        data class NoResult(
            override val title: String? = null,
            override val message: String? = null
        ) : State(title, message)

        val isSuccess get() = this is Success
    }

    companion object {
        fun <T> success(data: T) = EntityWrapper(
            State.Success,
            data
        )

        fun serviceError(msg: String?) = EntityWrapper<Nothing>(
            State.ServiceError(
                msg
            )
        )

        /**
         * data is typed Any?, so this factory always yields EntityWrapper<Any?> rather than a
         * wrapper of the caller's type.
         */
        fun userError(msg: String?, data: Any?) = EntityWrapper(
            State.UserError(
                msg
            ), data
        )

        fun socketTimeout() = EntityWrapper<Nothing>(
            State.SocketTimeout
        )

        fun internetError() = EntityWrapper<Nothing>(State.InternetError)

        fun notAuthorized() = EntityWrapper<Nothing>(State.NotAuthorized)

        fun noResult(title: String?, msg: String?) = EntityWrapper<Nothing>(
            State.NoResult(
                title,
                msg
            )
        )
    }
}
