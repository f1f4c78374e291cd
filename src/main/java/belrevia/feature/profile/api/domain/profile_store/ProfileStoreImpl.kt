/*
 * Builds the profile MVI store by delegating Store to one created through the factory's
 * storeFactory. Intents are routed by exact subtype to handlers, the ReceiveNews action goes to
 * its own handler, and executors run on the main dispatcher. Every Msg those handlers dispatch
 * passes through reduce below, which returns a copy of State with only the fields that Msg owns
 * changed. Polls paging keeps its page counter, status and accumulated list in pollsData.
 */
package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory

/**
 * My gender and units are read from myProfile once, when the store is built. Later
 * changes to myProfile do not reach this state. autoInit = true starts the bootstrapper on
 * creation.
 */
internal class ProfileStoreImpl(factory: ProfileStoreFactory) : ProfileStore,
    Store<ProfileStore.Intent, ProfileStore.State, ProfileStore.Label> by factory.storeFactory.create<ProfileStore.Intent, ProfileStore.Action, Msg, ProfileStore.State, ProfileStore.Label>(
        name = "ProfileStore", autoInit = true,
        initialState = ProfileStore.State(
            myProfileGender = factory.myProfileDataSource.myProfile.gender,
            units = factory.myProfileDataSource.myProfile.units
        ),
        bootstrapper = ProfileStore.BootstrapperImpl(factory.globalNewsDataSource, factory.dispatchersProvider),
        executorFactory = coroutineExecutorFactory<ProfileStore.Intent, ProfileStore.Action, ProfileStore.State, Msg, ProfileStore.Label>(factory.dispatchersProvider.main) {
            /**
             * Each onIntent matches one Intent subtype; handlers built with factory get its data
             * sources and dispatchers, while the rest take no arguments.
             */
            onIntent<ProfileStore.Intent.Init>(handler = InitHandler(factory))
            onIntent<ProfileStore.Intent.Refresh>(handler = RefreshHandler(factory))
            onIntent<ProfileStore.Intent.SwitchFavoritesStatus>(handler = SwitchFavoritesStatusHandler(factory))
            onIntent<ProfileStore.Intent.ShowContextMenu>(handler = ShowContextMenuHandler)
            onIntent<ProfileStore.Intent.HideContextMenu>(handler = HideContextMenuHandler)
            onIntent<ProfileStore.Intent.ShowChat>(handler = ShowChatHandler(factory))
            onIntent<ProfileStore.Intent.ComplainAboutUser>(handler = ComplainAboutUserHandler(factory))
            onIntent<ProfileStore.Intent.BlockUser>(handler = ShowBlockUserConfirmHandler)
            onIntent<ProfileStore.Intent.ConfirmBlockUser>(handler = ConfirmBlockUserHandler(factory))
            onIntent<ProfileStore.Intent.CancelBlockUser>(handler = CancelBlockUserHandler)
            onIntent<ProfileStore.Intent.UnblockUser>(handler = UnblockUserHandler(factory))
            onIntent<ProfileStore.Intent.Share>(handler = ShareHandler)
            onIntent<ProfileStore.Intent.CopyUserId>(handler = CopyUserIdHandler)
            onIntent<ProfileStore.Intent.NavigateToPolls>(handler = NavigateToPollsHandler(factory))
            onIntent<ProfileStore.Intent.GetMoreVotedPolls>(handler = GetMoreVotedPollsHandler(factory))
            onIntent<ProfileStore.Intent.Exit>(handler = ExitHandler(factory))
            /**
             * ReceiveNews is the only Action bound here; in MVIKotlin, Actions come from the
             * bootstrapper or from executors.
             */
            onAction<ProfileStore.Action.ReceiveNews>(handler = ReceiveNewsHandler(factory))
        },
        reducer = { msg -> reduce(msg) }
    )

/**
 * A favorite change while no profile is loaded keeps profile null. Profile success sets both
 * status and profile, and collectPolls needs profile for its user id.
 */
private fun ProfileStore.State.reduce(msg: Msg) = when (msg) {
    is Msg.Init -> copy(
        initialData = msg.initialData
    )
    is Msg.ChangeFavoriteStatus -> copy(
        profile = profile?.copy(isFavorite = msg.isFavorite)
    )
    // Loading and error statuses leave the previously loaded profile in place, so a failed reload
    // still keeps it.
    Msg.GetProfileLoading -> copy(
        status = ProfileStore.State.Status.Loading,
    )
    Msg.GetProfileNetworkError -> copy(
        status = ProfileStore.State.Status.NetworkError,
    )
    is Msg.GetProfileServiceError -> copy(
        status = ProfileStore.State.Status.ServiceError(msg.message),
    )
    is Msg.GetProfileSuccess -> copy(
        status = ProfileStore.State.Status.Success(msg.getProfileStatus),
        profile = msg.getProfileStatus.profile,
    )
    is Msg.ContextMenuVisible -> copy(
        contextMenuVisible = msg.visible
    )
    is Msg.ConfirmBlockUserVisible -> copy(
        confirmBlockUserVisible = msg.visible
    )
    is Msg.UpdateUnreadMessageCounter -> copy(
        unreadMessagesCounter = msg.value
    )
    // An error sets status back to Success without bumping page, so the next collectPolls call
    // requests the same page again.
    Msg.GetPollsError -> copy(
        pollsData = pollsData.copy(status = ProfileStore.State.PollsData.Status.Success)
    )
    Msg.GetPollsLoading -> copy(
        pollsData = pollsData.copy(status = ProfileStore.State.PollsData.Status.Loading)
    )
    is Msg.GetPollsSuccess -> {
        // endOfList yields AllReceived, after which collectPolls returns before making a request.
        val status = if (msg.polls.endOfList) ProfileStore.State.PollsData.Status.AllReceived
        else ProfileStore.State.PollsData.Status.Success

        // New items are appended after nulls are dropped; for example, page 2 with items [a, null,
        // b] adds a and b and sets page to 3.
        copy(
            pollsData = pollsData.copy(
                votedPolls = pollsData.votedPolls + msg.polls.items.filterNotNull(),
                status = status,
                page = pollsData.page + 1
            )
        )
    }
}
