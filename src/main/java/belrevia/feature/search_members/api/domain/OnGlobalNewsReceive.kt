/*
 * Applies app-wide news events to the loaded search member list. Each event is handled on the io
 * dispatcher, where the current state is read and a new list or profile is built. The result is
 * then dispatched from a child coroutine on the main dispatcher. Favorite toggles and user blocks
 * both end in an UpdateMemberList message, profile updates go through DispatchProfileUpdate, and
 * any other news type is ignored.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.app_events.api.news.SwitchUserFavoriteStatusNews
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.app_events.api.news.UserBlockNews
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.search_members.api.domain.models.SearchMember
import kotlinx.coroutines.launch

internal class OnGlobalNewsReceive(private val factory: SearchMembersStoreFactory) {
    fun onGlobalNewsReceive(
        scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, SearchMembersStore.Action, SearchMembersStore.Label>,
        action: SearchMembersStore.Action.GlobalNewsReceive
    ) {
        scope.launch(factory.dispatchersProvider.io) {
            when (val news = action.event) {
                is SwitchUserFavoriteStatusNews -> {
                    // Returns from the launch without dispatching anything when no loaded member
                    // has this username.
                    val member = scope.state().members.firstOrNull { member -> member.username == news.username }
                        ?: return@launch
                    // Rebuilds the whole list and changes isFavorite only on entries whose
                    // username matches, so every other member is kept as it was.
                    val updatedMembers = scope.state().members.map { item ->
                        if (news.username == item.username) item.copy(isFavorite = news.isFavorite) else item
                    }

                    // The dispatch runs as a child of the io coroutine but on the main dispatcher,
                    // after the list has been built off it.
                    launch(factory.dispatchersProvider.main) {
                        updateMembers(scope, updatedMembers)
                    }
                }
                is UpdatedMyProfileDataNews -> {
                    // Reads the latest profile from the data source, because none of the news
                    // object's fields are used in this branch.
                    val myProfileData = factory.myProfileDataSource.myProfile

                    launch(factory.dispatchersProvider.main) {
                        updateMyProfileMember(scope, myProfileData)
                    }
                }
                is UserBlockNews -> {
                    val updatedMembers = scope.state().members.toMutableList()
                    // Removes every member whose id equals the blocked user's id; if none match,
                    // an unchanged list is still dispatched.
                    updatedMembers.removeAll { member -> member.id == news.userId }

                    launch(factory.dispatchersProvider.main) {
                        updateBlockedMembers(scope, updatedMembers)
                    }
                }
                else -> Unit
            }
        }
    }

    private fun updateMembers(scope: Scope, members: List<SearchMember>) =
        scope.dispatch(SearchMembersStoreFactory.Msg.UpdateMemberList(members))

    private fun updateBlockedMembers(scope: Scope, members: List<SearchMember>) =
        scope.dispatch(SearchMembersStoreFactory.Msg.UpdateMemberList(members))

    private fun updateMyProfileMember(scope: Scope, profile: MyProfile) =
        DispatchProfileUpdate(scope, profile).run()
}

private typealias Scope =
    CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, SearchMembersStore.Action, SearchMembersStore.Label>
