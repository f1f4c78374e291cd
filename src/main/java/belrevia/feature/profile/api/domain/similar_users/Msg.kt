package belrevia.feature.profile.api.domain.similar_users

sealed class Msg {

    data class Init(
        val username: String
    ) : Msg()

    /**
     * items is typed as Any?, so consumers must check each element's type.
     */
    data class GetSimilarUsersSuccess(
        val items: List<Any?>
    ) : Msg()
}
