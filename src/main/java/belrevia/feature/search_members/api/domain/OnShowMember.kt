/*
 * Opens a tapped member's profile after counting the transition, and shows a transition ad when
 * the new count matches the configured schedule.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.advertising.api.domain.models.AdConfigSpot

internal class OnShowMember(private val factory: SearchMembersStoreFactory) {
    fun onShowMember(
        scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, SearchMembersStore.Action, SearchMembersStore.Label>,
        intent: SearchMembersStore.Intent.ShowMember
    ) {
        // An id that is not in the loaded list stops here, so the counter is not bumped and no ad
        // is shown.
        val member = scope.state().members.firstOrNull { it.id == intent.userId }
            ?: return
        val transitionCounter = scope.state().transitionCounter.inc()
        scope.dispatch(SearchMembersStoreFactory.Msg.TransitionMember(transitionCounter))

        val adType = scope.state().transitionAdDisplayType
        // An ad shows at startPositionIndex and then after every frequency further transitions;
        // e.g. start 3 and frequency 5 fire at 3, 8 and 13. A frequency of 0 or less fires only at
        // the start.
        if (adType != null && (
                transitionCounter == adType.startPositionIndex
                    || ((adType.frequency > 0) && transitionCounter > adType.startPositionIndex && (transitionCounter - adType.startPositionIndex) % adType.frequency == 0)
                )
        ) {
            factory.advertisingRepository.showSpot(AdConfigSpot.TransitionSearch)
        }

        factory.openProfile(scope, member)
    }
}
