package belrevia.feature.profile.impl.presentation.similar_users

/**
 * The similar-members block: null until the store has loaded them.
 */
data class SimilarUserUIData(
    val similarUsers: List<SimilarUserItemData>? = null,
)
