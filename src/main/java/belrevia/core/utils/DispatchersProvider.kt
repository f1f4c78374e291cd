package belrevia.core.utils

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Hands out the coroutine dispatchers, so stores and data sources never name Dispatchers directly.
 * main(), mainAndroid() and ui() are other names of main.
 */
interface DispatchersProvider {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher

    fun main(): CoroutineDispatcher = main
    fun mainAndroid(): CoroutineDispatcher = main
    fun ui(): CoroutineDispatcher = main
}
