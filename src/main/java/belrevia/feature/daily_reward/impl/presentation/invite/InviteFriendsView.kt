package belrevia.feature.daily_reward.impl.presentation.invite

import belrevia.core.utils.domain.models.Gender

interface InviteFriendsView {

    sealed class Event {
        data object ClickNavigationButton : Event()
        data object ClickCopyLinkButton : Event()
        data object ClickSharedButton : Event()
    }

    /**
     * The link is empty and the counts zero until the invite data has arrived.
     */
    data class Model(
        val gender: Gender = Gender.Female,
        val link: String = "",
        val invitedCount: Int = 0,
        val invitedCompleted: Int = 0,
        val coinsReceived: Int = 0,
    )
}
