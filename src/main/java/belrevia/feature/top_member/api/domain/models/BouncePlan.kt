/*
 * Plan data; reBillPrice is private, so it is unreadable outside the class.
 */
package belrevia.feature.top_member.api.domain.models

class BouncePlan(
    val id: Int,
    val price: Int,
    private val reBillPrice: Int,
    val titleShort: String,
    val titleLong: String
)
