/*
 * Defines the closed set of actions fed to the likes feature: initialization, incoming global
 * news, counter and wallet changes, ad configuration and index resets, wrapped user wishes, and
 * subscription option updates. Two payload classes pair a protected no-arg constructor with a
 * public one that sets a lateinit field. They define equality, hashing and the string form by that
 * field alone.
 */
package belrevia.feature.liked_list.impl.domain

import belrevia.core.profile.api.domain.models.SubscriptionButtonOption
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

sealed class Action {
    data object Initialize : Action()
    /**
     * Because the class is final, the no-arg constructor is only reached through the public one,
     * which sets globalNews right away.
     */
    class ExecuteGlobalNews protected constructor() : Action() {
        private lateinit var globalNews: GlobalNewsDataSource.GlobalNews

        constructor(globalNews: GlobalNewsDataSource.GlobalNews) : this() {
            this.globalNews = globalNews
        }

        /**
         * Two instances are equal when they wrap equal globalNews, and hashCode follows the same
         * field, so equal actions hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExecuteGlobalNews) return false
            return globalNews == other.globalNews
        }

        override fun hashCode(): Int = globalNews.hashCode()

        override fun toString(): String = "ExecuteGlobalNews(globalNews=$globalNews)"
    }
    /**
     * Carries the new likes count and the mutual likes count together, so both update in one
     * action.
     */
    data class ChangeCountersValue(val newLikesCounterValue: Int, val mutualLikesCounterValue: Int) : Action()
    data class ChangeInWalletValue(val coins: Int) : Action()
    /**
     * usedPromoTargets records which ad targets were already used alongside the new ad group.
     */
    data class UpdateAdConfig(val adGroupEntity: AdGroupEntity, val usedPromoTargets: Set<AdTarget>) : Action()
    data class ResetAdIndexes(val resetTargets: Set<AdTarget>) : Action()
    data object CompleteAdIndexes : Action()
    data class Execute(val wish: LikesFeature.Wish): Action()
    /**
     * Follows the same pattern as ExecuteGlobalNews, but the payload can be read from outside
     * while writes stay private.
     */
    class ChangeSubscriptionOptionNews protected constructor() : Action() {
        lateinit var subscriptionButtonOption: SubscriptionButtonOption
            private set

        constructor(subscriptionButtonOption: SubscriptionButtonOption) : this() {
            this.subscriptionButtonOption = subscriptionButtonOption
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChangeSubscriptionOptionNews) return false
            return subscriptionButtonOption == other.subscriptionButtonOption
        }

        override fun hashCode(): Int = subscriptionButtonOption.hashCode()

        override fun toString(): String =
            "ChangeSubscriptionOptionNews(subscriptionButtonOption=$subscriptionButtonOption)"
    }

}
