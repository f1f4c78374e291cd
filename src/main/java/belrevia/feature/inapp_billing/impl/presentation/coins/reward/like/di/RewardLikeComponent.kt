/*
 * Dagger component for the like reward feature, built from RewardLikeDependencies plus
 * RewardLikeModule and exposed as RewardLikeFeatureApi.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins.reward.like.di

import belrevia.feature.inapp_billing.api.domain.reward_like_store.RewardLikeFeatureApi
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [RewardLikeDependencies::class],
    modules = [RewardLikeModule::class]
)
internal abstract class RewardLikeComponent : RewardLikeFeatureApi {
    companion object {
        /**
         * Builds a new component on every call; RewardLikeComponentHolder is what keeps one per
         * context.
         */
        fun createComponent(dependencies: RewardLikeDependencies): RewardLikeComponent {
            val component = DaggerRewardLikeComponent
                .builder()
                .setDependencies(dependencies)
                .build()

            return component
        }
    }
}
