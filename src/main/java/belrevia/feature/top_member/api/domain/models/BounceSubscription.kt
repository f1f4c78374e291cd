/*
 * Subscription record whose nullable Data carries a next check date and its BouncePlan;
 * subscriptionId is private.
 */
package belrevia.feature.top_member.api.domain.models

class BounceSubscription(
    val pos: Int,
    val posCountry: String,
    val data: Data?
) {

    class Data(
        private val subscriptionId: Int,
        val nextCheckDate: Long,
        val plan: BouncePlan
    )
}
