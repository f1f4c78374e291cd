package belrevia.feature.profile.api.domain.profile_store

import belrevia.feature.profile.api.domain.models.GetProfileStatus
import belrevia.feature.profile.api.domain.profile_store.models.Polls

/**
 * Sealed, so an exhaustive when over Msg stops compiling until every newly added subclass is
 * handled.
 */
sealed class Msg {
    data class Init(val initialData: ProfileStore.State.InitialData) : Msg()
    data class GetProfileSuccess(
        val getProfileStatus: GetProfileStatus
    ) : Msg()
    data class GetProfileServiceError(
        val message: String
    ) : Msg()
    /**
     * These carry no payload, so each is one shared data object instance.
     */
    data object GetProfileLoading : Msg()
    data object GetProfileNetworkError : Msg()
    data class ChangeFavoriteStatus(
        val isFavorite: Boolean
    ) : Msg()
    data object GetPollsError : Msg()
    data object GetPollsLoading : Msg()
    data class GetPollsSuccess(
        val polls: Polls
    ) : Msg()
    data class UpdateUnreadMessageCounter(
        val value: Int
    ) : Msg()
    data class ConfirmBlockUserVisible(
        val visible: Boolean
    ) : Msg()
    data class ContextMenuVisible(
        val visible: Boolean
    ) : Msg()
}
