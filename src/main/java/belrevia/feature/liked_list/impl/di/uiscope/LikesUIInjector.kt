/*
 * Builds the Dagger UI component for LikesFragment. It starts a builder with fragment-bound
 * modules, pulls the liked-list feature dependencies from the fragment, initializes the feature
 * component holder with them, and then gives the holder's component to the builder before
 * building.
 */
package belrevia.feature.liked_list.impl.di.uiscope

import belrevia.core.utils.di.general.FragmentModule
import belrevia.core.utils.di.general.getFragmentDependencies
import belrevia.feature.liked_list.impl.di.LikedListFeatureComponentHolder
import belrevia.feature.liked_list.impl.di.LikedListFeatureDependencies
import belrevia.feature.liked_list.impl.presentation.LikesFragment

internal object LikesUIInjector {

    fun createComponent(fragment: LikesFragment): LikesUIComponent {
        val component = DaggerLikesUIComponent.builder()
            .setFragmentModule(FragmentModule(fragment))
            .setLikesUIModule(LikesUIModule(fragment))


        // The cast throws ClassCastException if the returned object is not a
        // LikedListFeatureDependencies.
        val likedListDepApi = fragment.getFragmentDependencies()
            .getDependencies(LikedListFeatureDependencies::class.java) as LikedListFeatureDependencies

        // This runs before getComponent below, so the holder is given the dependencies before its
        // component is requested.
        LikedListFeatureComponentHolder.init(likedListDepApi)

        return component
            .setLikedListFeatureComponent(LikedListFeatureComponentHolder.getComponent())
            .setLikesUIModule(LikesUIModule(fragment))
            .build()
    }
}
