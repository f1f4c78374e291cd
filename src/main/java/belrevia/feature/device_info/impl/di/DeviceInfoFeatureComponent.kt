/*
 * Builds the per-feature Dagger graph that exposes DeviceInfoFeatureApi, taking every outside
 * object it needs from the DeviceInfoFeatureDependencies passed to the generated builder.
 */
package belrevia.feature.device_info.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.device_info.api.domain.DeviceInfoFeatureApi
import dagger.Component

@PerFeature
@Component(
    dependencies = [DeviceInfoFeatureDependencies::class]
)
abstract class DeviceInfoFeatureComponent : DeviceInfoFeatureApi {

    companion object {
        fun createComponent(deviceInfoFeatureDependencies: DeviceInfoFeatureDependencies): DeviceInfoFeatureComponent {
            return DaggerDeviceInfoFeatureComponent
                .builder()
                .setDependencies(deviceInfoFeatureDependencies)
                .build()
        }
    }
}
