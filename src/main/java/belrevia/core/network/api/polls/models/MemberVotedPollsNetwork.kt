package belrevia.core.network.api.polls.models

import belrevia.core.network.api.common.NetworkBase
import com.squareup.moshi.Json

/**
 * The polls a member answered; match is 1 when the viewer gave the same answer.
 */
class MemberVotedPollsNetwork(
    @Json(name = "items") val items: List<Item>? = null,
    @Json(name = "has_more") val hasMore: Boolean? = null,
) : NetworkBase() {

    class Item(
        @Json(name = "question") val question: String? = null,
        @Json(name = "answer") val answer: String? = null,
        @Json(name = "match") val match: Int? = null,
    )
}
