/*
 * Dagger component, scoped per feature, that provides the location feature API from externally
 * supplied LocationDependencies; callers obtain it through create.
 */
package belrevia.feature.location.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.location.api.LocationFeatureApi
import dagger.Component

@PerFeature
@Component(
    dependencies = [LocationDependencies::class]
)
abstract class LocationComponent : LocationFeatureApi {

    companion object {
        fun create(locationDependencies: LocationDependencies): LocationComponent =
            DaggerLocationComponent.builder()
                .setLocationDependencies(locationDependencies)
                .build()
    }
}
