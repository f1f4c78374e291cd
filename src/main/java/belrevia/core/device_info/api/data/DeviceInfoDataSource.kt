/*
 * Read-only access to this device's identifier and its device type.
 */
package belrevia.core.device_info.api.data

import belrevia.core.device_info.api.data.models.DeviceType

interface DeviceInfoDataSource {

	val deviceId: String

	val deviceType: DeviceType
}
