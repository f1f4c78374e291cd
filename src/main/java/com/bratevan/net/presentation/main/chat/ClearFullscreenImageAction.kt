/*
 * Overwrites the shared fullscreen image pair, which NewsHandler fills with thumbnail and full
 * URLs, with two empty strings.
 */
package com.bratevan.net.presentation.main.chat

import androidx.compose.runtime.MutableState

internal class ClearFullscreenImageAction(private val fullscreenImageState: MutableState<Pair<String, String>>) :
    () -> Unit {
    override fun invoke() {
        fullscreenImageState.value = "" to ""
    }
}
