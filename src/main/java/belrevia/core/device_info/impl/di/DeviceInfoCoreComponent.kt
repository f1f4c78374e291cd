/*
 * Dagger component with Singleton scope that exposes the device info API. create builds it from
 * DeviceInfoCoreDependencies, passed through the generated builder's setDependencies.
 */
package belrevia.core.device_info.impl.di

import belrevia.core.device_info.api.CoreDeviceInfoApi
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component
abstract class DeviceInfoCoreComponent : CoreDeviceInfoApi {
    companion object {
        fun create(
            deviceInfoCoreDependencies: DeviceInfoCoreDependencies,
        ): DeviceInfoCoreComponent {
            return DaggerDeviceInfoCoreComponent.builder()
                .setDependencies(deviceInfoCoreDependencies)
                .build()
        }
    }
}
