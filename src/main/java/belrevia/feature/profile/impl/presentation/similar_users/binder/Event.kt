package belrevia.feature.profile.impl.presentation.similar_users.binder

/**
 * What the similar-members block reports: it was shown for a member, or one of the members in it
 * was tapped.
 */
sealed class Event {
    data class Init(val userId: String) : Event()
    data class ClickItem(val username: String) : Event()
}
