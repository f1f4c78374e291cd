/*
 * A single Update message that carries the same three values as the store's State.
 */
package belrevia.feature.inapp_billing.api.domain.reward_like_store

sealed class Msg {
    data class Update(
        val visible: Boolean,
        val coins: Int,
        val progress: Float,
    ) : Msg()
}
