/*
 * Composable lambda that wraps the chat screen in ProvideWindowInsets, so window insets are
 * available to everything beneath it. It is the outer layer of two nested lambdas: it builds a
 * ChatContentComposable for the same fragment and passes it as the inset provider's content.
 */
package com.bratevan.net.presentation.main.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.google.accompanist.insets.ProvideWindowInsets

internal class ChatInsetsContent(private val fragment: ChatFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0xb) != 2 || !composer.skipping) {
            // The content lambda is remembered under the same key that ChatContentComposable
            // traces with, so one wrapper is kept across recompositions and only its block is
            // updated.
            if (isTraceInProgress()) traceEventStart(
                -1738911568,
                i,
                -1,
                "com.bratevan.net.presentation.main.chat.ChatFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (ChatFragment.kt:226)"
            )
            // Default mask 3: both flags take their default values
            ProvideWindowInsets(
                false,
                false,
                rememberComposableLambda(
                    1171279382,
                    true,
                    ChatContentComposable(fragment),
                    composer,
                    54
                ),
                composer,
                384,
                3
            )
            if (isTraceInProgress()) traceEventEnd()
        } else {
            // Skipping leaves the inset provider and its content as last composed.
            composer.skipToGroupEnd()
        }
    }
}
