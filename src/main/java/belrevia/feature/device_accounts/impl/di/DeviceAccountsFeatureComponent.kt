/*
 * Dagger component for device accounts, with a per-feature scope and dependencies supplied from
 * outside.
 */
package belrevia.feature.device_accounts.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.device_accounts.api.DeviceAccountsFeatureApi
import dagger.Component

@PerFeature
@Component(dependencies = [DeviceAccountsFeatureDependencies::class])
abstract class DeviceAccountsFeatureComponent : DeviceAccountsFeatureApi {
    companion object {
        /**
         * Builds a new component on every call, so scoped objects are shared only within the
         * returned instance.
         */
        fun create(deviceAccountsFeatureDependencies: DeviceAccountsFeatureDependencies): DeviceAccountsFeatureComponent {
            return DaggerDeviceAccountsFeatureComponent.builder()
                .setDependencies(deviceAccountsFeatureDependencies)
                .build()
        }
    }
}
