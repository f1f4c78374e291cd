/*
 * Composable lambda, kept as a class, that draws the fragment's ChatContent inside an optional
 * trace section, or skips when the composer allows.
 */
package com.bratevan.net.presentation.main.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class ChatContentComposable(private val fragment: ChatFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                1171279382,
                i,
                -1,
                "com.bratevan.net.presentation.main.chat.ChatFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatFragment.kt:227)"
            )
            // ChatContent is reached through the fragment, so this lambda holds no chat data of
            // its own.
            with(fragment) { ChatContent(composer, 8) }
            if (isTraceInProgress()) traceEventEnd()
        } else {
            // Skipping keeps whatever ChatContent composed last time.
            composer.skipToGroupEnd()
        }
    }
}
