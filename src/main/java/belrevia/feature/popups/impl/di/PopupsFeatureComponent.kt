/*
 * Dagger component for the popups feature, built only from host-supplied PopupsFeatureDependencies
 * and exposed as PopupsFeatureApi. create() builds it, and PopupsService and
 * ExoplayerPreLoadingService get their fields through the inject methods.
 */
package belrevia.feature.popups.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.popups.api.PopupsFeatureApi
import belrevia.feature.popups.impl.ExoplayerPreLoadingService
import belrevia.feature.popups.impl.PopupsService
import dagger.Component

@Component(dependencies = [PopupsFeatureDependencies::class])
@PerFeature
abstract class PopupsFeatureComponent : PopupsFeatureApi {

    abstract fun inject(service: PopupsService)

    abstract fun inject(service: ExoplayerPreLoadingService)

    companion object {

        fun create(
            popupsFeatureDependencies: PopupsFeatureDependencies
        ): PopupsFeatureComponent {

            // The generated builder requires the dependencies, and each create call builds a
            // separate component.
            return DaggerPopupsFeatureComponent.builder()
                .popupsFeatureDependencies(popupsFeatureDependencies)
                .build()
        }
    }
}
