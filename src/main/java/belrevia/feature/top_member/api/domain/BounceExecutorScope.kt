package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

/**
 * The scope every bounce store handler runs in.
 */
typealias BounceExecutorScope =
    CoroutineExecutorScope<BounceStore.State, BounceStoreFactory.Msg, BounceStore.Action, BounceStore.Label>
