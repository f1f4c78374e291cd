/*
 * Converts UI events into store intents: Init carries the user id, and ClickItem asks to show
 * another profile by username.
 */
@file:JvmName("SimilarUsersBinderKt")

package belrevia.feature.profile.impl.presentation.similar_users.binder

import belrevia.feature.profile.api.domain.similar_users.SimilarUsersStore

/**
 * The binder applies this through mapNotNull, so a null result sends nothing to the store.
 */
internal val eventToIntent: (Event) -> SimilarUsersStore.Intent? =
    { event ->
        when (event) {
            is Event.Init -> SimilarUsersStore.Intent.Init(event.userId)
            is Event.ClickItem -> SimilarUsersStore.Intent.ShowAnotherProfile(event.username)
        }
    }
