package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class UpdateCountersAction {
    fun updateCounters(
        scope: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>,
        action: AppStore.Action.UpdateCounters
    ) {
        val likes = action.counters.counter
        val messages = action.counters.messagesCounter
        val guests = action.counters.guestsCounter
        // Winks and passes include their bonus. For example, counter 3 plus bonus 2 shows 5.
        val winks = action.counters.dailyRewardsCounter + action.counters.dailyRewardsBonus
        val passes = action.counters.sympathiesCounter + action.counters.sympathiesBonus
        val gifts = action.counters.giftsCounter

        scope.dispatch(
            AppStoreFactory.Msg.UpdateCounters(
                likes = likes,
                messages = messages,
                guests = guests,
                winks = winks,
                passes = passes,
                gifts = gifts
            )
        )
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every call.
         */
        val shared = UpdateCountersAction()
    }
}
