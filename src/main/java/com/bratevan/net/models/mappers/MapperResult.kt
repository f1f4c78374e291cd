package com.bratevan.net.models.mappers

/**
 * A mapped value with the problems met while mapping it, to be logged remotely.
 */
data class MapperResult<T>(
    val data: T,
    val errors: List<String>?
) {
    val first: T get() = data

    val second: List<String>? get() = errors

    val message: T get() = data
}
