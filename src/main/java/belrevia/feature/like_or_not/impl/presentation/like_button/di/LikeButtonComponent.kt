/*
 * Dagger component that builds the like-button graph from LikeButtonDependencies and
 * LikeButtonModule and exposes it as LikeButtonFeatureApi; its @Singleton scope lasts only as long
 * as one component instance.
 */
package belrevia.feature.like_or_not.impl.presentation.like_button.di

import belrevia.feature.like_or_not.api.domain.like_button_store.LikeButtonFeatureApi
import dagger.Component
import javax.inject.Singleton

@Component(
    dependencies = [LikeButtonDependencies::class],
    modules = [LikeButtonModule::class]
)
@Singleton
abstract class LikeButtonComponent: LikeButtonFeatureApi {

    companion object {
        /**
         * Each call builds a separate graph, so LikeButtonComponentHolder calls this once per
         * owning context.
         */
        fun create(dependencies: LikeButtonDependencies): LikeButtonComponent =
            DaggerLikeButtonComponent.newBuilder().setDependencies(dependencies).build()
    }
}
