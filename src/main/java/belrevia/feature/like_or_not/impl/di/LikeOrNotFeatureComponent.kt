/*
 * Assembles the like-or-not feature's Dagger graph: the component implements both the feature API
 * and its dependency interface, so callers get the API from it once create has been given the
 * external dependencies.
 */
package belrevia.feature.like_or_not.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.like_or_not.api.LikeOrNotFeatureApi
import dagger.Component

@PerFeature
@Component(
    dependencies = [
        LikeOrNotFeatureDependencies::class
    ]
)
internal abstract class LikeOrNotFeatureComponent : LikeOrNotFeatureApi, LikeOrNotFeatureDependencies {

    companion object {

        /**
         * Each call builds a separate component with its own scoped instances.
         */
        fun create(
            likeOrNotFeatureDependencies: LikeOrNotFeatureDependencies
        ): LikeOrNotFeatureComponent {
            return DaggerLikeOrNotFeatureComponent
                .newBuilder()
                .setDependencies(likeOrNotFeatureDependencies)
                .build()
        }
    }
}
