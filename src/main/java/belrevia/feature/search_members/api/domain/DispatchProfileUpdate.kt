/*
 * Copies two profile settings into the search members store as two messages: units first, then the
 * column type's count.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile

class DispatchProfileUpdate(
    private val scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
    private val profile: MyProfile
) {
    fun run() {
        scope.dispatch(SearchMembersStoreFactory.Msg.UpdateUnits(profile.units))
        // The store receives only the column count, not the column type itself.
        scope.dispatch(SearchMembersStoreFactory.Msg.UpdateSearchCols(profile.columnType.count))
    }
}
