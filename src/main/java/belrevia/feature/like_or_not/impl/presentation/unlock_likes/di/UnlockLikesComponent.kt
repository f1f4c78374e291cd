/*
 * Dagger component for the unlock-likes screen that joins UnlockLikesModule's bindings with the
 * objects from an UnlockLikesDependencies instance and exposes them through UnlockLikesFeatureApi.
 */
package belrevia.feature.like_or_not.impl.presentation.unlock_likes.di

import belrevia.feature.like_or_not.api.domain.unlock_likes.UnlockLikesFeatureApi
import dagger.Component
import javax.inject.Singleton

@Component(
    modules = [
        UnlockLikesModule::class
    ],
    dependencies = [
        UnlockLikesDependencies::class
    ]
)
@Singleton
internal abstract class UnlockLikesComponent : UnlockLikesFeatureApi {

    companion object {
        /**
         * Each call builds a separate component, so callers keep the result;
         * UnlockLikesComponentHolder does this per context.
         */
        fun create(dependencies: UnlockLikesDependencies): UnlockLikesComponent =
            DaggerUnlockLikesComponent
                .builder()
                .setDependencies(dependencies)
                .build()
    }
}
