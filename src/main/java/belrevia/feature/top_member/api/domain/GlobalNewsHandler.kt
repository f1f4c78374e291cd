/*
 * Keeps the coin count in state current: on profile-updated or coins-changed news it dispatches
 * UpdateCoins, and it ignores all other news.
 */
package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.app_events.api.news.ChangedCoinsValueNews
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews

internal class GlobalNewsHandler(
    private val factory: BounceStoreFactory
) : Function2<BounceExecutorScope, BounceStore.Action.GlobalNewsReceive, Unit> {
    override fun invoke(
        scope: BounceExecutorScope,
        action: BounceStore.Action.GlobalNewsReceive
    ) {
        val news = action.news
        // Refresh the coin balance whenever the profile or the coins change elsewhere
        if (news is UpdatedMyProfileDataNews || news is ChangedCoinsValueNews) {
            // The coins are read from myProfileDataSource at this moment, not taken from the news
            // object.
            scope.dispatch(BounceStoreFactory.Msg.UpdateCoins(factory.myProfileDataSource.myProfile.coins))
        }
    }
}
