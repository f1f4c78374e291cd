/*
 * Messages for the column switcher store: a chosen column type, a change-mode toggle, and loading
 * start and end markers.
 */
package belrevia.feature.search_members.api.domain.column_switcher_store

import belrevia.feature.my_profile_api.domain.models.entity.MyProfile

internal sealed class Msg {
    data class UpdateColumnType(val type: MyProfile.ColumnType) : Msg()
    data class SwitchChangeMode(val enabled: Boolean) : Msg()

    data object LoadingStart : Msg()
    data object LoadingEnd : Msg()
}
