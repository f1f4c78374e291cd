package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.core.store.Reducer

/**
 * The bounce store's reducer; the state changes per message are those of BounceStoreImpl.
 */
internal object BounceReducer : Reducer<BounceStore.State, BounceStoreFactory.Msg> {
    override fun BounceStore.State.reduce(msg: BounceStoreFactory.Msg): BounceStore.State =
        with(BounceStoreImpl) { this@reduce.reduce(msg) }
}
