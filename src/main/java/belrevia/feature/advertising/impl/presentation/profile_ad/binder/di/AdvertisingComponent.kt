/*
 * Dagger component that assembles the advertising graph for one placement and serves
 * AdvertisingFeatureApi from it, taking services from AdvertisingDependencies and the store from
 * AdvertisingModule.
 */
package belrevia.feature.advertising.impl.presentation.profile_ad.binder.di

import androidx.compose.runtime.internal.StabilityInferred
import belrevia.feature.advertising.api.domain.AdvertisingFeatureApi
import belrevia.feature.advertising.api.domain.models.Placement
import dagger.Component
import javax.inject.Singleton

@Component(
    dependencies = [AdvertisingDependencies::class],
    modules = [AdvertisingModule::class]
)
@Singleton
@StabilityInferred(parameters = 0)
internal abstract class AdvertisingComponent : AdvertisingFeatureApi {

    companion object {

        /**
         * Each call builds a new graph. The placement is a runtime value, so it enters through the
         * module's constructor.
         */
        fun create(placement: Placement, dependencies: AdvertisingDependencies): AdvertisingComponent {
            return DaggerAdvertisingComponent.builder()
                .setDependencies(dependencies)
                .setModule(AdvertisingModule(placement))
                .build()
        }
    }

}
