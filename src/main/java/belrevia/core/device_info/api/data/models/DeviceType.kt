/*
 * A closed set of device form factors: phone or tablet.
 */
package belrevia.core.device_info.api.data.models

sealed class DeviceType {
	data object Phone : DeviceType()
	data object Tablet : DeviceType()
}
