/*
 * Dagger component for the liked-list feature, built from LikedListFeatureModule and a
 * LikedListFeatureDependencies instance and exposed to other modules as LikedListFeatureApi.
 * Besides that API, it exposes four objects directly to code holding the concrete component.
 */
package belrevia.feature.liked_list.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.core.utils.routing.AppRouting
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.liked_list.api.LikedListFeatureApi
import belrevia.feature.liked_list.impl.domain.LikesFeature
import belrevia.feature.popups.api.domain.PopupStarter
import dagger.Component

/**
 * Ties the component to the PerFeature scope, so scoped bindings here live as long as this
 * component instance.
 */
@PerFeature
@Component(
    modules = [LikedListFeatureModule::class],
    dependencies = [LikedListFeatureDependencies::class]
)
internal abstract class LikedListFeatureComponent : LikedListFeatureApi {

    abstract val appRouting: AppRouting
    abstract val promoRouter: PromoRouter
    /**
     * LikesFeature is built by LikedListFeatureModule, while appRouting, promoRouter and
     * popupStarter are passed through unchanged from the dependencies.
     */
    abstract val likesFeature: LikesFeature
    abstract val popupStarter: PopupStarter

    companion object {
        fun create(likedListFeatureDependencies: LikedListFeatureDependencies): LikedListFeatureComponent =
            DaggerLikedListFeatureComponent
                .builder()
                .setDependencies(likedListFeatureDependencies)
                .build()
    }
}
