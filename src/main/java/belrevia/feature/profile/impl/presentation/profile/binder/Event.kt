/*
 * Lists every user action on the profile screen as one sealed type, and eventToIntent turns each
 * one into a store intent. Only Init carries data, the store's initial data, while the rest are
 * stateless singletons.
 */
package belrevia.feature.profile.impl.presentation.profile.binder

import belrevia.feature.profile.api.domain.profile_store.ProfileStore

internal sealed class Event {

    internal data class Init(val initialData: ProfileStore.State.InitialData) : Event()

    internal data object ClickNavigationButton : Event()

    internal data object ClickContextMenuButton : Event()

    internal data object HideContextMenu : Event()

    internal data object ClickFavoriteButton : Event()

    internal data object ClickOpenChatButton : Event()

    internal data object ClickCopyUserIdButton : Event()

    internal data object ClickComplaintButton : Event()

    internal data object ClickShareButton : Event()

    internal data object ClickBlockUserButton : Event()

    /**
     * Maps to ConfirmBlockUser, the same intent as ClickConfirmBlockUserButton, so it skips the
     * BlockUser step that ClickBlockUserButton sends.
     */
    internal data object ClickBlockUserWithoutConfirmButton : Event()

    internal data object ClickCancelBlockUserButton : Event()

    internal data object ClickConfirmBlockUserButton : Event()

    internal data object ClickPollsButton : Event()

    internal data object ClickMorePollsButton : Event()

    internal data object ClickUnblockUserButton : Event()

    internal data object ClickRetryButton : Event()
}
