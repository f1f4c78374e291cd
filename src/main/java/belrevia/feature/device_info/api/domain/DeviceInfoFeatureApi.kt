/*
 * Feature contract that exposes the device info repository to other modules.
 */
package belrevia.feature.device_info.api.domain

import com.bratevan.module_injector.BaseAPI

interface DeviceInfoFeatureApi : BaseAPI {
    val deviceInfoRepository : DeviceInfoRepository
}
