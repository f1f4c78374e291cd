package belrevia.feature.like_or_not.api.domain.unlock_likes

import com.arkivanov.mvikotlin.core.store.Store

/**
 * The "likes are over" dialog: the extra likes on offer, their price and the wallet; pay for them
 * with coins, take a subscription instead, or leave.
 */
interface UnlockLikesStore : Store<UnlockLikesStore.Intent, UnlockLikesStore.State, UnlockLikesStore.Label> {

    data class State(
        val needAbonement: Boolean = false,
        val likes: Int = 0,
        val price: Int = 0,
        val inWallet: Int = 0,
    )

    sealed class Intent {
        data object Exit : Intent()
        data object GetAbonement : Intent()
        data object PayLikes : Intent()
    }

    sealed class Label {
        data object Close : Label()
        data object NetworkError : Label()
        data class ServiceError(val message: String) : Label()
    }
}
