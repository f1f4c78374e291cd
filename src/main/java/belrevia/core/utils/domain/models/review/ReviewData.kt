package belrevia.core.utils.domain.models.review

/**
 * A request from the server to ask for an app review: id names the review, allowSkip whether the
 * member may put it off.
 */
data class ReviewData(
    val id: Int? = null,
    val allowSkip: Boolean = true
)
