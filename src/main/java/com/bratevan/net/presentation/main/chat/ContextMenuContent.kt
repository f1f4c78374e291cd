/*
 * Composable lambda that shows the message context menu at the center of the last reported menu
 * bounds. It reads two shared states: the menu data, which NewsHandler fills and
 * DismissContextMenuAction resets, and the bounds Rect, which MenuBoundsUpdater writes. Because
 * both values are read during composition, a change to either one recomposes this lambda.
 */
package com.bratevan.net.presentation.main.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntOffset

import com.bratevan.net.presentation.main.chat.composables.messages.MessageContextMenu
import com.bratevan.net.presentation.main.chat.composables.messages.MessageContextMenuData

import kotlin.math.roundToInt

internal class ContextMenuContent(
    private val contextMenuState: MutableState<MessageContextMenuData>,
    private val menuBoundsState: MutableState<Rect>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // Recomposition is skipped only when the inputs are unchanged and the composer allows it
        if ((i and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                -1833830106,
                i,
                -1,
                "com.bratevan.net.presentation.main.chat.ChatFragment.OptimizedScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatFragment.kt:373)"
            )
            val data = contextMenuState.value
            val menuBounds = menuBoundsState.value
            // The position is the rounded center of the rect: left 100, right 300, top 40, bottom
            // 80 give IntOffset(200, 60).
            val position = IntOffset(
                x = (menuBounds.left + ((menuBounds.right - menuBounds.left) / 2f)).roundToInt(),
                y = (menuBounds.top + ((menuBounds.bottom - menuBounds.top) / 2f)).roundToInt()
            )
            // The dismiss action is created once and kept across recompositions
            composer.startReplaceGroup(979904897)
            // The replace group gives this remembered slot its own position, so the lookup below
            // always finds the dismiss action.
            var onDismiss = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet, so the action is built only on the first
            // pass; later passes get the stored instance back.
            if (onDismiss === Composer.Empty) {
                onDismiss = DismissContextMenuAction(contextMenuState)
                composer.updateRememberedValue(onDismiss)
            }
            composer.endReplaceGroup()
            // The cast holds because this slot only ever stores the DismissContextMenuAction
            // written above.
            @Suppress("UNCHECKED_CAST")
            MessageContextMenu(
                data,
                position,
                onDismiss as () -> Unit,
                composer,
                392
            )
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
