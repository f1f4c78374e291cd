/*
 * Models request outcomes as a sealed State hierarchy. The outer class holds no data and only
 * scopes State and an empty companion.
 */
package com.bratevan.net.models.entities

class EntityWrapper<T> {

    companion object {}

    /**
     * Cases that carry text are data classes compared by their own fields; the others are
     * singleton objects.
     */
    sealed class State(
        private val title: String? = null,
        private val message: String? = null
    ) {
        data class UserError(
            private val message: String?
        ) : State(message = message)

        data class ServiceError(
            private val message: String?
        ) : State(message = message)

        data class NoResult(
            private val title: String?,
            private val message: String?
        ) : State(title = title, message = message)

        object InternetError : State()

        object SocketTimeout : State()

        object Success : State()

    }

}
