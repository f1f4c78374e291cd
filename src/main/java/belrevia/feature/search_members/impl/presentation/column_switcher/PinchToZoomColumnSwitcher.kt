/*
 * Wraps screen content so that pinch gestures change the column count, and cross-fades the content
 * whenever that count changes. It builds a ColumnSwitcherBinder from the shared store, lifecycle
 * and dispatchers provider, and sends pinches as the same select events the dialog uses. The
 * caller's content receives the current count and is drawn only while that count is non-null.
 */
package belrevia.feature.search_members.impl.presentation.column_switcher

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner

import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.presentation.common.composables.detectPinchGesturesWithDefaults
import belrevia.feature.search_members.impl.presentation.column_switcher.binder.ColumnSwitcherBinder
import belrevia.feature.search_members.impl.presentation.column_switcher.binder.Event
import belrevia.feature.search_members.impl.presentation.column_switcher.binder.UiData
import belrevia.feature.search_members.impl.presentation.column_switcher.di.ColumnSwitcherComponentHolder
import belrevia.feature.search_members.impl.presentation.column_switcher.di.ColumnSwitcherDependencies

@Composable
fun PinchToZoomColumnSwitcher(content: @Composable (UiData.ColumnCountType) -> Unit) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // remember has no keys, so the binder survives recompositions, and a new context or lifecycle
    // does not recreate it.
    val binder = remember {
        ColumnSwitcherBinder(
            ColumnSwitcherComponentHolder.get(context).columnSwitcherStore,
            lifecycle,
            (context.getContextDependencies().getDependencies(ColumnSwitcherDependencies::class.java) as ColumnSwitcherDependencies).getDispatchersProvider(),
        )
    }
    val state by binder.uiState.collectAsState()
    Crossfade(
        targetState = state.columnCountType,
        // Pinch gestures switch between the two- and three-column layouts
        modifier = Modifier.pointerInput("pinch") {
            // The constant key keeps one gesture handler running across recompositions, which
            // holds because the captured binder never changes.
            detectPinchGesturesWithDefaults(
                onZoomIn = {
                    binder.sendEvent(Event.SelectTwoColumnButton)
                },
                onZoomOut = {
                    binder.sendEvent(Event.SelectThreeColumnButton)
                },
            )
        },
        animationSpec = tween(500),
        label = "change_column_count",
    ) { columnCountType ->
        columnCountType?.let { content(it) }
    }
}
