package com.bratevan.net.data.deviceinfo

/**
 * The device facts sent to the server, as form fields.
 */
interface DeviceInfoDataStore {
    fun getDeviceInfo(): Map<String, String>
}
