/*
 * Carries question-answer items, where entries may be null, plus an end-of-list flag.
 */
package belrevia.feature.profile.api.domain.profile_store.models

class Polls(
    val items: List<Item?>,
    val endOfList: Boolean
) {
    class Item(
        val question: String,
        val answer: String,
        val match: Boolean,
    )
}
