/*
 * Rounds each page-reported height to the nearest whole number and stores it in the shared Compose
 * state.
 */
package belrevia.feature.telegram_auth

import android.webkit.JavascriptInterface

import androidx.compose.runtime.MutableState

import kotlin.math.roundToInt

internal class DialogWebViewResizeBridge(private val state: MutableState<Int>) {
    @JavascriptInterface
    fun resize(height: Float) {
        state.value = height.roundToInt()
    }
}
