/*
 * Callback that stores the menu's bounds within its parent in shared state; ContextMenuContent
 * computes the menu's center position from them.
 */
package com.bratevan.net.presentation.main.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect

internal class MenuBoundsUpdater(private val menuBoundsState: MutableState<Rect>) :
    (Rect) -> Unit {
    override fun invoke(boundsInParent: Rect) {
        menuBoundsState.value = boundsInParent
    }
}
