/*
 * Maps the counter fields of an UpdateCounters action onto the store's counter message and
 * dispatches it to the reducer; it holds no state, so one shared instance serves callers.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class UpdateCountersAction {
    fun updateCounters(
        scope: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>,
        action: AppStore.Action.UpdateCounters
    ) {
        val likes = action.counters.total
        val messages = action.counters.newMessages
        val guests = action.counters.newVisits
        // Two sources feed one counter: 2 daily rewards plus 3 rewarded videos give a
        // dailyRewardsCounter of 5.
        val winks = action.counters.newDailyRewards + action.counters.newRewardedVideos
        // newLikes plus newLikesMatch becomes sympathiesCounter, for example 4 + 1 = 5.
        val passes = action.counters.newLikes + action.counters.newLikesMatch
        val gifts = action.counters.newGifts

        scope.dispatch(
            AppStoreFactory.Msg.UpdateCounters(
                counter = likes,
                messagesCounter = messages,
                guestsCounter = guests,
                dailyRewardsCounter = winks,
                sympathiesCounter = passes,
                giftsCounter = gifts
            )
        )
    }

    companion object {
        val shared = UpdateCountersAction()
    }
}
