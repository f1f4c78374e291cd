/*
 * Draws a tappable icon for the current column layout and, when the state asks for it, a dialog
 * for choosing two or three columns. It builds a ColumnSwitcherBinder from the store in
 * ColumnSwitcherComponentHolder, the screen's lifecycle and a dispatchers provider from the
 * context dependencies. It then reads the binder's uiState and sends every click back through
 * sendEvent. The icon and dialog change only when a new state arrives.
 */
package belrevia.feature.search_members.impl.presentation.column_switcher

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner

import belrevia.core.utils.R
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.feature.search_members.impl.presentation.column_switcher.binder.ColumnSwitcherBinder
import belrevia.feature.search_members.impl.presentation.column_switcher.binder.Event
import belrevia.feature.search_members.impl.presentation.column_switcher.binder.UiData
import belrevia.feature.search_members.impl.presentation.column_switcher.di.ColumnSwitcherComponentHolder
import belrevia.feature.search_members.impl.presentation.column_switcher.di.ColumnSwitcherDependencies

@Composable
fun ColumnSwitcherIcon() {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // remember has no keys, so one binder is kept for this call site across recompositions, and a
    // later change of context or lifecycle owner does not rebuild it.
    val binder = remember {
        ColumnSwitcherBinder(
            ColumnSwitcherComponentHolder.get(context).columnSwitcherStore,
            lifecycle,
            (context.getContextDependencies().getDependencies(ColumnSwitcherDependencies::class.java) as ColumnSwitcherDependencies).getDispatchersProvider(),
        )
    }
    val state by binder.uiState.collectAsState()

    // While columnCountType is null nothing is drawn, neither the icon nor the dialog.
    state.columnCountType?.let {
        // The icon shows the layout now in effect; for example Three draws the three-column
        // drawable.
        val resId = when (it) {
            UiData.ColumnCountType.Three -> R.drawable.ic_three_columns
            UiData.ColumnCountType.Two -> R.drawable.ic_two_columns
        }

        Icon(
            painter = painterResource(resId),
            contentDescription = stringResource(R.string.n),
            modifier = Modifier
                .size(28.dp)
                .clickable {
                    // A click only sends an event, and whether the dialog opens depends on the
                    // next state.
                    binder.sendEvent(Event.ClickSwitchButton)
                },
            tint = colorResource(R.color.icon_tint),
        )

        // Visibility comes from state, so dismissing or choosing only sends an event, and the
        // dialog stays until a new state clears dialogVisible.
        if (state.dialogVisible) {
            ColumnSwitcherDialog(
                columnCountType = it,
                onDismissRequest = {
                    binder.sendEvent(Event.ClickCloseDialogButton)
                },
                onClickTwoColumnVariant = {
                    binder.sendEvent(Event.SelectTwoColumnButton)
                },
                onClickThreeColumnVariant = {
                    binder.sendEvent(Event.SelectThreeColumnButton)
                },
            )
        }
    }
}
