/*
 * Module API that gives other modules a RewardLikeStore through a BaseAPI entry point.
 */
package belrevia.feature.inapp_billing.api.domain.reward_like_store

import com.bratevan.module_injector.BaseAPI

interface RewardLikeFeatureApi : BaseAPI {
    val rewardLikeStore: RewardLikeStore
}
