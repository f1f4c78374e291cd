/*
 * Pairs a loading or result State with an untyped data payload and an optional message.
 */
package com.bratevan.net.models.entities

data class EntitiesWrapper<T>(val state: State, val data: Any?, val message: String?) {

    companion object {}

    enum class State {
        LOADING,
        SUCCESS,
        NETWORK_ERROR,
        SERVICE_ERROR
    }

}
