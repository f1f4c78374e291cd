/*
 * Sealed message set with two cases: one carrying a username, the other carrying a list of similar
 * users.
 */
package belrevia.feature.profile.api.domain.similar_users

import belrevia.feature.profile.api.domain.similar_users.models.SimilarUser

sealed class Msg {

    data class Init(
        val username: String
    ) : Msg()

    data class GetSimilarUsersSuccess(
        val items: List<SimilarUser>
    ) : Msg()
}
