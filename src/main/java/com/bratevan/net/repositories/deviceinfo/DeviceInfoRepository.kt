/*
 * Reads the stored device facts from the data store at call time, not at construction, and posts
 * them through the API service. The server's status comes back as a `Single`.
 */
package com.bratevan.net.repositories.deviceinfo

import com.bratevan.net.data.deviceinfo.DeviceInfoApiService
import com.bratevan.net.data.deviceinfo.DeviceInfoDataStore
import belrevia.core.utils.rest.models.StatusResponseNetwork
import io.reactivex.Single

class DeviceInfoRepository(
    private val deviceInfoApiService: DeviceInfoApiService,
    private val deviceInfoDataStore: DeviceInfoDataStore
) {

    /**
     * Sends the device facts again, e.g. after the app language changed.
     */
    fun sendDeviceInfo(): Single<StatusResponseNetwork> =
        deviceInfoApiService.taskUpdateMobileClientInfo(deviceInfo = deviceInfoDataStore.getDeviceInfo())
}
