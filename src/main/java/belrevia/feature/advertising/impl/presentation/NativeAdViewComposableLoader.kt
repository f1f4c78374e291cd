/*
 * Abstract contract for native ad loaders exposing Compose state, readiness, load and reset,
 * sharing delay fields: 5 s start, factor 2, 60 s cap.
 */
package belrevia.feature.advertising.impl.presentation

import androidx.compose.runtime.MutableState

abstract class NativeAdViewComposableLoader {
    protected val initialDelayMillis = 5_000L
    protected val maxDelayMillis = 60_000L
    protected val backoffFactor = 2.0
    protected var currentDelayMillis = initialDelayMillis
    abstract fun getState(): MutableState<*>

    abstract fun isReady(): Boolean

    abstract fun load()

    abstract fun reset()
}
