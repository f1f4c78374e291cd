/*
 * Contract for device info work: one suspending load that returns an API result, plus
 * non-suspending token, push, client info and hash calls.
 */
package belrevia.feature.device_info.api.domain

import belrevia.core.network.api.core.ApiResult

interface DeviceInfoRepository {
    suspend fun loadDeviceInfo(): ApiResult<Unit>

    fun setDeviceToken(link: String)

    fun setDeviceTokenWithKey(token: String, email: String)

    fun updateMobileClientInfo()

    fun handlePush(pushId: Int)

    fun saveDeviceHash()
}
