/*
 * Lists the column switcher's UI actions and turns each one into a store intent, which the binder
 * applies before sending it to the store.
 */
package belrevia.feature.search_members.impl.presentation.column_switcher.binder

import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.search_members.api.domain.column_switcher_store.ColumnSwitcherStore

sealed class Event {
    data object ClickSwitchButton : Event()
    data object SelectThreeColumnButton : Event()
    data object SelectTwoColumnButton : Event()
    data object ClickCloseDialogButton : Event()
}

/**
 * Every Event yields a non-null intent, so the binder's mapNotNull drops nothing. The switch click
 * opens the variants dialog, the two select events request a column type change, and the close
 * click hides the dialog.
 */
val eventToIntent: (Event) -> ColumnSwitcherStore.Intent = { event ->
    when (event) {
        Event.ClickSwitchButton -> ColumnSwitcherStore.Intent.ShowVariants
        Event.SelectThreeColumnButton -> ColumnSwitcherStore.Intent.ChangeColumnType(
            type = MyProfile.ColumnType.ThreeColumn
        )
        Event.SelectTwoColumnButton -> ColumnSwitcherStore.Intent.ChangeColumnType(
            type = MyProfile.ColumnType.TwoColumn
        )
        Event.ClickCloseDialogButton -> ColumnSwitcherStore.Intent.HideVariants
    }
}
