/*
 * Defines the Dagger component that builds the widget feature's graph from external dependencies
 * and the feature module, exposing it as the feature API.
 */
package belrevia.feature.widget_favorite_members.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.widget_favorite_members.api.FavoriteMembersWidgetApi
import dagger.Component

@PerFeature
@Component(
    dependencies = [FavoriteMembersWidgetDependencies::class],
    modules = [FavoriteMembersWidgetModule::class]
)
abstract class FavoriteMembersWidgetComponent: FavoriteMembersWidgetApi {

    companion object  {
        fun create(
            dependencies: FavoriteMembersWidgetDependencies
        ): FavoriteMembersWidgetComponent {
            // Uses the Dagger-generated builder; each call yields a new component.
            return DaggerFavoriteMembersWidgetComponent.builder()
                .setDependencies(dependencies)
                .build()
        }
    }
}
