/*
 * MVIKotlin store contract for similar users: it accepts Init or ShowAnotherProfile intents, keeps
 * State, and uses Unit as its label type.
 */
package belrevia.feature.profile.api.domain.similar_users

import com.arkivanov.mvikotlin.core.store.Store
import belrevia.feature.profile.api.domain.similar_users.models.SimilarUser

interface SimilarUsersStore : Store<SimilarUsersStore.Intent, SimilarUsersStore.State, Unit> {

    /**
     * Both fields start null, so an unset state differs from an empty list.
     */
    data class State(
        val username: String? = null,
        val similarUsers: List<SimilarUser>? = null,
    )

    sealed class Intent {

        data class Init(
            val username: String
        ) : Intent()

        data class ShowAnotherProfile(
            val username: String
        ) : Intent()
    }

    sealed class Action {

        data object Init : Action()
    }
}
