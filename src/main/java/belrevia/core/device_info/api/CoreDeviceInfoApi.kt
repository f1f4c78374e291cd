/*
 * Public API of the device info module, exposing its device info data source.
 */
package belrevia.core.device_info.api

import com.bratevan.module_injector.BaseAPI
import belrevia.core.device_info.api.data.DeviceInfoDataSource

interface CoreDeviceInfoApi : BaseAPI {

	val deviceInfoDataSource: DeviceInfoDataSource
}
