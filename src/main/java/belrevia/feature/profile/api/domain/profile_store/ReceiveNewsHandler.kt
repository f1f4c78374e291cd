/*
 * Routes each news item to one of the factory's loaders: favourite-status news and any other
 * non-null news reload the whole profile, while the three message news types only reload the
 * unread counter.
 */
package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.app_events.api.news.ReadAllNewMessagesNews
import belrevia.feature.app_events.api.news.ReadNewMessagesFromUserNews
import belrevia.feature.app_events.api.news.SwitchUserFavoriteStatusNews
import belrevia.feature.app_events.api.news.UnreadUserMessagesNews
/**
 * Handles the global news the bootstrapper passes on: message news reload the unread counter, any other reloads the member.
 */
internal class ReceiveNewsHandler(private val factory: ProfileStoreFactory) :
    (CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, ProfileStore.Action.ReceiveNews) -> Unit {
    override fun invoke(scope: CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, action: ProfileStore.Action.ReceiveNews) {
        // Message news needs the user id of a loaded profile, so it is dropped until the profile
        // arrives; null news falls to else and is ignored.
        when (val news = action.news) {
            is SwitchUserFavoriteStatusNews -> factory.refresh(scope)
            is ReadAllNewMessagesNews,
            is ReadNewMessagesFromUserNews,
            is UnreadUserMessagesNews -> scope.state().profile?.let { factory.loadUnreadCounter(scope, it.userId) }
            else -> if (news != null) factory.refresh(scope)
        }
    }
}
